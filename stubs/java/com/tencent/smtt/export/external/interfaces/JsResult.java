// Stand-in for the X5 SDK's JsResult (Tencent X5 web view, not served by any registry).
package com.tencent.smtt.export.external.interfaces;

public interface JsResult {
    void confirm();

    void cancel();
}
