/*
 * Answers web view resource requests, from the platform WebView or the X5 engine, with files
 * bundled under the assets folder "h5" plus the request's URL path. Both entry points share open
 * and mime. A null return lets the engine fetch the resource from the network itself.
 */
package intercept;

import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import com.wangjing.utilslibrary.UserStateUtil;
import java.io.IOException;
import java.io.InputStream;

/** Serves a page's static files from the copies the app carries in its assets (h5/<path>); others load from the network. */
public class ResourceInterceptor {
    public static final ResourceInterceptor instance = new ResourceInterceptor();

    public WebResourceResponse interceptRequest(WebResourceRequest request) {
        InputStream in = open(request.getUrl());
        return in == null ? null : new WebResourceResponse(mime(request.getUrl()), "utf-8", in);
    }

    public com.tencent.smtt.export.external.interfaces.WebResourceResponse interceptX5Request(
            com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
        InputStream in = open(request.getUrl());
        return in == null ? null : new com.tencent.smtt.export.external.interfaces.WebResourceResponse(mime(request.getUrl()), "utf-8", in);
    }

    private static InputStream open(Uri url) {
        String path = url.getPath();
        if (path == null || path.endsWith("/")) {
            return null;
        }
        try {
            return UserStateUtil.getContext().getAssets().open("h5" + path);
        } catch (IOException e) {
            return null;
        }
    }

    private static String mime(Uri url) {
        // The type comes from the URL's extension, so ".css" gives text/css; an unknown extension
        // falls back to the generic binary type.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url.toString()));
        return type == null ? "application/octet-stream" : type;
    }
}
