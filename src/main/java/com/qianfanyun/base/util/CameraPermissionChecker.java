/*
 * Answers whether the runtime camera permission is granted, using the app context from
 * UserStateUtil.
 */
package com.qianfanyun.base.util;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.qianfanyun.base.business.photo.CameraConfig;
import com.wangjing.utilslibrary.UserStateUtil;

/** Whether the picker may offer the camera: the app holds the camera permission. */
public class CameraPermissionChecker {
    /**
     * The mode is passed on but never read, so every mode gets the same answer.
     */
    public static boolean check(CameraConfig.CAMERA_USE_MODE mode) {
        return isCameraEnabled(mode);
    }

    public static boolean isCameraEnabled(CameraConfig.CAMERA_USE_MODE mode) {
        // Only checks the permission and never requests it.
        return ContextCompat.checkSelfPermission(UserStateUtil.getContext(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }
}
