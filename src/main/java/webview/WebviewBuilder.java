/*
 * Gathers web settings, script interfaces and event handlers through chained setters; build pushes
 * them onto a web view in one pass. build picks a client pair by the view's runtime type: the
 * platform pair forwards straight to the platform handlers, the X5 pair first wraps each platform
 * request, result or handler in an X5 type. The inner clients read the builder's fields at every
 * event, so handlers set after build still take effect, but settings and script interfaces reach
 * the view only when build runs. A missing handler leaves each event to the view, except
 * certificate errors, which are cancelled, and permission requests, which are denied.
 */
package webview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import com.pelmevex.app85648.webviewlibrary.WebViewConfig;
import config.AppSettings;
import java.util.LinkedHashMap;
import java.util.Map;
import webclient.FileChooserCallback;
import webclient.InterceptRequestClient;
import webclient.UrlLoadingClient;
import webclient.WebCallback;
import x5client.X5FileChooserCallback;
import x5client.X5InterceptRequestClient;
import x5client.X5UrlLoadingClient;
import x5client.X5WebCallback;

/**
 * Settings and callbacks for one page's web view; {@link IWebview#setWebviewBuilderWithBuild} applies them. An X5 view
 * reports through the X5 callbacks, a platform view through the platform ones.
 */
public class WebviewBuilder {
    private AppSettings appSettings;
    private Object loginData;
    private String url;
    private String userAgent;
    /**
     * The default of -1 means no rotation, because rotateForVideo acts only on values of 0 or
     * more.
     */
    private int videoOrientation = -1;
    /**
     * Both start false and build always writes them, so a builder that never enables them switches
     * them off even on a view that had them on.
     */
    private boolean javaScript;
    private boolean domStorage;
    /**
     * When null, build leaves the view's cache mode untouched.
     */
    private WebViewConfig webViewConfig;
    /**
     * Keyed by the name the page sees; LinkedHashMap keeps the order in which build adds the
     * interfaces to the view.
     */
    private final Map<String, Object> jsInterfaces = new LinkedHashMap<>();
    private OnScrollChangedListener scrollListener;
    private FileChooserCallback fileChooserCallback;
    private UrlLoadingClient urlLoadingClient;
    private WebCallback webCallback;
    private InterceptRequestClient interceptRequestClient;
    /**
     * The four X5 handlers are used only when build finds an X5 view; the four platform handlers
     * above then receive nothing, although the scroll listener and script interfaces still apply
     * to either engine.
     */
    private X5FileChooserCallback x5FileChooserCallback;
    private X5UrlLoadingClient x5UrlLoadingClient;
    private X5WebCallback x5WebCallback;
    private X5InterceptRequestClient x5InterceptRequestClient;

    /**
     * Like every setter here, it only stores the value and returns this for chaining; nothing
     * reaches a view until build runs.
     */
    public WebviewBuilder setAppSettings(AppSettings appSettings) {
        this.appSettings = appSettings;
        return this;
    }

    public WebviewBuilder setLoginData(Object loginData) {
        this.loginData = loginData;
        return this;
    }

    /** The page's tag, which the page's events carry back. */
    public WebviewBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public WebviewBuilder setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    /** The screen orientation a video takes when the page shows it full screen. */
    public WebviewBuilder setVideoOrientation(int videoOrientation) {
        // A negative value, the default, turns off the rotation that rotateForVideo applies when a
        // video goes full screen.
        this.videoOrientation = videoOrientation;
        return this;
    }

    public WebviewBuilder enableJavaScript(boolean enable) {
        javaScript = enable;
        return this;
    }

    public WebviewBuilder enableDomStorage(boolean enable) {
        domStorage = enable;
        return this;
    }

    public WebviewBuilder setWebViewConfig(WebViewConfig config) {
        webViewConfig = config;
        return this;
    }

    public WebviewBuilder addJavascriptInterface(Object object, String name) {
        // Registering a name again replaces its object but keeps the name's first slot in the
        // insertion order that build follows.
        jsInterfaces.put(name, object);
        return this;
    }

    public WebviewBuilder setOnScrollChangedListener(OnScrollChangedListener listener) {
        scrollListener = listener;
        return this;
    }

    public WebviewBuilder setFileChooserCallback(FileChooserCallback callback) {
        fileChooserCallback = callback;
        return this;
    }

    public WebviewBuilder setUrlLoadingClient(UrlLoadingClient client) {
        urlLoadingClient = client;
        return this;
    }

    public WebviewBuilder setWebCallback(WebCallback callback) {
        webCallback = callback;
        return this;
    }

