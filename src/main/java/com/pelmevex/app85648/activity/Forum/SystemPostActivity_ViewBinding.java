/*
 * Wires the post screen's views to SystemPostActivity's fields by id and routes taps on the back
 * button to its onClick. The constructor runs once per bind with the screen's root view; unbind
 * clears the target and every field the constructor set, so the activity holds none of these views
 * afterwards. Each field must stay a non-private field of the activity, of the type given here,
 * because the binding assigns it directly.
 */
package com.pelmevex.app85648.activity.Forum;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.wedgit.PostAwardTip;
import com.pelmevex.app85648.wedgit.PostBottomRedPacket;
import com.pelmevex.app85648.wedgit.previewredpacket.CircleTaskProgress;
import com.qianfanyun.qfui.rlayout.RLinearLayout;

/**
 * Binds the post screen's views to its fields and its back button to onClick (what ButterKnife generates for the
 * screen's @BindView and @OnClick).
 */
public class SystemPostActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind sees null and throws.
     */
    private SystemPostActivity target;

    /**
     * Each lookup throws IllegalStateException, naming the field, if the id is missing from the
     * layout or the view is not of the given type, so a layout change that drops or retypes one of
     * these ids fails at bind time.
     */
    public SystemPostActivity_ViewBinding(SystemPostActivity target, View source) {
        this.target = target;
        target.share_tip = Utils.findRequiredViewAsType(source, R.id.share_tip, "field 'share_tip'", PostAwardTip.class);
        target.praise_tip = Utils.findRequiredViewAsType(source, R.id.praise_tip, "field 'praise_tip'", PostAwardTip.class);
        // Field and id names differ here: linBottom reads lin_poi_detail_bottom, and further down
        // llWriteComment and tvWriteComment read ll_say_post and tv_say_post.
        target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_poi_detail_bottom, "field 'linBottom'", LinearLayout.class);
        target.rel_root = Utils.findRequiredViewAsType(source, R.id.rel_root, "field 'rel_root'", LinearLayout.class);
        target.icon_share = Utils.findRequiredViewAsType(source, R.id.icon_share, "field 'icon_share'", RelativeLayout.class);
        target.imvShareNew = Utils.findRequiredViewAsType(source, R.id.imv_share_new, "field 'imvShareNew'", ImageView.class);
        target.pai_image_share = Utils.findRequiredViewAsType(source, R.id.pai_image_share, "field 'pai_image_share'", ImageView.class);
        target.llWriteComment = Utils.findRequiredViewAsType(source, R.id.ll_say_post, "field 'llWriteComment'", RLinearLayout.class);
        target.tvWriteComment = Utils.findRequiredViewAsType(source, R.id.tv_say_post, "field 'tvWriteComment'", TextView.class);
        target.tv_reply_num = Utils.findRequiredViewAsType(source, R.id.tv_reply_num, "field 'tv_reply_num'", TextView.class);
        target.imvComment = Utils.findRequiredViewAsType(source, R.id.imv_comment, "field 'imvComment'", ImageView.class);
        target.post_comment = Utils.findRequiredViewAsType(source, R.id.post_comment, "field 'post_comment'", RelativeLayout.class);
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        target.rl_forum_detail_like = Utils.findRequiredViewAsType(source, R.id.rl_forum_detail_like, "field 'rl_forum_detail_like'", RelativeLayout.class);
        target.post_zan_num = Utils.findRequiredViewAsType(source, R.id.post_zan_num, "field 'post_zan_num'", TextView.class);
        target.imvLike = Utils.findRequiredViewAsType(source, R.id.imv_like, "field 'imvLike'", ImageView.class);
        target.post_share_num = Utils.findRequiredViewAsType(source, R.id.post_share_num, "field 'post_share_num'", TextView.class);
        target.post_share = Utils.findRequiredViewAsType(source, R.id.post_share, "field 'post_share'", RelativeLayout.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        // pbPoster is bound as a RelativeLayout to fl_poster_loading, so the layout must keep that
        // id on a RelativeLayout or a subclass of it.
        target.pbPoster = Utils.findRequiredViewAsType(source, R.id.fl_poster_loading, "field 'pbPoster'", RelativeLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.postBottomRedPacket = Utils.findRequiredViewAsType(source, R.id.post_bottom_redPacket, "field 'postBottomRedPacket'", PostBottomRedPacket.class);
        target.imvRedPacket = Utils.findRequiredViewAsType(source, R.id.imv_red_packet, "field 'imvRedPacket'", ImageView.class);
        target.rlCollect = Utils.findRequiredViewAsType(source, R.id.rl_collect, "field 'rlCollect'", RelativeLayout.class);
        target.imvCollect = Utils.findRequiredViewAsType(source, R.id.imv_collect, "field 'imvCollect'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.circle_task_progress = Utils.findRequiredViewAsType(source, R.id.circle_task_progress, "field 'circle_task_progress'", CircleTaskProgress.class);
        target.frameFullVideoContent = Utils.findRequiredViewAsType(source, R.id.frame_full_video_content, "field 'frameFullVideoContent'", FrameLayout.class);
        target.frame_full_video = Utils.findRequiredViewAsType(source, R.id.frame_full_video, "field 'frame_full_video'", FrameLayout.class);
        target.imvVideoBack = Utils.findRequiredViewAsType(source, R.id.imv_video_back, "field 'imvVideoBack'", ImageView.class);
        target.ll_novideo = Utils.findRequiredViewAsType(source, R.id.ll_novideo, "field 'll_novideo'", LinearLayout.class);
        target.fl_all = Utils.findRequiredViewAsType(source, R.id.fl_all, "field 'fl_all'", FrameLayout.class);
        // cover is bound as a plain View, so any view type with this id passes.
        target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", View.class);
        target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
        // The back button's click is the one listener bound here; the button itself is not kept in
        // a field.
        Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'").setOnClickListener(target::onClick);
    }

    @Override
    public void unbind() {
        // The target is copied and the field cleared first, so the check below catches a repeat
        // call before any field is touched.
        SystemPostActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Keep this list matched to the constructor: a field set there but not nulled here would
        // keep its view after unbind.
        target.share_tip = null;
        target.praise_tip = null;
        target.linBottom = null;
        target.rel_root = null;
        target.icon_share = null;
        target.imvShareNew = null;
        target.pai_image_share = null;
        target.llWriteComment = null;
        target.tvWriteComment = null;
        target.tv_reply_num = null;
        target.imvComment = null;
        target.post_comment = null;
        target.ll_bottom = null;
        target.rl_forum_detail_like = null;
        target.post_zan_num = null;
        target.imvLike = null;
        target.post_share_num = null;
        target.post_share = null;
        target.progressbar = null;
        target.pbPoster = null;
        target.swipeRefreshLayout = null;
        target.postBottomRedPacket = null;
        target.imvRedPacket = null;
        target.rlCollect = null;
        target.imvCollect = null;
        target.toolbar = null;
        target.circle_task_progress = null;
        target.frameFullVideoContent = null;
        target.frame_full_video = null;
        target.imvVideoBack = null;
        target.ll_novideo = null;
        target.fl_all = null;
        target.cover = null;
        target.tvPage = null;
    }
}
