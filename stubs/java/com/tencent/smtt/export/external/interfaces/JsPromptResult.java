// Stand-in for the X5 SDK's JsPromptResult (Tencent X5 web view, not served by any registry).
package com.tencent.smtt.export.external.interfaces;

public interface JsPromptResult extends JsResult {
    void confirm(String result);
}
