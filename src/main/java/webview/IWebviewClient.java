package webview;

/** Marks an object that drives a page's web view. */
public interface IWebviewClient {
}
