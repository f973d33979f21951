/*
 * Holds the activity_pairsuccess root and six views: both avatar images, the tip text and the
 * back, chat and close controls. inflate builds the tree without a parent, and bind casts it and
 * runs the lookups in the constructor.
 */
package com.pelmevex.app85648.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app85648.R;

/** Binding for activity_pairsuccess: both avatars, the tip, chat and close. */
public final class ActivityPairsuccessBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final ImageView ivMyPairsuccess;
    @NonNull
    public final ImageView ivOtherPairsuccess;
    @NonNull
    public final TextView tvPairTip;
    /**
     * btnChat and btnClose are TextViews despite the btn prefix; they take click listeners like
     * any View.
     */
    @NonNull
    public final TextView btnChat;
    @NonNull
    public final TextView btnClose;

    /**
     * The ids differ from the field names (btn_chat_pairsuccess for btnChat, for example), so
     * search the layout by the id used here.
     */
    private ActivityPairsuccessBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        btnBack = rootView.findViewById(R.id.btn_back_pairsuccess);
        ivMyPairsuccess = rootView.findViewById(R.id.iv_my_pairsuccess);
        ivOtherPairsuccess = rootView.findViewById(R.id.iv_other_pairsuccess);
        tvPairTip = rootView.findViewById(R.id.tv_pair_tip);
        btnChat = rootView.findViewById(R.id.btn_chat_pairsuccess);
        btnClose = rootView.findViewById(R.id.btn_close_pairsuccess);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPairsuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_pairsuccess, null, false));
    }

    @NonNull
    public static ActivityPairsuccessBinding bind(@NonNull View rootView) {
        // rootView must be a LinearLayout, or the cast throws ClassCastException.
        return new ActivityPairsuccessBinding((LinearLayout) rootView);
    }
}
