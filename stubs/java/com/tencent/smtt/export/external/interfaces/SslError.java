// Stand-in for the X5 SDK's SslError (Tencent X5 web view, not served by any registry).
package com.tencent.smtt.export.external.interfaces;

public interface SslError {
}
