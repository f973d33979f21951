/*
 * Inflates activity_coupon_history and looks up its back button, tab strip and pager by id, once,
 * in the constructor.
 */
package com.pelmevex.app85648.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.wedgit.PagerSlidingTabStrip;

/** Binding for activity_coupon_history: back button, status tabs and their pages. */
public final class ActivityCouponHistoryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView backCouponHistory;
    /**
     * PagerSlidingTabStrip comes from this app's own wedgit package.
     */
    @NonNull
    public final PagerSlidingTabStrip tabCouponHistory;
    @NonNull
    public final ViewPager viewpagerCouponHistory;

    private ActivityCouponHistoryBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        backCouponHistory = rootView.findViewById(R.id.back_coupon_history);
        tabCouponHistory = rootView.findViewById(R.id.tab_coupon_history);
        viewpagerCouponHistory = rootView.findViewById(R.id.viewpager_coupon_history);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCouponHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated without a parent, so its layout_ attributes are ignored, and the
        // cast needs a LinearLayout root.
        return new ActivityCouponHistoryBinding((LinearLayout) inflater.inflate(R.layout.activity_coupon_history, null, false));
    }
}
