package webview;

/** Holds the web view a page draws its content in. */
public class WebviewStrategy {
    private final IWebview webview;

    /**
     * The web view is fixed at construction; every call on this strategy goes to that one
     * instance.
     */
    public WebviewStrategy(IWebview webview) {
        this.webview = webview;
    }

    public IWebview getWebview() {
        return webview;
    }

    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        webview.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }
}
