/*
 * Wires the post screen's layout into X5PostActivity: the view fields are filled from a root view,
 * and the rl_finish view's clicks are sent to the activity's onClick. The one-argument constructor
 * searches the window's decor view; the two-argument one can search any root. Every lookup is
 * required and fails at once if the id is absent or the view has the wrong class. unbind() undoes
 * the work exactly once: it nulls each field it set and detaches the click listener. A second call
 * throws.
 */
package com.pelmevex.app85648.activity.Forum;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app85648.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/** Binds the views of X5PostActivity's layout into its fields, and its back button to onClick. */
public class X5PostActivity_ViewBinding implements Unbinder {
    /**
     * The activity being filled. unbind() nulls it, which is how a second unbind() is detected.
     */
    private X5PostActivity target;
    /**
     * Kept only so unbind() can detach the listener. The view has no field on the activity.
     */
    private View viewFinish;

    @UiThread
    public X5PostActivity_ViewBinding(X5PostActivity target) {
        // Searching the decor view needs the activity's layout to be set already. Otherwise the
        // required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public X5PostActivity_ViewBinding(final X5PostActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException when the id is missing or the view
        // is not of the given class. The quoted text names the field in that message.
        target.post_comment = Utils.findRequiredViewAsType(source, R.id.post_comment, "field 'post_comment'", RelativeLayout.class);
        target.icon_share = Utils.findRequiredViewAsType(source, R.id.icon_share, "field 'icon_share'", RelativeLayout.class);
        target.tv_reply_num = Utils.findRequiredViewAsType(source, R.id.tv_reply_num, "field 'tv_reply_num'", TextView.class);
        target.imvCollect = Utils.findRequiredViewAsType(source, R.id.imv_collect, "field 'imvCollect'", ImageView.class);
        target.imvLike = Utils.findRequiredViewAsType(source, R.id.imv_like, "field 'imvLike'", ImageView.class);
        target.imvComment = Utils.findRequiredViewAsType(source, R.id.imv_comment, "field 'imvComment'", ImageView.class);
        target.imgWriteComment = Utils.findRequiredViewAsType(source, R.id.img_write_comment, "field 'imgWriteComment'", ImageView.class);
        target.linBottom = Utils.findRequiredViewAsType(source, R.id.linBottom, "field 'linBottom'", LinearLayout.class);
        // Bound as a plain View, so any view class with this id is accepted.
        target.cover = Utils.findRequiredView(source, R.id.cover, "field 'cover'");
        // The field post_share is filled from the id post_album_photo. Renaming or moving that id
        // in the layout changes what post_share points at.
        target.post_share = Utils.findRequiredViewAsType(source, R.id.post_album_photo, "field 'post_share'", RelativeLayout.class);
        target.rotate_header_web_view_frame = Utils.findRequiredViewAsType(source, R.id.rotate_header_web_view_frame, "field 'rotate_header_web_view_frame'", PtrClassicFrameLayout.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        target.rlCollect = Utils.findRequiredViewAsType(source, R.id.rl_collect, "field 'rlCollect'", RelativeLayout.class);
        target.rl_forum_detail_like = Utils.findRequiredViewAsType(source, R.id.rl_forum_detail_like, "field 'rl_forum_detail_like'", RelativeLayout.class);
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        target.post_zan_num = Utils.findRequiredViewAsType(source, R.id.post_zan_num, "field 'post_zan_num'", TextView.class);
        target.rel_root = Utils.findRequiredViewAsType(source, R.id.rel_root, "field 'rel_root'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_forum_detail_page, "field 'tvPage'", TextView.class);
        // The "method 'onClick'" text only labels the error raised when rl_finish is missing.
        viewFinish = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
        // run a queued reset. Because of this, a quick double tap reaches onClick once.
        viewFinish.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The captured constructor parameter is used here, not the field. Nulling
                // this.target in unbind() does not stop this call; removing the listener does.
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        X5PostActivity target = this.target;
        // Guards against a second unbind(). By then every field is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a re-entrant or repeated call hits the guard above.
        this.target = null;
        target.post_comment = null;
        target.icon_share = null;
        target.tv_reply_num = null;
        target.imvCollect = null;
        target.imvLike = null;
        target.imvComment = null;
        target.imgWriteComment = null;
        target.linBottom = null;
        target.cover = null;
        target.post_share = null;
        target.rotate_header_web_view_frame = null;
        target.progressbar = null;
        target.rlCollect = null;
        target.rl_forum_detail_like = null;
        target.ll_bottom = null;
        target.post_zan_num = null;
        target.rel_root = null;
        target.toolbar = null;
        target.tvPage = null;
        // Detaching the listener drops the anonymous class's reference to the activity, so the
        // view stops keeping the activity reachable.
        viewFinish.setOnClickListener(null);
        viewFinish = null;
    }
}
