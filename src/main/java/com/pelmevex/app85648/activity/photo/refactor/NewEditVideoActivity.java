package com.pelmevex.app85648.activity.photo.refactor;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.activity.video.EditVideoActivity;
import com.pelmevex.app85648.activity.video.EditVideoActivity_ViewBinding;
import com.pelmevex.app85648.video.edit.TwoSideSeekBar;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;

/**
 * The router's video cutting screen: EditVideoActivity. ButterKnife finds NewEditVideoActivity_ViewBinding by this
 * screen's class name and binds these fields; the same views are bound to EditVideoActivity's own fields, which its
 * code uses, once its layout is set.
 */
public class NewEditVideoActivity extends EditVideoActivity {
    /**
     * Public so the generated binding can assign them. This class's own code never reads them.
     */
    public RelativeLayout rlFinish;
    public TextView tvTitle;
    public Button btnCommit;
    public Toolbar toolbar;
    public AliyunRenderView videoView;
    public RecyclerView recyclerView;
    public TwoSideSeekBar seekBar;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Runs after super so the layout exists. It points EditVideoActivity's own fields at the
        // same views.
        new EditVideoActivity_ViewBinding(this, getWindow().getDecorView());
    }
}
