// Stand-in for the X5 SDK's web view extension (Tencent X5 web view, not served by any registry).
package com.tencent.smtt.export.external.extension.interfaces;

import android.os.Bundle;

public interface IX5WebViewExtension {
    Object invokeMiscMethod(String method, Bundle data);
}
