/*
 * Binds the record-audio screen's views to fields of a RecordAudioActivity and sends taps on three
 * of them to its onClick method. The constructor looks up each view by id under a source view and
 * casts it to the field's type. For the three clickable views it also keeps the view in a field of
 * its own, so unbind can detach the listener later. unbind clears every bound field and the three
 * listeners, and it works only once after construction.
 */
package com.pelmevex.app85648.activity.My;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app85648.R;

public class RecordAudioActivity_ViewBinding implements Unbinder {
    public RecordAudioActivity target;

    /**
     * Kept apart from the target's fields so that unbind can still reach these views after it has
     * nulled the target's copies.
     */
    public View llYuyintiaoView;
    public View llDeleteView;
    public View rlFinishView;

    @UiThread
    public RecordAudioActivity_ViewBinding(RecordAudioActivity target) {
        // Uses the window's decor view as the root, so every id below must be found somewhere in
        // the activity's full view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecordAudioActivity_ViewBinding(final RecordAudioActivity target, View source) {
        this.target = target;

        target.btn_record = Utils.findRequiredViewAsType(source, R.id.btn_record, "field 'btn_record'", Button.class);
        target.tv_text_time = Utils.findRequiredViewAsType(source, R.id.tv_text_time, "field 'tv_text_time'", TextView.class);
        target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
        target.tv_second = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tv_second'", TextView.class);
        // The view is looked up untyped first because it is needed both for the cast field and for
        // attaching the listener. A missing id throws, and the message names both the field and
        // the method.
        View view = Utils.findRequiredView(source, R.id.ll_yuyintiao, "field 'll_yuyintiao' and method 'onClick'");
        target.ll_yuyintiao = Utils.castView(view, R.id.ll_yuyintiao, "field 'll_yuyintiao'", LinearLayout.class);
        llYuyintiaoView = view;
        // A debounced listener drops a tap that follows too quickly after the last one. Each
        // accepted tap goes to the activity's single onClick, which receives the tapped view as
        // its argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_delete, "field 'll_delete' and method 'onClick'");
        target.ll_delete = Utils.castView(view, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
        llDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_yuyin_time = Utils.findRequiredViewAsType(source, R.id.tv_yuyin_time, "field 'tv_yuyin_time'", TextView.class);
        target.btn_play_anim = Utils.findRequiredViewAsType(source, R.id.btn_play_anim, "field 'btn_play_anim'", Button.class);
        view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rl_finish' and method 'onClick'");
        target.rl_finish = Utils.castView(view, R.id.rl_finish, "field 'rl_finish'", LinearLayout.class);
        rlFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordAudioActivity target = this.target;
        // Clearing this.target before anything else makes a second unbind fail here instead of
        // touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_record = null;
        target.tv_text_time = null;
        target.ll_time = null;
        target.tv_second = null;
        target.ll_yuyintiao = null;
        target.tv_description = null;
        target.ll_delete = null;
        target.tv_yuyin_time = null;
        target.btn_play_anim = null;
        target.rl_finish = null;
        target.tv_tips = null;
        target.img_head = null;

        // Removing the listeners stops these views from holding the anonymous listeners, which
        // capture the target activity.
        llYuyintiaoView.setOnClickListener(null);
        llYuyintiaoView = null;
        llDeleteView.setOnClickListener(null);
        llDeleteView = null;
        rlFinishView.setOnClickListener(null);
        rlFinishView = null;
    }
}
