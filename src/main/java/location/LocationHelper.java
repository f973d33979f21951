/*
 * Picks, among the last-known fixes of enabled system providers, the one with the newest
 * timestamp; no new fix is requested. When asked, it adds the first address line from the platform
 * Geocoder. Both the lookup and the callback run on the calling thread. A missing permission and
 * an empty result both end in locationError.
 */
package location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.qianfanyun.base.entity.LocationResultEntity;

import java.io.IOException;
import java.util.List;

/** The device's position from the system's location providers (no map SDK in this build). */
public class LocationHelper {
    private static final LocationHelper INSTANCE = new LocationHelper();

    public static LocationHelper getInstance() {
        return INSTANCE;
    }

    /** The newest last-known fix of any enabled provider, with its street address when needAddress. */
    public void locate(Context context, LocationCallback callback, boolean needAddress) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            // getProviders(true) lists only enabled providers; without location permission
            // getLastKnownLocation throws SecurityException, which is handled below.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                // The comparison is strict, so of two fixes with equal times the first one stays:
                // a gps fix at 100 ms loses to a network fix at 200 ms.
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            // A missing permission ends the request here, passing on the exception's message.
            callback.locationError(e.getMessage());
            return;
        }
        if (best == null) {
            callback.locationError("no location");
            return;
        }
        LocationResultEntity entity = new LocationResultEntity();
        entity.setLatitude(best.getLatitude());
        entity.setLongitude(best.getLongitude());
        if (needAddress && Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(context).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    // Only the first result's first address line is used.
                    entity.setAddress(addresses.get(0).getAddressLine(0));
                }
            } catch (IOException ignored) {
                // the position is still reported, without an address
            }
        }
        callback.locationSuccess(entity);
    }
}
