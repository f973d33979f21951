/*
 * Inflates activity_choose_praise_and_reply_setting and looks up its six views by id once, in the
 * constructor, keeping them in final fields.
 */
package com.pelmevex.app85648.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app85648.R;

/**
 * Binding for activity_choose_praise_and_reply_setting: b back, c confirm, d the reply row and f its value, e the like
 * row and g its value.
 */
public final class ActivityChoosePraiseAndReplySettingBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView b, c, f, g;
    /**
     * These are typed as plain View, so only View methods such as click listeners reach the two
     * rows without a cast.
     */
    public final View d, e;

    /**
     * Each lookup returns null if the layout lacks that id, and nothing here checks.
     */
    private ActivityChoosePraiseAndReplySettingBinding(LinearLayout rootView) {
        this.rootView = rootView;
        b = rootView.findViewById(R.id.tv_setting_back);
        c = rootView.findViewById(R.id.tv_setting_confirm);
        d = rootView.findViewById(R.id.rl_reply_setting);
        e = rootView.findViewById(R.id.rl_like_setting);
        f = rootView.findViewById(R.id.tv_reply_setting);
        g = rootView.findViewById(R.id.tv_like_setting);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChoosePraiseAndReplySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied, and the cast fails if the
        // root is not a LinearLayout.
        return new ActivityChoosePraiseAndReplySettingBinding((LinearLayout) inflater.inflate(R.layout.activity_choose_praise_and_reply_setting, null, false));
    }
}
