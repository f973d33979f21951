/*
 * Butterknife binder for ZhiBuListFragment: the constructor looks up each annotated view by id in
 * the inflated layout and assigns it to the fragment's field, and unbind clears those fields
 * again. findRequiredViewAsType throws IllegalStateException when an id is missing or the view has
 * another type, so the layout must contain all eight views with matching classes.
 */
package com.pelmevex.app85648.fragment.circle;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app85648.R;
import com.qianfanyun.base.wedgit.MainTabBar.MainTabBar;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

public class ZhiBuListFragment_ViewBinding implements Unbinder {
  public ZhiBuListFragment target;

  @UiThread
  public ZhiBuListFragment_ViewBinding(ZhiBuListFragment target, View source) {
    this.target = target;

    target.mainTabBar = Utils.findRequiredViewAsType(source, R.id.mainTabBar, "field 'mainTabBar'", MainTabBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", PullRefreshRecycleView.class);
    target.rlSearchBar = Utils.findRequiredViewAsType(source, R.id.rl_search_bar, "field 'rlSearchBar'", RelativeLayout.class);
    target.editContactsName = Utils.findRequiredViewAsType(source, R.id.edit_contacts_name, "field 'editContactsName'", EditText.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.rlRealSearch = Utils.findRequiredViewAsType(source, R.id.rl_real_search, "field 'rlRealSearch'", RelativeLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhiBuListFragment target = this.target;
    // Clearing target first makes unbind single-use, so a second call throws instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its view without holding the old views; any use
    // of them after unbind throws NullPointerException.
    target.mainTabBar = null;
    target.recyclerView = null;
    target.rlSearchBar = null;
    target.editContactsName = null;
    target.cancel = null;
    target.rlRealSearch = null;
    target.rootView = null;
    target.rl_back = null;
  }
}
