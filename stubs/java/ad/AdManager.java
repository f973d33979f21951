// Stand-in for the ad SDK (ads are not part of this build): it serves no ad, so every slot reports a failed load.
package ad;

import android.content.Context;
import android.view.ViewGroup;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void loadAd(Context context, String adId, ViewGroup container, AdListener listener) {
        listener.loadFail();
    }

    public void destroy() {
    }
}
