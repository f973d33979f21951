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
import androidx.viewbinding.ViewBindings;
import com.pelmevex.app85648.R;

/** Views of the activity_edit_datingname layout. */
public final class ActivityEditDatingnameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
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

    private ActivityEditDatingnameBinding(@NonNull LinearLayout rootView, @NonNull EditText b, @NonNull TextView c, @NonNull ImageView f, @NonNull RecyclerView h, @NonNull TextView i) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.f = f;
        this.h = h;
        this.i = i;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditDatingnameBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_edit_datingname, null, false));
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ActivityEditDatingnameBinding bind(@NonNull View rootView) {
        EditText b = ViewBindings.findChildViewById(rootView, R.id.et_dating_name);
        if (b == null) {
            throw new NullPointerException("Missing required view with ID: et_dating_name");
        }
        TextView c = ViewBindings.findChildViewById(rootView, R.id.tv_copy);
        if (c == null) {
            throw new NullPointerException("Missing required view with ID: tv_copy");
        }
        ImageView f = ViewBindings.findChildViewById(rootView, R.id.iv_back);
        if (f == null) {
            throw new NullPointerException("Missing required view with ID: iv_back");
        }
        RecyclerView h = ViewBindings.findChildViewById(rootView, R.id.rv_recommend);
        if (h == null) {
            throw new NullPointerException("Missing required view with ID: rv_recommend");
        }
        TextView i = ViewBindings.findChildViewById(rootView, R.id.tv_save);
        if (i == null) {
            throw new NullPointerException("Missing required view with ID: tv_save");
        }
        return new ActivityEditDatingnameBinding((LinearLayout) rootView, b, c, f, h, i);
    }
}
