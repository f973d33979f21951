/*
 * Turns platform network data into small integer codes. getConnectionType reads the active
 * network's transports, and getOperatorType maps the SIM's operator code through a fixed table.
 */
package f.d.a.u;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;

/**
 * Network facts for feed requests: the connection type (0 unknown, 1 wifi, 2 cellular, 3 ethernet) and the operator
 * (0 unknown, 1 China Mobile, 2 China Unicom, 3 China Telecom, by the SIM's MCC+MNC).
 */
public class NetworkUtil {
    public static int getConnectionType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the capabilities come back null, which yields 0.
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        if (caps == null) {
            return 0;
        }
        // Wi-Fi is tested first, so a network that reports both Wi-Fi and cellular transports
        // counts as 1.
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return 1;
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return 2;
        }
        // Any other transport, such as Bluetooth or VPN alone, counts as 0.
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ? 3 : 0;
    }

    public static int getOperatorType(Context context) {
        String op = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
        // A null operator becomes "" because switching on a null String throws
        // NullPointerException.
        switch (op == null ? "" : op) {
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return 1;
            case "46001": case "46006": case "46009":
                return 2;
            case "46003": case "46005": case "46011":
                return 3;
            // Any code not in the table, including "" when there is no SIM, gives 0.
            default:
                return 0;
        }
    }
}
