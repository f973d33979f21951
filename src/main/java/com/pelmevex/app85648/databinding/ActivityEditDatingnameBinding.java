/*
 * Inflates activity_edit_datingname and looks up five views by id in the constructor, keeping them
 * in one-letter public final fields.
 */
package com.pelmevex.app85648.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app85648.R;

/** Binding for activity_edit_datingname: b the name field, c copy, f back, h the suggestions, i save. */
public final class ActivityEditDatingnameBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final EditText b;
    @NonNull
    public final TextView c;
    @NonNull
    public final ImageView f;
    @NonNull
    public final RecyclerView h;
    @NonNull
    public final TextView i;

    /**
     * The letters skip d, e and g, so match each field to its id here rather than by order; a
     * missing id leaves null.
     */
    private ActivityEditDatingnameBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        b = rootView.findViewById(R.id.et_name);
        c = rootView.findViewById(R.id.tv_copy);
        f = rootView.findViewById(R.id.iv_finish);
        h = rootView.findViewById(R.id.rv_names);
        i = rootView.findViewById(R.id.tv_save);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditDatingnameBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated without a parent, so the root's layout_ attributes are not
        // applied.
        return bind(inflater.inflate(R.layout.activity_edit_datingname, null, false));
    }

    @NonNull
    public static ActivityEditDatingnameBinding bind(@NonNull View rootView) {
        // This checks nothing; only the cast to LinearLayout can fail, with ClassCastException.
        return new ActivityEditDatingnameBinding((LinearLayout) rootView);
    }
}
