/*
 * Shows a two-tab pager of red-packet lists plus an optional tip banner that opens a URL in a web
 * view. In the pager, position 1 is the share fragment and every other position is the activities
 * fragment. Callers start the screen through naveToActivity with a URL, or directly with an int
 * "type" extra that picks the opening tab. init sets the layout, binds the views and then runs
 * initView, which builds the adapter, connects the tab strip to the pager and decides whether the
 * banner shows.
 */
package com.pelmevex.app85648.activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.fragment.packet.RedPacketActivitiesFragment;
import com.pelmevex.app85648.fragment.packet.RedPacketShareFragment;
import com.pelmevex.app85648.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app85648.wedgit.PagerSlidingTabStrip;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.qfui.rlayout.RTextView;
import com.wangjing.utilslibrary.StringUtil;
import com.wangjing.utilslibrary.UserStateUtil;

import listener.OnNoDoubleClickListener;

public class RedPacketListActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;
    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    @BindView(R.id.rl_tip)
    RelativeLayout rl_tip;
    @BindView(R.id.tv_button)
    RTextView tv_button;

    public RedPacketPagerAdapter pagerAdapter;

    /**
     * Puts only the url extra, so a screen opened this way always starts on the first tab because
     * type falls back to 0.
     */
    public static void naveToActivity(Context context, String url) {
        Intent intent = new Intent(context, RedPacketListActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_red_packet_list);
        // Must come after setContentView because binding looks up ids in that layout, and before
        // initView because initView reads the bound fields.
        ButterKnife.bind(this);
        setSlideBack();
        initView();
    }

    @Override
    public void setAppTheme() {

    }

    public final void initView() {
        setBaseBackToolbar(toolbar, mContext.getResources().getString(R.string.red_packet_list));
        int type = 0;
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 0);//0 活动红包 1现金红包
        }
        pagerAdapter = new RedPacketPagerAdapter(getSupportFragmentManager());
        vpContent.setAdapter(pagerAdapter);
        // With only two pages, a limit of 2 keeps both fragments attached while the user swipes
        // between them.
        vpContent.setOffscreenPageLimit(2);
        tabLayout.setViewPager(vpContent);
        // Any nonzero type selects the second tab, not just 1; for example, type 5 opens it as
        // well.
        if (type != 0) {
            vpContent.setCurrentItem(1);
        }
        setUniversalTitle(tvTitle);

        final String url = getIntent().getStringExtra("url");
        // If StringUtil.isEmpty reports the url as empty, the banner is hidden. Otherwise the
        // button opens SystemWebviewActivity with the url under the "url" key of the extras
        // bundle.
        if (StringUtil.isEmpty(url)) {
            rl_tip.setVisibility(View.GONE);
        } else {
            rl_tip.setVisibility(View.VISIBLE);
            tv_button.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    Intent intent = new Intent(UserStateUtil.getContext(), SystemWebviewActivity.class);
                    intent.putExtras(bundle);
                    UserStateUtil.getContext().startActivity(intent);
                }
            });
        }
    }

    public class RedPacketPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * getCount takes the page count from this array, so adding a title adds a page, but
         * getItem would still return the activities fragment for that page.
         */
        public String[] tabTitles = {"活动红包", "现金红包"};
        public RedPacketActivitiesFragment activityFragment;
        public RedPacketShareFragment shareFragment;

        public RedPacketPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Fragments are cached in fields, so repeated calls for the same position return the
            // same instance instead of a new one.
            switch (position) {
                case 1:
                    if (shareFragment == null) {
                        shareFragment = RedPacketShareFragment.newInstance();
                    }
                    return shareFragment;
                default:
                    if (activityFragment == null) {
                        activityFragment = RedPacketActivitiesFragment.newInstance();
                    }
                return activityFragment;
            }
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
            // An exception while restoring saved page state is printed and swallowed instead of
            // being thrown out of the activity's restore.
            try {
                super.restoreState(state, loader);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // After the base class handles the page, the fragment is also removed through its own
            // manager in a separate transaction that is committed.
            super.destroyItem(container, position, object);
            Fragment f = (Fragment) object;
            FragmentManager manager = f.getFragmentManager();
            FragmentTransaction trans = manager.beginTransaction();
            trans.remove(f);
            trans.commit();
        }

    }

    @Override
    public void onBackPressed() {
        // Finishes the activity directly instead of running the base back handling.
        finish();
    }
}
