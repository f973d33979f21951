/*
 * Hosts the signed-in user's "my meet" screen: a tab strip over a ViewPager of MyMeetFragment
 * pages, plus a status dropdown that filters those pages. init sends signed-out users to
 * LoginActivity and closes; otherwise initView binds views and click handlers, then initData
 * builds MeetPagerAdapter and picks the first page from the "type" intent extra. Fragments call
 * back through fragmentListener, which shows the status bar and lazily builds the shared
 * MeetStatusPopup when the special-remind switch is 1. Choosing an entry in that popup pushes one
 * filter type into every fragment the adapter holds.
 */
package com.pelmevex.app85648.activity.My;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app85648.util.UserManager;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.LoginActivity;
import com.pelmevex.app85648.fragment.my.MyMeetFragment;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;
import com.wangjing.utilslibrary.StringUtil;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import config.AppSettings;

import popup.MeetStatusPopup;

public class MyMeetActivity extends BaseActivity {
    public QFSlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public Toolbar toolbar;
    public MeetPagerAdapter pagerAdapter;
    public LinearLayout statusLayout;
    public TextView statusText;
    public ImageView statusArrow;
    public LinearLayout matchmakerLayout;
    /**
     * Tracks whether the popup is shown; only toggleDropdownState flips it, so it decides whether
     * the next tap opens or closes the popup.
     */
    public boolean dropdownOpen = false;
    /**
     * Created lazily by ensurePopup, which only fragmentListener calls, so it is null until some
     * fragment reports a status change.
     */
    public MeetStatusPopup popup;
    public TextView toolbarTitle;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_meet);
        setSlideBack();
        // The login check runs after setContentView, so a signed-out user briefly gets the layout
        // before LoginActivity starts and this screen finishes.
        if (!UserManager.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            initView();
            initData();
        }
    }

    public final void initView() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        tabLayout = (QFSlidingTabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.vp_content);
        toolbarTitle = (TextView) findViewById(R.id.tv_toolbar_title);
        statusLayout = (LinearLayout) findViewById(R.id.ll_status_my_meet);
        statusText = (TextView) findViewById(R.id.tv_status_my_meet);
        statusArrow = (ImageView) findViewById(R.id.iv_status_my_meet);
        matchmakerLayout = (LinearLayout) findViewById(R.id.fl_matchmaker_meet);
        matchmakerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        statusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleDropdownState();
            }
        });
        statusArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleDropdownState();
            }
        });
    }

    /**
     * Opens or closes the popup under statusLayout and swaps the arrow icon to match; the status
     * row and the arrow both call this, so either tap toggles the same state.
     */
    public final void toggleDropdownState() {
        if (dropdownOpen) {
            dropdownOpen = false;
            popup.dismiss();
            statusArrow.setImageResource(R.mipmap.ic_forum_drop_down);
        } else {
            dropdownOpen = true;
            statusArrow.setImageResource(R.mipmap.ic_forum_drop_up);
            popup.showAsDropDown(statusLayout);

        }
    }


    public final void initData() {
        setBaseBackToolbar(toolbar, "我的邂逅");
        setUniversalTitle(toolbarTitle);
        pagerAdapter = new MeetPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current page alive.
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setViewPager(viewPager);
        // Maps the "type" extra to a start page: missing or empty becomes "2" and opens page 0,
        // "0" opens page 2 (the type 0 fragment), "3" opens page 3, and any other number opens
        // page 0. A non-numeric extra makes Integer.valueOf throw NumberFormatException.
        if (getIntent() != null) {
            String type1 = getIntent().getStringExtra("type");
            if (StringUtil.isEmpty(type1)) {
                type1 = "2";
            }
            int type = Integer.valueOf(type1);
            if (type == 0) {
                viewPager.setCurrentItem(2);
            } else if (type == 3) {
                viewPager.setCurrentItem(3);
            } else {
                viewPager.setCurrentItem(0);
            }
        }
    }

    /**
     * Holds a fixed list of MyMeetFragment instances built once in the constructor; page index and
     * list index match, so the popup callback can reach a page's fragment through the fragments
     * field.
     */
    public class MeetPagerAdapter extends FragmentStatePagerAdapter {
        public String[] titles = {mContext.getString(R.string.like_each_other), mContext.getString(R.string.my_like), mContext.getString(R.string.like_me), mContext.getString(R.string.special_remind)};
        public ArrayList<Fragment> fragments = new ArrayList<>();

        /**
         * Page order against fragment type is 0→2, 1→1, 2→0, and page 3 is type 3 only when the
         * special-remind switch is 1, giving 3 or 4 pages. Each fragment shares fragmentListener.
         */
        public MeetPagerAdapter(FragmentManager fm) {
            super(fm);
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            fragments.add(MyMeetFragment.newInstance(bundle, fragmentListener));
            Bundle bundle1 = new Bundle();
            bundle1.putInt("type", 1);
            fragments.add(MyMeetFragment.newInstance(bundle1, fragmentListener));
            Bundle bundle2 = new Bundle();
            bundle2.putInt("type", 0);
            fragments.add(MyMeetFragment.newInstance(bundle2, fragmentListener));
            if (AppSettings.getInstance().getSpecialRemindSwitch() == 1) {
                Bundle bundle3 = new Bundle();
                bundle3.putInt("type", 3);
                fragments.add(MyMeetFragment.newInstance(bundle3, fragmentListener));
            }
        }

        /**
         * Positions 0 to 3 return the matching stored fragment and any other position falls back
         * to the first one, so no new fragment is ever built here.
         */
        @Override
        public Fragment getItem(int position) {
            MyMeetFragment meetFragment;
            switch (position) {
                case 0:
                    meetFragment = (MyMeetFragment) fragments.get(0);
                    break;
                case 1:
                    meetFragment = (MyMeetFragment) fragments.get(1);
                    break;
                case 2:
                    meetFragment = (MyMeetFragment) fragments.get(2);
                    break;
                case 3:
                    meetFragment = (MyMeetFragment) fragments.get(3);
                    break;
                default:
                    meetFragment = (MyMeetFragment) fragments.get(0);
                    break;
            }
            return meetFragment;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * After the base adapter detaches the page, the fragment is also removed from its own
         * FragmentManager in a separate committed transaction.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            FragmentManager manager = ((Fragment) object).getFragmentManager();
            FragmentTransaction trans = manager.beginTransaction();
            trans.remove((Fragment) object);
            trans.commit();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    /**
     * Called by the fragments with their current type; with the special-remind switch at 1 it
     * shows the status row, resets its label, and sets the popup to mode 3 with that type
     * selected, otherwise it hides the row.
     */
    public MyMeetFragment.OnStatusListener fragmentListener = new MyMeetFragment.OnStatusListener() {
        @Override
        public void onStatusChanged(int type) {
            if (AppSettings.getInstance().getSpecialRemindSwitch() == 1) {
                statusLayout.setVisibility(View.VISIBLE);
                ensurePopup();
                statusText.setText(getString(R.string.like_time));
                popup.setPopupType(3);
                popup.setSelectType(type);
            } else {
                statusLayout.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Builds the popup once and reuses it, but the dismiss listener is set again on every call, so
     * the arrow resets to the down icon however the popup closes.
     */
    public final void ensurePopup() {
        if (popup == null) {
            popup = new MeetStatusPopup(mContext, new Function2<String, Integer, Unit>() {
                @Override
                public Unit invoke(String title, Integer type) {
                    statusText.setText(title);
                    popup.dismiss();
                    // The visible page gets the new filter first, then the loop applies the same
                    // type to every other page so all tabs match the label.
                    MyMeetFragment myMeetFragment = (MyMeetFragment) pagerAdapter.fragments.get(viewPager.getCurrentItem());
                    myMeetFragment.setFilterType(type);
                    for (int i = 0; i < pagerAdapter.fragments.size(); i++) {
                        if (i != viewPager.getCurrentItem()) {
                            ((MyMeetFragment) pagerAdapter.fragments.get(i)).setFilterType(type);
                        }
                    }
                    // Function2 must return Unit, and the callback's result is not read here.
                    return null;
                }
            });
        }
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                statusArrow.setImageResource(R.mipmap.ic_forum_drop_down);
            }
        });
    }


    /**
     * Back press just finishes the activity and skips the default handling.
     */
    @Override
    public void onBackPressed() {//监听返回键
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
