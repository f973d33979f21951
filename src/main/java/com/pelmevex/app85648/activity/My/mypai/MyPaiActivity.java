/*
 * Shows two tabs in a ViewPager linked to a sliding tab layout. The first tab's title comes from
 * ConfigHelper.getPaiName and the second is fixed. init binds the views, then sends users who are
 * not logged in to LoginActivity and finishes. Only logged-in users reach initView, which builds
 * the pager and the close button.
 */
package com.pelmevex.app85648.activity.My.mypai;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app85648.util.UserManager;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.LoginActivity;
import com.pelmevex.app85648.activity.adapter.MyPaiPagerAdapter;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

public class MyPaiActivity extends BaseActivity {

    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tabLayout)
    QFSlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    public MyPaiPagerAdapter pagerAdapter;

    /**
     * Static, so all instances share it; init overwrites element 0 on each logged-in launch.
     */
    public static String[] tabTitles = new String[]{"我的", "我回复的"};

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_my_pai);
        ButterKnife.bind(this);
        setSlideBack();
        // When not logged in, initView is never called, so the pager and close button are left
        // unset before finish.
        if (!UserManager.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
        } else {
            tabTitles[0] = ConfigHelper.getPaiName(mContext);
            initView();
        }
    }

    public final void initView() {
        pagerAdapter = new MyPaiPagerAdapter(getSupportFragmentManager(), tabTitles);
        viewpager.setAdapter(pagerAdapter);
        // A limit of 2 keeps every page of the two tabs in memory, so switching tabs does not
        // recreate the fragments.
        viewpager.setOffscreenPageLimit(2);

        // The ViewPager must already have its adapter, because the tab layout reads the tab titles
        // from it.
        mTabLayout.setViewPager(viewpager);

        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setUniversalTitle(tvTitle);
    }

    /**
     * Back press finishes the activity directly.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
