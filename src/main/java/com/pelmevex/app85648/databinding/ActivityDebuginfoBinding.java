/*
 * Inflates activity_debuginfo and looks up only its toolbar by id; any other view has to be
 * reached through rootView.
 */
package com.pelmevex.app85648.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app85648.R;

/** Binding for activity_debuginfo: the debug menu under its toolbar. */
public final class ActivityDebuginfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final Toolbar toolbar;

    /**
     * A missing toolbar id leaves null, since findViewById does not throw.
     */
    private ActivityDebuginfoBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        toolbar = rootView.findViewById(R.id.toolbar);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDebuginfoBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated without a parent, so the root's layout_ attributes are not
        // applied.
        return bind(inflater.inflate(R.layout.activity_debuginfo, null, false));
    }

    @NonNull
    public static ActivityDebuginfoBinding bind(@NonNull View rootView) {
        // This checks nothing; only the cast to LinearLayout can fail.
        return new ActivityDebuginfoBinding((LinearLayout) rootView);
    }
}
