/*
 * Shows the user's collected short videos. init sets up the toolbar, adds a collect-video fragment
 * from VideoFragmentManager on first creation only, and wires the back area to finish the page.
 */
package com.pelmevex.app85648.activity.pangolin;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app85648.R;
import com.qianfanyun.base.base.BaseActivity;

import pangolinvideo.VideoFragmentManager;

/**
 * 穿山甲-用户收藏的短视频页面
 */
public class UserCollectVideoActivity extends BaseActivity {

    /**
     * Passed to createCollectVideoFragment; nothing else in this class reads it.
     */
    public String logTag = "UserCollectVideoActivity";
    @BindView(R.id.tool_bar_collect_video)
    Toolbar toolbar;
    @BindView(R.id.finish_collect_video)
    RelativeLayout rl_finish;
    @BindView(R.id.title_collect_video)
    TextView titleTv;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_usercollectvideo);
        // Must follow setContentView, since the bindings search the inflated layout.
        ButterKnife.bind(this);
        setSlideBack();

        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);//关闭toolbar的标题显示

        // A null bundle means a first launch. Skipping the add on recreation avoids putting a
        // second copy into layout2.
        if (savedInstanceState == null) {
            Fragment fragment = VideoFragmentManager.getInstance().createCollectVideoFragment(logTag);
            // Uses add rather than replace with the tag "favouriteVide"; on recreation the
            // restored fragment in layout2 is kept instead.
            getSupportFragmentManager().beginTransaction().add(R.id.layout2, fragment, "favouriteVide").commitAllowingStateLoss();
        }

        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setAppTheme() {

    }
}
