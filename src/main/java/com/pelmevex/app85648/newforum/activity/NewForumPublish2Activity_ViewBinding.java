/*
 * Binds NewForumPublish2Activity's views. The constructor looks up each required view in source by
 * id and stores it in the matching field on target, then gives every view listed in CLICKS a
 * debouncing listener that forwards taps to target.onViewClicked. unbind drops the target
 * reference and removes those listeners; the view fields on the activity stay set. A second unbind
 * throws.
 */
package com.pelmevex.app85648.newforum.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.newforum.widget.PostDetailBottomTextNav2;
import com.pelmevex.app85648.newforum.widget.RichEditor;

/**
 * Binds each view field of NewForumPublish2Activity by id, and sends taps on cancel, the forum title, publish and
 * drafts to onViewClicked.
 */
public class NewForumPublish2Activity_ViewBinding implements Unbinder {
    /**
     * The constructor and unbind both loop over this one array, so an id added here is wired and
     * unwired together.
     */
    private static final int[] CLICKS = {R.id.tv_cancel, R.id.ll_center_title, R.id.tv_forum_publish, R.id.tv_draft};
    private NewForumPublish2Activity target;
    /**
     * Kept so unbind can find the tapped views again by id.
     */
    private final View source;

    @UiThread
    public NewForumPublish2Activity_ViewBinding(NewForumPublish2Activity target, View source) {
        this.target = target;
        this.source = source;
        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type, and the quoted field name goes into the message.
        target.mEditor = Utils.findRequiredViewAsType(source, R.id.rich_webView, "field 'mEditor'", RichEditor.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.bottomNav = Utils.findRequiredViewAsType(source, R.id.bottom_nav, "field 'bottomNav'", PostDetailBottomTextNav2.class);
        target.web_top_view = Utils.findRequiredViewAsType(source, R.id.web_top_view, "field 'web_top_view'", LinearLayout.class);
        target.tv_draft_state = Utils.findRequiredViewAsType(source, R.id.tv_draft_state, "field 'tv_draft_state'", TextView.class);
        target.tvWarnMessage = Utils.findRequiredViewAsType(source, R.id.tv_warn_message, "field 'tvWarnMessage'", TextView.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.tvForumPublish = Utils.findRequiredViewAsType(source, R.id.tv_forum_publish, "field 'tvForumPublish'", TextView.class);
        target.tvDraft = Utils.findRequiredViewAsType(source, R.id.tv_draft, "field 'tvDraft'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.tvTextNumber = Utils.findRequiredViewAsType(source, R.id.tv_text_number, "field 'tvTextNumber'", TextView.class);
        target.publishForumTitle = Utils.findRequiredViewAsType(source, R.id.publish_forum_title, "field 'publishForumTitle'", TextView.class);
        target.zhifuTipMessage = Utils.findRequiredViewAsType(source, R.id.zhifu_tip_message, "field 'zhifuTipMessage'", TextView.class);
        target.v_zhe_zhao = Utils.findRequiredView(source, R.id.v_zhe_zhao, "field 'v_zhe_zhao'");
        target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_biao_qian, "field 'recyclerView'", RecyclerView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.rl_tou_piao = Utils.findRequiredViewAsType(source, R.id.rl_tou_piao, "field 'rl_tou_piao'", ImageView.class);
        target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        target.topTip = Utils.findRequiredViewAsType(source, R.id.top_tip, "field 'topTip'", RelativeLayout.class);
        target.rl_advance_setting = Utils.findRequiredViewAsType(source, R.id.rl_advance_setting, "field 'rl_advance_setting'", RelativeLayout.class);
        // Each id is looked up again for its listener; tv_forum_publish, tv_draft and tv_cancel
        // are also stored in fields above.
        for (int id : CLICKS) {
            // The debouncing listener ignores further taps until its reset is posted back on the
            // main thread, so a quick double tap calls onViewClicked once.
            Utils.findRequiredView(source, id, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // This target is the constructor parameter, not the field, so nulling the
                    // field does not affect it; unbind stops these calls by removing the
                    // listeners.
                    target.onViewClicked(v);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is null only after an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        for (int id : CLICKS) {
            // These ids were required at bind time, so the lookups find the same views again.
            source.findViewById(id).setOnClickListener(null);
        }
    }
}
