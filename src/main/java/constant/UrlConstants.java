package constant;

import com.pelmevex.app85648.base.retrofit.HostManager;

/** Server addresses; HostManager.updateHost moves BASE_URL along with the host. */
public class UrlConstants {
    public static String BASE_URL = HostManager.HOST;
}
