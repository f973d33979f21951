/*
 * Shows the guide as a two-page ViewPager. Page 0 is GuideImageFragment and page 1 is
 * GuideSurfaceViewFragment, and what each page shows and does lives in those fragments.
 */
package com.pelmevex.app85648.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.guide.GuideImageFragment;
import com.pelmevex.app85648.activity.guide.GuideSurfaceViewFragment;
import com.qianfanyun.base.base.BaseActivity;

/**
 * The guide: its picture page, then the guide video, whose tap (once it has played) opens the main screen.
 */
public class GuideActivity extends BaseActivity {
    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_guide);
        ViewPager pager = findViewById(R.id.guide_pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls this only when its fragment manager holds no fragment
                // for that position yet. After a recreate, the restored fragments are reused
                // instead of these new ones.
                return position == 0 ? new GuideImageFragment() : new GuideSurfaceViewFragment();
            }

            @Override
            public int getCount() {
                // Fixed at two, so any position other than 0 is the second page.
                return 2;
            }
        });
    }
}
