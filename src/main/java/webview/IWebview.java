package webview;

/** A web view of either engine, as the screens and the action sheet use it. */
public interface IWebview {
    String getUrl();
}
