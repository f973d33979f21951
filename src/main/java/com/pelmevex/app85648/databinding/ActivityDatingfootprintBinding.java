/*
 * Inflates activity_datingfootprint and looks up its back image, tab layout and pager by id in the
 * constructor, with no checks.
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
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;

/** Binding for activity_datingfootprint: back closes, tabLayout over viewPager (me_look, who_look). */
public final class ActivityDatingfootprintBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView back;
    @NonNull
    public final QFSlidingTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Field names differ from their ids, so search the layout for the ids and not for the field
     * names; a missing id leaves null.
     */
    private ActivityDatingfootprintBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        back = rootView.findViewById(R.id.iv_back_footprint);
        tabLayout = rootView.findViewById(R.id.tab_footprint);
        viewPager = rootView.findViewById(R.id.vp_footprint);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDatingfootprintBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated without a parent, so the root's layout_ attributes are not
        // applied.
        return bind(inflater.inflate(R.layout.activity_datingfootprint, null, false));
    }

    @NonNull
    public static ActivityDatingfootprintBinding bind(@NonNull View rootView) {
        // Unlike ActivityDatingalbumBinding.bind, this checks nothing; only the cast to
        // LinearLayout can fail.
        return new ActivityDatingfootprintBinding((LinearLayout) rootView);
    }
}
