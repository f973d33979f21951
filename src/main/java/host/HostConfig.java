package host;

import com.pelmevex.app85648.base.retrofit.HostManager;

public class HostConfig {
    /** The server address the app talks to now. */
    public static String host() {
        // The field is read on every call and never cached here.
        return HostManager.HOST;
    }
}
