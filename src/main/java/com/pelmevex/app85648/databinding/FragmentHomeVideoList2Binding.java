/*
 * Binds the fragment_home_video_list2 layout, a LinearLayout root holding a MainTabBar, a
 * QFSlidingTabLayout and a ViewPager, and exposes them as final fields. inflate builds the tree
 * and passes its root to bind, which looks the three children up in field order and throws
 * NullPointerException naming the first absent ID. Unlike FragmentHomeVideoListBinding, this
 * layout also requires the mainTabBar view.
 */
package com.pelmevex.app85648.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app85648.R;
import com.qianfanyun.base.wedgit.MainTabBar.MainTabBar;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;

/**
 * 描 述：首页-视频
 */
public final class FragmentHomeVideoList2Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MainTabBar mainTabBar;

    @NonNull
    public final QFSlidingTabLayout tabLayout;

    @NonNull
    public final ViewPager vpContent;

    public FragmentHomeVideoList2Binding(@NonNull LinearLayout rootView, @NonNull MainTabBar mainTabBar,
            @NonNull QFSlidingTabLayout tabLayout, @NonNull ViewPager vpContent) {
        this.rootView = rootView;
        this.mainTabBar = mainTabBar;
        this.tabLayout = tabLayout;
        this.vpContent = vpContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeVideoList2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeVideoList2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates unattached so the returned View is the layout root; attaching happens
        // afterwards only when asked, and then parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_home_video_list2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeVideoList2Binding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so the error after the labeled block can name it.
        int id;
        missingId: {
            id = R.id.mainTabBar;
            MainTabBar mainTabBar = ViewBindings.findChildViewById(rootView, id);
            if (mainTabBar == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            QFSlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.vp_content;
            ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
            if (vpContent == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException here, even after all three children were found.
            return new FragmentHomeVideoList2Binding((LinearLayout) rootView, mainTabBar, tabLayout, vpContent);
        }
        // Reached only through a break, with id still set to the missing view's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
