/*
 * Connects EditVideoActivity's seven view fields to the views of a given root, and clears them
 * again on unbind. The constructor looks up each id and casts it to the field's type, so it must
 * run after the layout exists. unbind nulls the activity's reference and every field, and it works
 * only once per binding.
 */
package com.pelmevex.app85648.activity.video;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.video.edit.TwoSideSeekBar;
import com.pelmevex.app85648.wedgit.listVideo.widget.TextureVideoView;

/** Binds the @BindView fields of EditVideoActivity to the views of its layout, as ButterKnife's generated bindings do. */
public class EditVideoActivity_ViewBinding implements Unbinder {
    private EditVideoActivity target;

    public EditVideoActivity_ViewBinding(EditVideoActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from source or the view is of another
        // type; the quoted text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rlFinish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", TwoSideSeekBar.class);
        target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", TextureVideoView.class);
    }

    @Override
    public void unbind() {
        EditVideoActivity target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so any later unbind hits the check above.
        this.target = null;
        target.toolbar = null;
        target.rlFinish = null;
        target.tvTitle = null;
        target.recyclerView = null;
        target.seekBar = null;
        target.btnCommit = null;
        target.videoView = null;
    }
}
