/*
 * Base class a screen extends to hear a platform web view's page events; WebviewBuilder's platform
 * clients forward each event here. The alert, permission and certificate defaults settle the
 * request at once, by confirming, denying and cancelling, so an unoverridden handler leaves no
 * request waiting.
 */
package webclient;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;

/** What a platform web view reports about its page; each default does what the WebView does alone. */
public class WebCallback {
    public void onProgressChanged(int newProgress) {
    }

    public void onPageStarted(String url, Bitmap icon) {
    }

    public void onPageFinished(String url) {
    }

    public void onJsAlert(String url, String message, JsResult result) {
        result.confirm();
    }

    public void onPermissionRequest(PermissionRequest request) {
        request.deny();
    }

    public void onReceivedSslError(SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
    }

    public void onHideCustomView() {
    }
}
