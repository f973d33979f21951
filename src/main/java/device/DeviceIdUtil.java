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
        sContext = context.getApplicationContext();
        partnerCode = code == null ? "" : code;
    }

    public static String deviceId() {
        return DeviceInfo.INSTANCE.getDeviceId();
    }
}
