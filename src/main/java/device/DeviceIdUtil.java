package device;

import android.content.Context;

import com.qianfanyun.base.util.DeviceInfo;

/**
 * The device-fingerprint (tongdun) set-up: the site's partner code and the context it runs in.
 */
public class DeviceIdUtil {
    public static String partnerCode = "";
    private static Context sContext;

    public static void init(Context context, String code) {
        // Only the application context is kept, so this static field never holds on to an
        // Activity.
        sContext = context.getApplicationContext();
        // A null code becomes empty, so partnerCode is never null after init.
        partnerCode = code == null ? "" : code;
    }

    /** The device fingerprint sent with sign-ups (stand-in: the device id). */
    public static String getBlackBox(Context context) {
        // The context argument is not read; the result is the same as deviceId().
        return deviceId();
    }

    public static String deviceId() {
        return DeviceInfo.INSTANCE.getDeviceId();
    }

    public static String getDeviceId(Context context) {
        return deviceId();
    }
}
