/*
 * X5 counterpart of InterceptRequestClient, using X5 request and response types; WebviewBuilder
 * passes it X5 requests that carry only the URL.
 */
package x5client;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;

public interface X5InterceptRequestClient {
    WebResourceResponse shouldInterceptRequest(WebView webView, String url);

    WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request);
}
