/*
 * X5 counterpart of UrlLoadingClient; returning true keeps the X5 view from loading the navigation
 * itself.
 */
package x5client;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;

public interface X5UrlLoadingClient {
    boolean shouldOverrideUrlLoading(WebView webView, String url);

    boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request);
}
