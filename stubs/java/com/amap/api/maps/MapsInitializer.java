// Stand-in for the AMap (Gaode) map SDK, which no registry serves: the SDK's set-up (its key and the privacy consent it
// needs). The stand-in maps need neither, so they keep nothing.
package com.amap.api.maps;

import android.content.Context;
import android.os.RemoteException;

public class MapsInitializer {
    public static void initialize(Context context) throws RemoteException {
    }

    public static void setApiKey(String key) {
    }

    public static void updatePrivacyShow(Context context, boolean contains, boolean shown) {
    }

    public static void updatePrivacyAgree(Context context, boolean agreed) {
    }
}
