/*
 * Wraps the private SharedPreferences file named mini_program, fetched from the app context on
 * each call, with typed get and put pairs. Every put uses apply, which updates memory at once and
 * writes the file in the background, so a get right after a put already sees the new value.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.wangjing.utilslibrary.UserStateUtil;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's key-value settings, kept in one SharedPreferences file.
 */
public class MiniProgramPreferences {
    private static final MiniProgramPreferences INSTANCE = new MiniProgramPreferences();

    public static MiniProgramPreferences getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        // Reads made before anything has been stored return the given defaults.
        return UserStateUtil.getContext().getSharedPreferences("mini_program", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public void putStringSet(String key, Set<String> value) {
        prefs().edit().putStringSet(key, value).apply();
    }

    public HashSet<String> getStringSet(String key, Set<String> defValue) {
        Set<String> value = prefs().getStringSet(key, defValue);
        // The set that SharedPreferences returns must not be modified, so callers get their own
        // HashSet copy; a missing key with a null default gives null.
        return value == null ? null : new HashSet<>(value);
    }
}
