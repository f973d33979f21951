// Stand-in for the X5 SDK's PermissionRequest (Tencent X5 web view, not served by any registry).
package com.tencent.smtt.export.external.interfaces;

public interface PermissionRequest {
    String[] getResources();

    void grant(String[] resources);

    void deny();
}
