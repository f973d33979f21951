/*
 * Holds the activity_privilege_descrip root with its ViewPager and close control, found once by id
 * when bind builds the binding.
 */
package com.pelmevex.app85648.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.pelmevex.app85648.R;

/** Binding for activity_privilege_descrip: the four privilege pages and close. */
public final class ActivityPrivilegeDescripBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final TextView btnClose;

    private ActivityPrivilegeDescripBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // The pager's id is vp_privilege; nothing here sets an adapter, so whoever uses the
        // binding must supply the pages.
        viewPager = rootView.findViewById(R.id.vp_privilege);
        btnClose = rootView.findViewById(R.id.btn_close_privilege);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivilegeDescripBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root has no LayoutParams until attached; bind then casts it
        // to LinearLayout or throws ClassCastException.
        return bind(inflater.inflate(R.layout.activity_privilege_descrip, null, false));
    }

    @NonNull
    public static ActivityPrivilegeDescripBinding bind(@NonNull View rootView) {
        return new ActivityPrivilegeDescripBinding((LinearLayout) rootView);
    }
}
