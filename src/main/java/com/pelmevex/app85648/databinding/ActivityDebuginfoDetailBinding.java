/*
 * Inflates activity_debuginfo_detail and looks up its toolbar, title and list by id, once, in the
 * constructor, without null checks.
 */
package com.pelmevex.app85648.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app85648.R;

/** Binding for activity_debuginfo_detail: toolbar with title over the rows list. */
public final class ActivityDebuginfoDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The ids toolbar and recyclerView are also used by other bindings here; the lookup is scoped
     * to rootView, so only views of this layout are found.
     */
    private ActivityDebuginfoDetailBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        toolbar = rootView.findViewById(R.id.toolbar);
        tvTitle = rootView.findViewById(R.id.tv_title);
        recyclerView = rootView.findViewById(R.id.recyclerView);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDebuginfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated without a parent, so the root's layout_ attributes are not
        // applied.
        return bind(inflater.inflate(R.layout.activity_debuginfo_detail, null, false));
    }

    @NonNull
    public static ActivityDebuginfoDetailBinding bind(@NonNull View rootView) {
        // This checks nothing; only the cast to LinearLayout can fail, with ClassCastException.
        return new ActivityDebuginfoDetailBinding((LinearLayout) rootView);
    }
}
