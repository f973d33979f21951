package com.qianfanyun.base.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

/**
 * Banner ads above a page (no ad SDK in this build, so ads stay off and no banner is shown).
 */
public class AdUtils {
    public static boolean isAdEnabled = false;

    /** Shows the page's ad modules for the ad slot in container; with ads off the container is only cleared. */
    public static void showAd(Activity activity, List<ModuleItemEntity> ads, FrameLayout container, String slot) {
        // ads and slot are not read; clearing means no earlier banner stays in the container.
        container.removeAllViews();
    }

    /** Releases an ad view: takes it out of its container. */
    public static void removeAds(View adView) {
        // A null view, or one without a ViewGroup parent, is left as it is.
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }
}
