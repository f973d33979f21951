package constant;

import com.pelmevex.app85648.base.retrofit.HostManager;

/** Server addresses: the host (HostManager.HOST) as it stands when these are first read. */
public class UrlConstants {
    /**
     * This is fixed when the class loads; a later change to HostManager.HOST does not reach it.
     */
    public static final String BASE_URL = HostManager.HOST;
}
