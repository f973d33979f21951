// Stand-in for Tencent MMKV (its AAR loads native code, which a JVM cannot): a key-value store kept in SharedPreferences.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static Context sContext;
    private static MMKV sDefault;
    private final SharedPreferences mPrefs;

    private MMKV(SharedPreferences prefs) {
        mPrefs = prefs;
    }

    private static final String STORE = "mmkv.default";

    /** Sets the store up for the app; answers the name of the preferences file the values are kept in. */
    public static String initialize(Context context) {
        // Real MMKV answers its root directory path here; this stub answers a preferences name.
        sContext = context.getApplicationContext();
        sDefault = null;
        return STORE;
    }

    /** The app's store; the app sets it up (initialize) before it reads or writes a value. */
    public static synchronized MMKV defaultMMKV() {
        if (sContext == null) {
            throw new IllegalStateException("the key-value store is used before initialize");
        }
        if (sDefault == null) {
            sDefault = new MMKV(sContext.getSharedPreferences(STORE, Context.MODE_PRIVATE));
        }
        return sDefault;
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return mPrefs.getBoolean(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return decodeBool(key, defaultValue);
    }

    public String decodeString(String key, String defaultValue) {
        return mPrefs.getString(key, defaultValue);
    }

    public boolean encode(String key, boolean value) {
        return mPrefs.edit().putBoolean(key, value).commit();
    }
}
