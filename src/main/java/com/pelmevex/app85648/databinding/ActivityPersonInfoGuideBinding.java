/*
 * Holds the activity_person_info_guide root and one view, c, found once by id.
 */
package com.pelmevex.app85648.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app85648.R;

/** Binding for activity_person_info_guide: c closes the guide. */
public final class ActivityPersonInfoGuideBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView c;

    /**
     * Runs the only lookup; it happens once, so c stays the same view for the binding's life.
     */
    private ActivityPersonInfoGuideBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // c is the view with id tv_close_guide, searched for anywhere under rootView.
        c = rootView.findViewById(R.id.tv_close_guide);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPersonInfoGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, then bind casts the root; a root that is not a LinearLayout
        // throws ClassCastException.
        return bind(inflater.inflate(R.layout.activity_person_info_guide, null, false));
    }

    @NonNull
    public static ActivityPersonInfoGuideBinding bind(@NonNull View rootView) {
        return new ActivityPersonInfoGuideBinding((LinearLayout) rootView);
    }
}
