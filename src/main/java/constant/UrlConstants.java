package constant;

import com.pelmevex.app85648.base.retrofit.HostManager;

/** Server addresses. */
public class UrlConstants {
    public static final String BASE_URL = HostManager.HOST;
}
