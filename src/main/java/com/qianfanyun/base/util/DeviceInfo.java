/*
 * Returns a device id, preferring the system's Android id and falling back to a random UUID kept
 * in private preferences.
 */
package com.qianfanyun.base.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.wangjing.utilslibrary.UserStateUtil;

import java.util.UUID;

/**
 * This device's id: the Android id, or else an id made once and kept in the app's preferences.
 */
public class DeviceInfo {
    public static final DeviceInfo INSTANCE = new DeviceInfo();

    public String getDeviceId() {
        Context context = UserStateUtil.getContext();
        // The setting can be null or empty, and either case falls through to the stored id.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        android.content.SharedPreferences prefs = context.getSharedPreferences("device_info", Context.MODE_PRIVATE);
        id = prefs.getString("device_id", null);
        // Only the first fallback call makes an id; later calls read it back, so it stays the same
        // until app data is cleared.
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply writes to disk in the background, but the in-memory preferences already hold
            // the value for the next read.
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }
}
