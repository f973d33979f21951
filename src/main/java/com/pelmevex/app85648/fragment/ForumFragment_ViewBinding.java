/*
 * Binds thirteen views from a fragment's inflated layout onto fields of a ForumFragment, and later
 * clears them. The constructor looks up each view by id under the given root view and casts it to
 * the field's declared type. unbind then drops the held fragment reference and sets every bound
 * field to null. Construction must come before unbind, and unbind succeeds only once per binding.
 */
package com.pelmevex.app85648.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.wedgit.CircleIndicator;
import com.pelmevex.app85648.wedgit.DoubleTapRelativeLayout;
import com.pelmevex.app85648.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app85648.wedgit.PaiViewPager;
import com.pelmevex.app85648.wedgit.QFSwipeRefreshLayout;
import com.pelmevex.app85648.wedgit.QfRelativeLayout;
import com.pelmevex.app85648.wedgit.WrapContentHeightViewPager;
import com.facebook.drawee.view.SimpleDraweeView;

import ru.noties.scrollable.ScrollableLayout;

public class ForumFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; null afterwards marks the bindings as
   * cleared.
   */
  private ForumFragment target;

  /**
   * source must be the root that contains every id below; a missing id, or a view of a different
   * class than expected, makes the lookup throw, so layout and fields must change together.
   */
  public ForumFragment_ViewBinding(ForumFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType takes the root view, the view id, a field description and the
    // expected class; the description names the field, so keep it matching the field when renaming.
    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
    target.sdv_icon = Utils.findRequiredViewAsType(source, R.id.sdv_icon, "field 'sdv_icon'", SimpleDraweeView.class);
    target.imv_publish = Utils.findRequiredViewAsType(source, R.id.imv_publish, "field 'imv_publish'", SimpleDraweeView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", QFSwipeRefreshLayout.class);
    target.rl_search_forum = Utils.findRequiredViewAsType(source, R.id.rl_search_forum, "field 'rl_search_forum'", RelativeLayout.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", QfRelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", WrapContentHeightViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circleIndicator, "field 'circleIndicator'", CircleIndicator.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", PaiViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", PagerSlidingTabStrip.class);
    target.sl_root = Utils.findRequiredViewAsType(source, R.id.sl_root, "field 'sl_root'", ScrollableLayout.class);
    target.ll_header = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'll_header'", LinearLayout.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", DoubleTapRelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The reference is read into a local before the field is nulled, so a second unbind call finds
    // null and throws instead of silently clearing twice.
    ForumFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment's view fields are null, so any code touching them must
    // run before unbind or after a new binding is created.
    target.tool_bar = null;
    target.sdv_icon = null;
    target.imv_publish = null;
    target.swipeRefreshLayout = null;
    target.rl_search_forum = null;
    target.rl_content = null;
    target.viewPager = null;
    target.circleIndicator = null;
    target.vp_content = null;
    target.tabLayout = null;
    target.sl_root = null;
    target.ll_header = null;
    target.rl_top = null;
  }
}
