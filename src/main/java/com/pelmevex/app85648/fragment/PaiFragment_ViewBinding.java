// Binds PaiFragment's views (its @BindView fields), as ButterKnife's generated binding does.
package com.pelmevex.app85648.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app85648.R;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.pelmevex.app85648.wedgit.CircleIndicator;
import com.pelmevex.app85648.wedgit.CyclePaiViewPager;
import com.pelmevex.app85648.wedgit.DoubleTapTextView;
import com.pelmevex.app85648.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app85648.wedgit.PaiViewPager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableLayout;

/**
 * Pairs one PaiFragment with one inflated view tree: the constructor fills thirty-two fields in
 * one pass and unbind clears the same thirty-two, so a field added to one list has to be added to
 * the other. Unlike a binding with click handlers, none of these views gets a listener here, so
 * unbind has only fields to clear.
 */
public class PaiFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses null here to reject a second call.
     */
    private PaiFragment target;

    @UiThread
    public PaiFragment_ViewBinding(PaiFragment target, View source) {
        this.target = target;
        target.paifragment_tool_bar = Utils.findRequiredViewAsType(source, R.id.paifragment_tool_bar, "field 'paifragment_tool_bar'", Toolbar.class);
        // Field and id names often differ (imv_pai uses publish_pai, tabHold uses block_68,
        // dividerBlock uses block_14, dividerRecommend uses block_1), so match the id argument,
        // not the field name, when editing the layout.
        target.imv_pai = Utils.findRequiredViewAsType(source, R.id.publish_pai, "field 'imv_pai'", SimpleDraweeView.class);
        target.tvPai = Utils.findRequiredViewAsType(source, R.id.tv_pai, "field 'tvPai'", DoubleTapTextView.class);
        target.sdv_icon_pai = Utils.findRequiredViewAsType(source, R.id.sdv_icon_pai, "field 'sdv_icon_pai'", SimpleDraweeView.class);
        target.slRoot = Utils.findRequiredViewAsType(source, R.id.sl_root, "field 'slRoot'", ScrollableLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_pai, "field 'viewPager'", PaiViewPager.class);
        // tabHold is declared as a plain View, so a view of any class with this id passes the type
        // check.
        target.tabHold = Utils.findRequiredViewAsType(source, R.id.block_68, "field 'tabHold'", View.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_pager_strip, "field 'tabLayout'", PagerSlidingTabStrip.class);
        target.llHeaderContainer = Utils.findRequiredViewAsType(source, R.id.ll_header_container, "field 'llHeaderContainer'", LinearLayout.class);
        target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
        target.rlAd = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'rlAd'", RelativeLayout.class);
        target.cycleViewPager = Utils.findRequiredViewAsType(source, R.id.cycle_pai, "field 'cycleViewPager'", CyclePaiViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
        target.llBlock = Utils.findRequiredViewAsType(source, R.id.ll_block, "field 'llBlock'", LinearLayout.class);
        target.dividerBlock = Utils.findRequiredViewAsType(source, R.id.block_14, "field 'dividerBlock'", View.class);
        target.rlBlockFriend = Utils.findRequiredViewAsType(source, R.id.rl_block_friend, "field 'rlBlockFriend'", RelativeLayout.class);
        target.rlBlockTopic = Utils.findRequiredViewAsType(source, R.id.rl_block_topic, "field 'rlBlockTopic'", RelativeLayout.class);
        target.rlBlockNearby = Utils.findRequiredViewAsType(source, R.id.rl_block_nearby, "field 'rlBlockNearby'", RelativeLayout.class);
        target.rlBlockTalent = Utils.findRequiredViewAsType(source, R.id.rl_block_talent, "field 'rlBlockTalent'", RelativeLayout.class);
        target.llRecommendTopic = Utils.findRequiredViewAsType(source, R.id.ll_recommend_top, "field 'llRecommendTopic'", LinearLayout.class);
        target.dividerRecommend = Utils.findRequiredViewAsType(source, R.id.block_1, "field 'dividerRecommend'", View.class);
        target.llRecommendHot = Utils.findRequiredViewAsType(source, R.id.ll_recommend_hot, "field 'llRecommendHot'", LinearLayout.class);
        target.rlDayHotTop = Utils.findRequiredViewAsType(source, R.id.rl_recommend_hot_top, "field 'rlDayHotTop'", RelativeLayout.class);
        // This binding sets no adapter or layout manager on either RecyclerView; it only hands the
        // two lists to the fragment.
        target.rvHot = Utils.findRequiredViewAsType(source, R.id.rv_recommend_hot, "field 'rvHot'", RecyclerView.class);
        target.dividerTab = Utils.findRequiredViewAsType(source, R.id.block_2, "field 'dividerTab'", View.class);
        // Like every lookup here these are required, so a layout without rl_upload or
        // tv_upload_size cannot be bound at all.
        target.rlUpload = Utils.findRequiredViewAsType(source, R.id.rl_upload, "field 'rlUpload'", RelativeLayout.class);
        target.tvUploadSize = Utils.findRequiredViewAsType(source, R.id.tv_upload_size, "field 'tvUploadSize'", TextView.class);
        target.rlRecommendTopicTop = Utils.findRequiredViewAsType(source, R.id.rl_block_topic_top, "field 'rlRecommendTopicTop'", RelativeLayout.class);
        target.rvTopic = Utils.findRequiredViewAsType(source, R.id.rv_block_topic, "field 'rvTopic'", RecyclerView.class);
        target.imvRedPoint = Utils.findRequiredViewAsType(source, R.id.imv_red_point, "field 'imvRedPoint'", ImageView.class);
        // The last field bound; its matching clear is also the last line of unbind, which keeps
        // the two lists easy to compare.
        target.rl_block_meet = Utils.findRequiredViewAsType(source, R.id.rl_block_meet, "field 'rl_block_meet'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local before nulling the field, so the fragment's fields can
        // still be cleared afterwards.
        PaiFragment target = this.target;
        // A repeated unbind throws instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling each field releases the old view tree even though the fragment object may
        // outlive it.
        target.paifragment_tool_bar = null;
        target.imv_pai = null;
        target.tvPai = null;
        target.sdv_icon_pai = null;
        target.slRoot = null;
        target.swipeRefreshLayout = null;
        target.viewPager = null;
        target.tabHold = null;
        target.tabLayout = null;
        target.llHeaderContainer = null;
        target.llHeader = null;
        target.rlAd = null;
        target.cycleViewPager = null;
        target.indicator = null;
        target.llBlock = null;
        target.dividerBlock = null;
        target.rlBlockFriend = null;
        target.rlBlockTopic = null;
        target.rlBlockNearby = null;
        target.rlBlockTalent = null;
        target.llRecommendTopic = null;
        target.dividerRecommend = null;
        target.llRecommendHot = null;
        target.rlDayHotTop = null;
        target.rvHot = null;
        target.dividerTab = null;
        target.rlUpload = null;
        target.tvUploadSize = null;
        target.rlRecommendTopicTop = null;
        target.rvTopic = null;
        target.imvRedPoint = null;
        target.rl_block_meet = null;
    }
}
