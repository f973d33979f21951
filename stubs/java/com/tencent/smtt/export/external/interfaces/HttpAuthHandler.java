// Stand-in for the X5 SDK's HttpAuthHandler (Tencent X5 web view, not served by any registry).
package com.tencent.smtt.export.external.interfaces;

public interface HttpAuthHandler {
    void proceed(String username, String password);

    void cancel();
}