    public WebviewBuilder setInterceptRequestClient(InterceptRequestClient client) {
        interceptRequestClient = client;
        return this;
    }

    public WebviewBuilder setX5FileChooserCallback(X5FileChooserCallback callback) {
        x5FileChooserCallback = callback;
        return this;
    }

    public WebviewBuilder setX5UrlLoadingClient(X5UrlLoadingClient client) {
        x5UrlLoadingClient = client;
        return this;
    }

    public WebviewBuilder setX5WebCallback(X5WebCallback callback) {
        x5WebCallback = callback;
        return this;
    }

    public WebviewBuilder setX5InterceptRequestClient(X5InterceptRequestClient client) {
        x5InterceptRequestClient = client;
        return this;
    }

    /** Applies the settings and callbacks to the view. */
    public void build(WebView view) {
        WebSettings settings = view.getSettings();
        // Written unconditionally, so false disables JavaScript and DOM storage even on a view
        // that had them enabled.
        settings.setJavaScriptEnabled(javaScript);
        settings.setDomStorageEnabled(domStorage);
        // A null user agent keeps the view's current string.
        if (userAgent != null) {
            settings.setUserAgentString(userAgent);
        }
        if (webViewConfig != null) {
            // Example: a config whose isCacheEnabled is true gives LOAD_DEFAULT, and one whose
            // isCacheEnabled is false gives LOAD_NO_CACHE, which skips the cache for every load.
            settings.setCacheMode(webViewConfig.isCacheEnabled() ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);
        }
        // Added in insertion order. A WebView exposes newly added objects from the page's next
        // load onward, so build has to run before the URL is loaded for the page to see them.
        for (Map.Entry<String, Object> e : jsInterfaces.entrySet()) {
            view.addJavascriptInterface(e.getValue(), e.getKey());
        }
        if (scrollListener != null) {
            // The lambda reads the scrollListener field at each scroll rather than a copy, so a
            // listener set later replaces this one without another build; it passes the new
            // offsets first and the old ones second.
            view.setOnScrollChangeListener((v, x, y, oldX, oldY) -> scrollListener.onScrollChanged(x, y, oldX, oldY));
        }
        // The runtime type of this one view decides the pair, so after a build only one set of
        // handlers, platform or X5, receives this view's events.
        boolean x5 = view instanceof com.tencent.smtt.sdk.WebView;
        // A fresh client and chrome client are made on each build, so building twice on one view
        // replaces the earlier pair.
        view.setWebViewClient(x5 ? new X5Client() : new Client());
        view.setWebChromeClient(x5 ? new X5Chrome() : new Chrome());
    }

    /**
     * The orientation request is sent only when one is set and the view's context is itself an
     * Activity; a view whose context is some other wrapper leaves the screen as it is.
     */
    private void rotateForVideo(View view) {
        if (videoOrientation >= 0 && view.getContext() instanceof Activity) {
            ((Activity) view.getContext()).setRequestedOrientation(videoOrientation);
        }
    }

