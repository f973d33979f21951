/*
 * Binds and releases the GiftDialog view fields marked with @BindView. The constructor looks up
 * each id in the inflated view and stores the result in the matching field; unbind clears them
 * all.
 */
package com.pelmevex.app85648.wedgit.dialog.gift;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.wedgit.CircleIndicator;

public class GiftDialog_ViewBinding implements Unbinder {
  private GiftDialog target;

  public GiftDialog_ViewBinding(GiftDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or its view has a different type; the
    // string names the field in that error.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circleIndicator, "field 'circleIndicator'", CircleIndicator.class);
    target.tvRest = Utils.findRequiredViewAsType(source, R.id.tv_rest, "field 'tvRest'", TextView.class);
    target.rlReduce = Utils.findRequiredViewAsType(source, R.id.rl_reduce, "field 'rlReduce'", RelativeLayout.class);
    target.imvReduce = Utils.findRequiredViewAsType(source, R.id.imv_reduce, "field 'imvReduce'", ImageView.class);
    target.tvGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'tvGiftNum'", TextView.class);
    target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    target.imvAdd = Utils.findRequiredViewAsType(source, R.id.imv_add, "field 'imvAdd'", ImageView.class);
    target.btnGive = Utils.findRequiredViewAsType(source, R.id.btn_give, "field 'btnGive'", Button.class);
  }

  @Override
  public void unbind() {
    // The target is cleared first, so a second unbind throws IllegalStateException instead of
    // running again. Nulling the fields drops the dialog's references to its views.
    GiftDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.viewpager = null;
    target.circleIndicator = null;
    target.tvRest = null;
    target.rlReduce = null;
    target.imvReduce = null;
    target.tvGiftNum = null;
    target.rlAdd = null;
    target.imvAdd = null;
    target.btnGive = null;
  }
}
