/*
 * Lets the owner of a platform web view answer page requests itself; returning null lets the view
 * load them normally.
 */
package webclient;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public interface InterceptRequestClient {
    WebResourceResponse shouldInterceptRequest(WebView view, String url);

    WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request);
}
