/*
 * Walks the network interfaces in the order the platform lists them and returns the first IPv4
 * address that is not loopback, as dotted text. IPv6 addresses are skipped, and any socket error
 * gives "".
 */
package f.d.a.u;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * The device's IPv4 address on its first non-loopback interface, or "".
 */
public class IpUtil {
    public static String getIpV4(Context context) {
        try {
            // Collections.list turns each Enumeration into a list so the for-each loops can walk
            // it.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        // The first match ends the search, so a device with several interfaces
                        // reports only the one listed first.
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException ignored) {
        }
        // Reached when no interface has a non-loopback IPv4 address, or after a SocketException.
        return "";
    }
}
