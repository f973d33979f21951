/*
 * Inflates activity_datinggiftpopu and looks up eight views by id once, in the constructor,
 * exposing them as public final fields with no null checks.
 */
package com.pelmevex.app85648.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.pelmevex.app85648.R;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;

/** Binding for activity_datinggiftpopu: the week and total tabs, and the bottom bar with my rank, avatar, name and button. */
public final class ActivityDatinggiftpopuBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final QFSlidingTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Each bottom-bar field maps to an id ending in bottom_datingpopu, while the other ids end in
     * datingpopu alone.
     */
    @NonNull
    public final TextView tvRankBottom;
    @NonNull
    public final ImageView ivavatarBottomDatingpopu;
    @NonNull
    public final TextView tvNameBottom;
    /**
     * This is a TextView, not a Button, so it is handled through TextView methods.
     */
    @NonNull
    public final TextView bottomButton;

    private ActivityDatinggiftpopuBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        ivBack = rootView.findViewById(R.id.iv_back_datingpopu);
        tvTitle = rootView.findViewById(R.id.tv_title_datingpopu);
        tabLayout = rootView.findViewById(R.id.tab_datingpopu);
        viewPager = rootView.findViewById(R.id.vp_datingpopu);
        tvRankBottom = rootView.findViewById(R.id.tv_rank_bottom_datingpopu);
        ivavatarBottomDatingpopu = rootView.findViewById(R.id.iv_avatar_bottom_datingpopu);
        tvNameBottom = rootView.findViewById(R.id.tv_name_bottom_datingpopu);
        bottomButton = rootView.findViewById(R.id.btn_bottom_datingpopu);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDatinggiftpopuBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated without a parent, so the root's layout_ attributes are not
        // applied.
        return bind(inflater.inflate(R.layout.activity_datinggiftpopu, null, false));
    }

    @NonNull
    public static ActivityDatinggiftpopuBinding bind(@NonNull View rootView) {
        // This checks nothing; only the cast to LinearLayout can fail, with ClassCastException.
        return new ActivityDatinggiftpopuBinding((LinearLayout) rootView);
    }
}
