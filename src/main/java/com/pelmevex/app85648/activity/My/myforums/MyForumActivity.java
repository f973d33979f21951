/*
 * Shows the signed-in user's forum posts in two swipeable tabs, labelled by the titles array. init
 * loads the layout and binds the views first. It then sends a signed-out user to the login screen
 * and closes, so initView only runs when a session exists. initView wires up the pager, the tabs
 * and the close button.
 */
package com.pelmevex.app85648.activity.My.myforums;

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
import com.pelmevex.app85648.activity.adapter.MyForumPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.qianfanyun.base.base.BaseActivity;

/**
 * 我的帖子
 */

public class MyForumActivity extends BaseActivity  {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    public MyForumPagerAdapter pagerAdapter;
    /**
     * Tab labels handed to MyForumPagerAdapter, with the fragment manager. Being static, they are
     * shared by every instance.
     */
    public static String[] titles = {"发帖","回帖"};

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_forum);
        ButterKnife.bind(this);
        // The check comes after bind so the views already exist. The return skips initView, so no
        // pages are built for a signed-out user.
        if (!UserManager.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }
        setSlideBack(); //打开左滑finish
        initView();
    }

    public final void initView() {
        tv_title.setText("我的帖子");
        pagerAdapter = new MyForumPagerAdapter(getSupportFragmentManager(),titles);
        viewpager.setAdapter(pagerAdapter);
        // With two tabs, a limit of 2 keeps both pages attached, so switching tabs does not
        // rebuild either list.
        viewpager.setOffscreenPageLimit(2);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setupWithViewPager(viewpager);
        mTabLayout.setTabsFromPagerAdapter(pagerAdapter);
        // The close button and the back key both just finish the activity.
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setUniversalTitle(tv_title);
    }


    @Override
    public void onBackPressed() {
        finish();
    }

}
