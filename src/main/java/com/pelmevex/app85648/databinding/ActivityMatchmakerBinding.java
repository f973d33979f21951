/*
 * Holds the activity_matchmaker root and the three views the page fills in, found once by id at
 * construction.
 */
package com.pelmevex.app85648.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app85648.R;

/** Binding for activity_matchmaker: back button, the matchmaker's QR code and WeChat account. */
public final class ActivityMatchmakerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RelativeLayout rlFinish;
    @NonNull
    public final ImageView ivCodeMatchmaker;
    @NonNull
    public final TextView tvWxAccount;

    /**
     * rlFinish, ivCodeMatchmaker and tvWxAccount are each found by id anywhere under rootView and
     * kept for the binding's life.
     */
    private ActivityMatchmakerBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        rlFinish = rootView.findViewById(R.id.rl_finish);
        ivCodeMatchmaker = rootView.findViewById(R.id.iv_code_matchmaker);
        tvWxAccount = rootView.findViewById(R.id.tv_wx_account);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMatchmakerBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityMatchmakerBinding((LinearLayout) inflater.inflate(R.layout.activity_matchmaker, null, false));
    }
}
