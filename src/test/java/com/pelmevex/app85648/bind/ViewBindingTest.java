/*
 * Inflates generated view bindings with the application context and checks that their fields hold
 * the expected widget types. It also checks that the widgets behave: a stub inflates its own bound
 * layout, a sliding tab strip follows a ViewPager in both directions, and a main tab bar shows its
 * module's name and reports a double tap. Each test inflates without an activity or parent view.
 */
package com.pelmevex.app85648.bind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.databinding.FragmentHomeVideoList2Binding;
import com.pelmevex.app85648.databinding.FragmentHomeVideoListBinding;
import com.pelmevex.app85648.databinding.ItemPaiDetailVideoListBinding;
import com.pelmevex.app85648.databinding.StubPaiDetailVideoLikeHintBinding;
import com.pelmevex.app85648.wedgit.VideoLikeHintView;
import com.pelmevex.app85648.wedgit.VideoLikeView;
import com.pelmevex.app85648.wedgit.video.ExpandTextView;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.qfui.rlayout.RTextView;
import com.qianfanyun.base.wedgit.MainTabBar.MainTabBar;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.wangjing.utilslibrary.UserStateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewBindingTest {
    /**
     * Shared context for every inflater in these tests.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** The video detail item inflates from its aapt-built layout, and its like-hint stub inflates its own bound layout. */
    @Test
    public void videoItemBindingInflatesItsLayout() {
        ItemPaiDetailVideoListBinding binding = ItemPaiDetailVideoListBinding.inflate(LayoutInflater.from(context));

        // The root's class and id, and body sitting directly under the root, confirm the binding
        // came from the intended layout.
        assertTrue(binding.getRoot() instanceof ConstraintLayout);
        assertEquals(R.id.out_parent, binding.getRoot().getId());
        assertSame(binding.getRoot(), binding.body.getParent());
        assertTrue(binding.tvContent instanceof ExpandTextView);
        assertTrue(binding.videoLikeView instanceof VideoLikeView);
        assertTrue(binding.videoView instanceof AliyunRenderView);
        assertTrue(binding.tvLocation instanceof RTextView);
        assertTrue(binding.llSpeed instanceof RLinearLayout);
        assertTrue(binding.seekListPlayer instanceof AppCompatSeekBar);

        // ViewStub.inflate swaps the stub for its layout and returns the inflated view, which the
        // stub layout's own binding then binds.
        View hint = binding.stubLikeHint.inflate();
        StubPaiDetailVideoLikeHintBinding hintBinding = StubPaiDetailVideoLikeHintBinding.bind(hint);
        assertTrue(hintBinding.videoLikeHintView instanceof VideoLikeHintView);
    }

    /** One tab per page titled by the adapter; tapping a tab shows its page and the shown page's tab is selected. */
    @Test
    public void tabsFollowTheirViewPager() {
        FragmentHomeVideoListBinding binding = FragmentHomeVideoListBinding.inflate(LayoutInflater.from(context));
        ViewPager pager = binding.vpContent;
        // Three pages titled tab0 to tab2, so the strip below has three tabs.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return "tab" + position;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The page view is added to the container and returned as its own key, so
                // isViewFromObject can compare by identity.
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        QFSlidingTabLayout tabLayout = binding.tabLayout;
        // Attaching the pager builds one tab view per page from the adapter's titles.
        tabLayout.setViewPager(pager);
        // The strip's first child holds the tab views, one per page in page order.
        ViewGroup tabs = (ViewGroup) tabLayout.getChildAt(0);

        assertEquals(3, tabs.getChildCount());
        assertEquals("tab2", ((TextView) tabs.getChildAt(2)).getText().toString());
        // The pager starts on page 0, so the first tab is the selected one.
        assertTrue(tabs.getChildAt(0).isSelected());

        // Tapping a tab moves the pager to that page and selects the tab.
        tabs.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(2).isSelected());

        // Moving the pager directly also moves the selection, leaving only the current page's tab
        // selected.
        pager.setCurrentItem(1);
        assertTrue(tabs.getChildAt(1).isSelected());
        assertTrue(!tabs.getChildAt(2).isSelected());
    }

    /** A main tab's bar shows its module's tab name and tells its listener of a double tap (the page refreshes). */
    @Test
    public void mainTabBarShowsModuleAndHearsDoubleTap() {
        // Initialised before the bar is inflated.
        UserStateUtil.init(RuntimeEnvironment.getApplication());
        MainTabBar bar = FragmentHomeVideoList2Binding.inflate(LayoutInflater.from(context)).mainTabBar;
        Module module = new Module();
        module.setTab_name("Videos");
        // The bar shows the module's tab name in its title, which is its second child.
        bar.setModule(module);
        // One-element array so the lambda can increment the count.
        int[] doubleTaps = {0};
        bar.setOnDoubleClickListener(() -> doubleTaps[0]++);
        TextView title = (TextView) bar.getChildAt(1);
        assertEquals("Videos", title.getText().toString());

        // Two down/up taps 100ms apart, each lasting 20ms; close enough together that the listener
        // should fire once.
        long t = SystemClock.uptimeMillis();
        for (long at : new long[] {t, t + 100}) {
            bar.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 10, 10, 0));
            bar.dispatchTouchEvent(MotionEvent.obtain(at, at + 20, MotionEvent.ACTION_UP, 10, 10, 0));
        }
        assertEquals(1, doubleTaps[0]);
    }
}
