package f.d.a.u;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * The device's IMEI, or "" where the platform withholds it (no phone-state permission).
 */
public class ImeiUtil {
    public static String getImei(Context context) {
        // Callers always get a string: a null IMEI, a refused permission or an unsupported device
        // all give "".
        try {
            String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getImei();
            return imei == null ? "" : imei;
        } catch (SecurityException | UnsupportedOperationException e) {
            return "";
        }
    }
}
