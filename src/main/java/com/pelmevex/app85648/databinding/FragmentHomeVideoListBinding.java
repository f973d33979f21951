/*
 * Binds fragment_home_video_list, a LinearLayout root with a tab strip and a ViewPager, into final
 * fields. Both inflate overloads end in bind, which finds tabLayout and then vp_content and throws
 * naming the first ID not found, so a half-filled binding is never returned.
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
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;

/**
 * 描 述：首页-视频
 */
public final class FragmentHomeVideoListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final QFSlidingTabLayout tabLayout;

    @NonNull
    public final ViewPager vpContent;

    public FragmentHomeVideoListBinding(@NonNull LinearLayout rootView, @NonNull QFSlidingTabLayout tabLayout,
            @NonNull ViewPager vpContent) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.vpContent = vpContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the view is created detached, and the caller
        // adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The attach argument is false even when attaching, so bind receives the inflated root
        // rather than the parent.
        View root = inflater.inflate(R.layout.fragment_home_video_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeVideoListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If tabLayout is missing, vp_content is never searched, and the message names
            // tabLayout.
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

            // The root is cast, not searched for; a root that is not a LinearLayout throws
            // ClassCastException.
            return new FragmentHomeVideoListBinding((LinearLayout) rootView, tabLayout, vpContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views are reported as NullPointerException, with the message "Missing required
        // view with ID: " followed by the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
