package urls;

import urlconfig.ApiUrl;

/** The server's web pages that the share sheet opens: a thread, a thread's and an article's management page. */
public class H5Pages extends ApiUrl {
    /**
     * This has the same value as THREAD_SHARE_URL. All paths here are relative and go through
     * getUrl.
     */
    public static final String THREAD_DETAIL = THREAD_SHARE_URL;
    public static final String THREAD_MANAGE = "wap/thread/manage";
    public static final String ARTICLE_MANAGE = "wap/article/manage";
}
