/*
 * Grants a web page only the camera and microphone resources whose runtime permission the app
 * already holds, and never asks the user. Requests arrive as PermissionRequestCompat, so the same
 * code answers both platform and X5 web views.
 */
package com.pelmevex.app85648.webviewlibrary;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;
import java.util.ArrayList;
import java.util.List;

/** Answers a page's request for the camera or microphone with what the app itself is allowed. */
public class PermissionHelper {
    public static void request(Context context, PermissionRequestCompat request) {
        List<String> granted = new ArrayList<>();
        for (String resource : request.getResources()) {
            // Video capture maps to CAMERA and audio capture to RECORD_AUDIO; any other resource
            // maps to null and is left out of the grant.
            String permission = android.webkit.PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource) ? Manifest.permission.CAMERA
                    : android.webkit.PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource) ? Manifest.permission.RECORD_AUDIO : null;
            if (permission != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(resource);
            }
        }
        // If no resource passes, the whole request is denied instead of getting an empty grant.
        if (granted.isEmpty()) {
            request.deny();
        } else {
            request.grant(granted.toArray(new String[0]));
        }
    }
}
