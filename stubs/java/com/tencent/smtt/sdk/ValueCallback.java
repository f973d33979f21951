// Stand-in for the X5 SDK's ValueCallback (Tencent X5 web view, not served by any registry).
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
