/*
 * Builds the main screen in code: a fragment container above an evenly split tab bar, with a
 * dimming shade on top. init makes one tab and one fragment (possibly null) per module from
 * ConfigProvider, then selects the first tab that has a fragment. selectTab either launches a
 * null-fragment tab's screen or swaps fragments by the tag "tab"+index, adding each on first show
 * and hiding or showing it afterwards. Login extras are read both on creation and on each new
 * intent.
 */
package com.pelmevex.app85648;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.pelmevex.app85648.activity.Forum.ForumPublishActivity;
import com.pelmevex.app85648.activity.LoginActivity;
import com.pelmevex.app85648.base.BaseHomeFragment;
import com.pelmevex.app85648.util.ChannelUtils;
import com.pelmevex.app85648.wedgit.ModuleFragmentFactory;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Module;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: one tab per configured module, each showing the fragment ModuleFragmentFactory builds for it. A module
 * without a fragment (publish, or a link that is not a web page) opens its screen instead when its tab is tapped.
 */
public class MainTabActivity extends BaseActivity {
    /**
     * Index-aligned with mModules and the tab bar's children; a null entry marks a tab that opens
     * a screen instead of a page.
     */
    private final List<BaseHomeFragment> mFragments = new ArrayList<>();
    private List<Module> mModules;
    private LinearLayout mTabBar;
    private View mShadow;
    /**
     * -1 until a fragment tab is first shown, so there is no previous tag to hide.
     */
    private int mCurrent = -1;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(this);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        FrameLayout container = new FrameLayout(this);
        // The id lets the transaction in selectTab add fragments into this container.
        container.setId(R.id.main_tab_container);
        // Height 0 with weight 1 gives the container all height the tab bar leaves.
        column.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        mTabBar = new LinearLayout(this);
        mTabBar.setBackgroundColor(Color.WHITE);
        column.addView(mTabBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(column);
        mShadow = new View(this);
        // Alpha 0x99 is 153/255, about 60% black.
        mShadow.setBackgroundColor(0x99000000);
        mShadow.setVisibility(View.GONE);
        mShadow.setOnClickListener(v -> mShadow.setVisibility(View.GONE));
        // Added after the column, so the FrameLayout draws it over everything.
        root.addView(mShadow);
        setContentView(root);

        mModules = ConfigProvider.getInstance(this).getConfig().getLayout_setting().getModules();
        for (int i = 0; i < mModules.size(); i++) {
            // Final copy so that each click lambda keeps its own index.
            final int position = i;
            TextView tab = new TextView(this);
            tab.setText(mModules.get(i).getTab_name());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            tab.setOnClickListener(v -> selectTab(position));
            // Width 0 with weight 1 splits the bar evenly; with 4 modules each tab gets a quarter.
            mTabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            mFragments.add(ModuleFragmentFactory.createModuleFragment(this, i));
        }
        // The first non-null fragment is shown; if every module is an action tab, nothing is shown
        // and mCurrent stays -1.
        for (int i = 0; i < mFragments.size(); i++) {
            if (mFragments.get(i) != null) {
                selectTab(i);
                break;
            }
        }
        // Runs after the layout is set, so the login screen opens over a built main screen.
        handleExtras(getIntent());
    }

    private void selectTab(int position) {
        BaseHomeFragment fragment = mFragments.get(position);
        // Action tabs neither change mCurrent nor move the highlight.
        if (fragment == null) {
            Module module = mModules.get(position);
            if ("publish".equals(module.getType())) {
                startActivity(new Intent(this, ForumPublishActivity.class));
            } else {
                ChannelUtils.openUrl(this, module.getDefine_direct_url(), false);
            }
            return;
        }
        // A tap on the current tab does nothing.
        if (position == mCurrent) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrent >= 0) {
            transaction.hide(getSupportFragmentManager().findFragmentByTag("tab" + mCurrent));
        }
        // A fragment added on an earlier visit is shown rather than added again, because adding
        // the same fragment twice fails.
        Fragment added = getSupportFragmentManager().findFragmentByTag("tab" + position);
        if (added == null) {
            transaction.add(R.id.main_tab_container, fragment, "tab" + position);
        } else {
            transaction.show(added);
        }
        // commitNow applies synchronously, so the next findFragmentByTag sees this tag; allowing
        // state loss lets it run even after state was saved.
        transaction.commitNowAllowingStateLoss();
        mCurrent = position;
        for (int i = 0; i < mTabBar.getChildCount(); i++) {
            TextView tab = (TextView) mTabBar.getChildAt(i);
            // The selected tab is blue and bold; every other tab is grey and normal.
            tab.setTextColor(i == position ? 0xff2f80ed : 0xff666666);
            tab.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    /**
     * Dims the main screen (e.g. under the publish menu of the local-circle page); a tap on the shade removes it.
     */
    public void showshawdon() {
        mShadow.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that later getIntent calls return this intent.
        setIntent(intent);
        handleExtras(intent);
    }

    /**
     * "account_removed" (the account was signed out elsewhere) and "should_login" (e.g. after a password change) send the
     * user to the login screen.
     */
    private void handleExtras(Intent intent) {
        // account_removed wins: when both flags are set, only the toast-and-login path runs.
        if (intent.getBooleanExtra("account_removed", false)) {
            Toast.makeText(this, "账号已退出，请重新登录", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, LoginActivity.class));
        } else if (intent.getBooleanExtra("should_login", false)) {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }
}