    /**
     * Each override forwards to the matching platform handler, reading the field at call time, and
     * falls back to the WebView's own behaviour when that handler is null.
     */
    private class Client extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // False without a handler, so the view loads the URL itself; the String and request
            // overloads both consult the same handler.
            return urlLoadingClient != null && urlLoadingClient.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return urlLoadingClient != null && urlLoadingClient.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (webCallback != null) webCallback.onPageStarted(url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (webCallback != null) webCallback.onPageFinished(url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // With no handler the error is cancelled, the same outcome as WebCallback's default,
            // so the load stops instead of proceeding.
            if (webCallback != null) webCallback.onReceivedSslError(handler, error);
            else handler.cancel();
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Null means no replacement response, so the view fetches the resource over the
            // network as usual.
            return interceptRequestClient == null ? null : interceptRequestClient.shouldInterceptRequest(view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return interceptRequestClient == null ? null : interceptRequestClient.shouldInterceptRequest(view, request);
        }
    }

    private class Chrome extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (webCallback != null) webCallback.onProgressChanged(newProgress);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Returning false lets the WebView show its own dialog. Returning true tells it the
            // callback owns result, which must then be confirmed or cancelled before the page's
            // script resumes.
            if (webCallback == null) return false;
            webCallback.onJsAlert(url, message, result);
            return true;
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            // Denied when no handler is set, matching WebCallback's default.
            if (webCallback != null) webCallback.onPermissionRequest(request);
            else request.deny();
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // The rotation runs even with no handler set, so setVideoOrientation alone still turns
            // the screen for full-screen video.
            rotateForVideo(view);
            if (webCallback != null) webCallback.onShowCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            if (webCallback != null) webCallback.onHideCustomView();
        }

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
            // False means no picker was shown; a handler that returns true must later pass the
            // chosen URIs, or null, to callback.
            return fileChooserCallback != null && fileChooserCallback.onShowFileChooser(callback, params);
        }
    }

    /**
     * Same fallbacks as the platform clients, but the view is cast to the X5 WebView and platform
     * objects are wrapped in X5 types before they reach the X5 handlers.
     */
    private class X5Client extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The cast relies on build having installed this client only on views that are X5
            // WebViews.
            return x5UrlLoadingClient != null && x5UrlLoadingClient.shouldOverrideUrlLoading((com.tencent.smtt.sdk.WebView) view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Through x5(request) the handler receives only the request's URL.
            return x5UrlLoadingClient != null && x5UrlLoadingClient.shouldOverrideUrlLoading((com.tencent.smtt.sdk.WebView) view, x5(request));
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (x5WebCallback != null) x5WebCallback.onPageStarted(url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (x5WebCallback != null) x5WebCallback.onPageFinished(url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Without a handler the load is cancelled, as in the platform client.
            if (x5WebCallback == null) {
                handler.cancel();
                return;
            }
            // The anonymous handler forwards proceed and cancel to the platform handler, so the X5
            // callback's choice settles the real error; the X5 error object passed with it is
            // created here, not converted from error.
            x5WebCallback.onReceivedSslError(new com.tencent.smtt.export.external.interfaces.SslErrorHandler() {
                @Override
                public void proceed() {
                    handler.proceed();
                }

                @Override
                public void cancel() {
                    handler.cancel();
                }
            }, new com.tencent.smtt.export.external.interfaces.SslError() {
            });
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return x5InterceptRequestClient == null ? null : x5InterceptRequestClient.shouldInterceptRequest((com.tencent.smtt.sdk.WebView) view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return x5InterceptRequestClient == null ? null : x5InterceptRequestClient.shouldInterceptRequest((com.tencent.smtt.sdk.WebView) view, x5(request));
        }
    }

    /**
     * The method reference answers the X5 request's single abstract method with the platform
     * request's getUrl, so only the URL comes from the platform request.
     */
    private static com.tencent.smtt.export.external.interfaces.WebResourceRequest x5(WebResourceRequest request) {
        return request::getUrl;
    }

    private class X5Chrome extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (x5WebCallback != null) x5WebCallback.onProgressChanged(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Only the X5 path forwards page titles, because the platform Chrome client does not
            // override onReceivedTitle.
            if (x5WebCallback != null) x5WebCallback.onReceivedTitle(title);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Returning false lets the view show its own alert. Otherwise the wrapper routes the
            // X5 callback's confirm or cancel to result, which must be answered before the page's
            // script resumes.
            if (x5WebCallback == null) return false;
            x5WebCallback.onJsAlert(url, message, new com.tencent.smtt.export.external.interfaces.JsResult() {
                @Override
                public void confirm() {
                    result.confirm();
                }

                @Override
                public void cancel() {
                    result.cancel();
                }
            });
            return true;
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            // Denied without a handler; otherwise the wrapper passes resource queries, grants and
            // denials straight through to the platform request.
            if (x5WebCallback == null) {
                request.deny();
                return;
            }
            x5WebCallback.onPermissionRequest(new com.tencent.smtt.export.external.interfaces.PermissionRequest() {
                @Override
                public String[] getResources() {
                    return request.getResources();
                }

                @Override
                public void grant(String[] resources) {
                    request.grant(resources);
                }

                @Override
                public void deny() {
                    request.deny();
                }
            });
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            rotateForVideo(view);
            // callback::onCustomViewHidden adapts the platform callback to the X5 callback type,
            // so the X5 handler's hide signal reaches the platform view.
            if (x5WebCallback != null) x5WebCallback.onShowCustomView(view, callback::onCustomViewHidden);
        }

        @Override
        public void onHideCustomView() {
            if (x5WebCallback != null) x5WebCallback.onHideCustomView();
        }

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
            // The platform callback is adapted through onReceiveValue, but the X5 handler gets a
            // newly built X5 FileChooserParams rather than one built from params.
            return x5FileChooserCallback != null && x5FileChooserCallback.onShowFileChooser(callback::onReceiveValue,
                    new com.tencent.smtt.sdk.WebChromeClient.FileChooserParams());
        }
    }
}
