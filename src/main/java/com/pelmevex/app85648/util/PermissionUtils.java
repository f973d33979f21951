package com.pelmevex.app85648.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtils {
    public interface PermissionCallback {
        void hasPermission();

        void noPermission();
    }

    /**
     * Location permission: the callback learns at once whether it is granted; when it is not, the tip
     * (if any) is shown and the system is asked for it.
     */
    public static void requestPermission(Activity activity, String tip, PermissionCallback callback) {
        // Only fine location is checked or asked for.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            callback.hasPermission();
            return;
        }
        if (!TextUtils.isEmpty(tip)) {
            Toast.makeText(activity, tip, Toast.LENGTH_SHORT).show();
        }
        // Request code 0. The answer arrives in the activity's onRequestPermissionsResult, not in
        // callback.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
        // noPermission runs at once, before the user has answered the system prompt.
        callback.noPermission();
    }
}
