/*
 * Base class a screen extends to hear an X5 web view's page events; WebviewBuilder's X5 clients
 * forward each event here after wrapping the platform handlers in X5 types. The alert, permission
 * and certificate defaults settle each request at once.
 */
package x5client;

import android.graphics.Bitmap;
import android.view.View;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;

/** What an X5 web view reports about its page; each default does what the web view does alone. */
public class X5WebCallback {
    public void onProgressChanged(int newProgress) {
    }

    public void onPageStarted(String url, Bitmap icon) {
    }

    public void onPageFinished(String url) {
    }

    /**
     * A title event exists only on this side; the platform WebCallback has no counterpart.
     */
    public void onReceivedTitle(String title) {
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

    /**
     * The callback given here is an adapter whose hide signal reaches the platform's own
     * custom-view callback.
     */
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
    }

    public void onHideCustomView() {
    }
}
