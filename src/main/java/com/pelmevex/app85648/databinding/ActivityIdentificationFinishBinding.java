/*
 * Holds the activity_identification_finish root and its three views, found once by id when the
 * binding is built.
 */
package com.pelmevex.app85648.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app85648.R;

/** Binding for activity_identification_finish: the count-down text and the confirm and skip buttons. */
public final class ActivityIdentificationFinishBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView tvCountdown;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final TextView btnSkip;

    /**
     * Each lookup searches the whole tree by id; the fields are set only here and never change.
     */
    private ActivityIdentificationFinishBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        tvCountdown = rootView.findViewById(R.id.tv_countdown);
        btnConfirm = rootView.findViewById(R.id.btn_confirm);
        btnSkip = rootView.findViewById(R.id.btn_skip);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIdentificationFinishBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityIdentificationFinishBinding((LinearLayout) inflater.inflate(R.layout.activity_identification_finish, null, false));
    }
}
