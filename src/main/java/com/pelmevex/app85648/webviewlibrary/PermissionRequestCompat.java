package com.pelmevex.app85648.webviewlibrary;

/** A page's request for device resources (camera, microphone), from a platform web view. */
public class PermissionRequestCompat {
    private final android.webkit.PermissionRequest request;

    public PermissionRequestCompat(android.webkit.PermissionRequest request) {
        this.request = request;
    }

    /**
     * Each method passes straight to the wrapped platform request. Subclasses override all three
     * to wrap another request type.
     */
    public String[] getResources() {
        return request.getResources();
    }

    public void grant(String[] resources) {
        request.grant(resources);
    }

    public void deny() {
        request.deny();
    }
}
