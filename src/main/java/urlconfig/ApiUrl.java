package urlconfig;

import com.pelmevex.app85648.base.retrofit.HostManager;

/** Paths of the server's web pages; getUrl puts the current host in front. */
public class ApiUrl {
    /**
     * The path ends in "tid=", so the thread id is appended directly.
     */
    public static final String THREAD_SHARE_URL = "wap/thread/view?tid=";

    /**
     * This is plain concatenation, with no separator added between HOST and path.
     */
    public static String getUrl(String path) {
        return HostManager.HOST + path;
    }
}
