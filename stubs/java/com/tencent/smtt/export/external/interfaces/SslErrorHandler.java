// Stand-in for the X5 SDK's SslErrorHandler (Tencent X5 web view, not served by any registry).
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {
    void proceed();

    void cancel();
}
