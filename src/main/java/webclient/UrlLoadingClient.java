/*
 * Decides whether a platform web view's navigation is handled here; returning true stops the view
 * loading it.
 */
package webclient;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public interface UrlLoadingClient {
    boolean shouldOverrideUrlLoading(WebView webView, String url);

    boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request);
}
