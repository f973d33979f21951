/*
 * X5 counterpart of FileChooserCallback; returning true means the owner took the file picker
 * request.
 */
package x5client;

import android.net.Uri;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;

public interface X5FileChooserCallback {
    boolean onShowFileChooser(ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams);
}
