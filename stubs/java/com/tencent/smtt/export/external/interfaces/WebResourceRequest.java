// Stand-in for the X5 SDK's WebResourceRequest (Tencent X5 web view, not served by any registry).
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

public interface WebResourceRequest {
    Uri getUrl();
}
