/*
 * Wraps an X5 web view's permission request as a PermissionRequestCompat, so PermissionHelper can
 * answer it the same way.
 */
package com.pelmevex.app85648.webviewlibrary;

import com.tencent.smtt.export.external.interfaces.PermissionRequest;

/** A page's request for device resources, from an X5 web view. */
public class PermissionRequestX5 extends PermissionRequestCompat {
    private final PermissionRequest request;

    public PermissionRequestX5(PermissionRequest request) {
        // The base class gets null, and all three of its forwarding methods are overridden here to
        // use the X5 request instead.
        super(null);
        this.request = request;
    }

    @Override
    public String[] getResources() {
        return request.getResources();
    }

    @Override
    public void grant(String[] resources) {
        request.grant(resources);
    }

    @Override
    public void deny() {
        request.deny();
    }
}
