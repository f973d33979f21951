/*
 * Wraps one inflated layout, R.layout.activity_pay_dating, and holds a direct reference to each of
 * its required child views, so callers can reach them through final fields instead of repeated id
 * lookups. Control runs one way: either inflate overload inflates the layout and may attach it to
 * a parent, then hands the root to bind. bind finds every child by id under that root and passes
 * them all to the constructor. If any child is missing, bind throws instead of returning a partly
 * filled binding. Once built, the object only stores references; it never changes or configures
 * the views.
 */
package com.pelmevex.app85648.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app85648.R;
import com.qianfanyun.base.wedgit.CustomRecyclerView;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RLinearLayout;

/**
 * Every field is final and set once by the constructor, so a binding stays tied to the view tree
 * it was built from. A fresh binding is needed if that layout is inflated again.
 */
public final class ActivityPayDatingBinding implements ViewBinding {
  /**
   * Same object bind received, cast to FrameLayout. Every other field is a descendant found
   * beneath it.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * RImageView and the two RLinearLayout fields come from the qfui rlayout package. bind's typed
   * lookups require the layout to declare those exact classes, or a subclass of them, under these
   * ids.
   */
  @NonNull
  public final RImageView avatarImage;

  @NonNull
  public final ImageView checkAgreementImage;

  @NonNull
  public final ImageView openPayImage;

  @NonNull
  public final ImageView timeVipPayImage;

  @NonNull
  public final ImageView yearVipPayImage;

  @NonNull
  public final RLinearLayout timeVipDescLayout;

  @NonNull
  public final RLinearLayout yearVipDescLayout;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final LinearLayout timeVipPayLayout;

  @NonNull
  public final LinearLayout timeVipPriceLayout;

  @NonNull
  public final LinearLayout vipPayLayout;

  @NonNull
  public final LinearLayout yearVipPayLayout;

  @NonNull
  public final LinearLayout yearVipPriceLayout;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final RelativeLayout monthCardLayout;

  @NonNull
  public final RelativeLayout quarterCardLayout;

  @NonNull
  public final RelativeLayout time10CardLayout;

  @NonNull
  public final RelativeLayout time5CardLayout;

  @NonNull
  public final RelativeLayout timeCardLayout;

  @NonNull
  public final RelativeLayout yearCardLayout;

  /**
   * Only found, never set up here. The binding attaches no adapter or layout manager, so anything
   * shown in this list has to be supplied after binding.
   */
  @NonNull
  public final CustomRecyclerView yearVipDetailList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView agreementVipText;

  @NonNull
  public final TextView currentValidityTimeText;

  @NonNull
  public final TextView monthCardAveragePriceText;

  @NonNull
  public final TextView monthCardNameText;

  @NonNull
  public final TextView monthCardPriceText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numCardPrivilegesText;

  @NonNull
  public final TextView quarterCardAveragePriceText;

  @NonNull
  public final TextView quarterCardNameText;

  @NonNull
  public final TextView quarterCardPriceText;

  @NonNull
  public final TextView time10AveragePriceText;

  @NonNull
  public final TextView time10CardNameText;

  @NonNull
  public final TextView time10PriceText;

  @NonNull
  public final TextView time5AveragePriceText;

  @NonNull
  public final TextView time5CardNameText;

  @NonNull
  public final TextView time5PriceText;

  @NonNull
  public final TextView timeAveragePriceText;

  @NonNull
  public final TextView timeCardNameText;

  @NonNull
  public final TextView timePriceText;

  /**
   * The field names do not always mirror the resource ids. This one is read from
   * tv_timevip_pay_dating, and yearVipPayText below from tv_yearvip_pay_dating. Check the lookup
   * in bind before renaming a field or an id.
   */
  @NonNull
  public final TextView timeVipPayText;

  @NonNull
  public final TextView yearCardAveragePriceText;

  @NonNull
  public final TextView yearCardNameText;

  @NonNull
  public final TextView yearCardPriceText;

  @NonNull
  public final TextView yearVipPayText;

  /**
   * Performs no checks and no lookups of its own. The non-null guarantee comes from bind, which
   * only reaches this call after every lookup succeeded. Code that calls it directly must supply
   * the views itself.
   */
  public ActivityPayDatingBinding(@NonNull FrameLayout rootView, @NonNull RImageView avatarImage,
      @NonNull ImageView checkAgreementImage, @NonNull ImageView openPayImage,
      @NonNull ImageView timeVipPayImage, @NonNull ImageView yearVipPayImage,
      @NonNull RLinearLayout timeVipDescLayout, @NonNull RLinearLayout yearVipDescLayout,
      @NonNull LinearLayout menuLayout, @NonNull LinearLayout timeVipPayLayout,
      @NonNull LinearLayout timeVipPriceLayout, @NonNull LinearLayout vipPayLayout,
      @NonNull LinearLayout yearVipPayLayout, @NonNull LinearLayout yearVipPriceLayout,
      @NonNull RelativeLayout backLayout, @NonNull RelativeLayout monthCardLayout,
      @NonNull RelativeLayout quarterCardLayout, @NonNull RelativeLayout time10CardLayout,
      @NonNull RelativeLayout time5CardLayout, @NonNull RelativeLayout timeCardLayout,
      @NonNull RelativeLayout yearCardLayout, @NonNull CustomRecyclerView yearVipDetailList,
      @NonNull TextView titleText, @NonNull TextView agreementVipText,
      @NonNull TextView currentValidityTimeText, @NonNull TextView monthCardAveragePriceText,
      @NonNull TextView monthCardNameText, @NonNull TextView monthCardPriceText,
      @NonNull TextView nameText, @NonNull TextView numCardPrivilegesText,
      @NonNull TextView quarterCardAveragePriceText, @NonNull TextView quarterCardNameText,
      @NonNull TextView quarterCardPriceText, @NonNull TextView time10AveragePriceText,
      @NonNull TextView time10CardNameText, @NonNull TextView time10PriceText,
      @NonNull TextView time5AveragePriceText, @NonNull TextView time5CardNameText,
      @NonNull TextView time5PriceText, @NonNull TextView timeAveragePriceText,
      @NonNull TextView timeCardNameText, @NonNull TextView timePriceText,
      @NonNull TextView timeVipPayText, @NonNull TextView yearCardAveragePriceText,
      @NonNull TextView yearCardNameText, @NonNull TextView yearCardPriceText,
      @NonNull TextView yearVipPayText) {
    // Arguments are matched by position only, and most share the type TextView. Swapping two of
    // them at the call in bind would still compile but wire a field to the wrong view. The
    // parameter order here and the argument order there must be changed together.
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.checkAgreementImage = checkAgreementImage;
    this.openPayImage = openPayImage;
    this.timeVipPayImage = timeVipPayImage;
    this.yearVipPayImage = yearVipPayImage;
    this.timeVipDescLayout = timeVipDescLayout;
    this.yearVipDescLayout = yearVipDescLayout;
    this.menuLayout = menuLayout;
    this.timeVipPayLayout = timeVipPayLayout;
    this.timeVipPriceLayout = timeVipPriceLayout;
    this.vipPayLayout = vipPayLayout;
    this.yearVipPayLayout = yearVipPayLayout;
    this.yearVipPriceLayout = yearVipPriceLayout;
    this.backLayout = backLayout;
    this.monthCardLayout = monthCardLayout;
    this.quarterCardLayout = quarterCardLayout;
    this.time10CardLayout = time10CardLayout;
    this.time5CardLayout = time5CardLayout;
    this.timeCardLayout = timeCardLayout;
    this.yearCardLayout = yearCardLayout;
    this.yearVipDetailList = yearVipDetailList;
    this.titleText = titleText;
    this.agreementVipText = agreementVipText;
    this.currentValidityTimeText = currentValidityTimeText;
    this.monthCardAveragePriceText = monthCardAveragePriceText;
    this.monthCardNameText = monthCardNameText;
    this.monthCardPriceText = monthCardPriceText;
    this.nameText = nameText;
    this.numCardPrivilegesText = numCardPrivilegesText;
    this.quarterCardAveragePriceText = quarterCardAveragePriceText;
    this.quarterCardNameText = quarterCardNameText;
    this.quarterCardPriceText = quarterCardPriceText;
    this.time10AveragePriceText = time10AveragePriceText;
    this.time10CardNameText = time10CardNameText;
    this.time10PriceText = time10PriceText;
    this.time5AveragePriceText = time5AveragePriceText;
    this.time5CardNameText = time5CardNameText;
    this.time5PriceText = time5PriceText;
    this.timeAveragePriceText = timeAveragePriceText;
    this.timeCardNameText = timeCardNameText;
    this.timePriceText = timePriceText;
    this.timeVipPayText = timeVipPayText;
    this.yearCardAveragePriceText = yearCardAveragePriceText;
    this.yearCardNameText = yearCardNameText;
    this.yearCardPriceText = yearCardPriceText;
    this.yearVipPayText = yearVipPayText;
  }

  /**
   * Returns the stored root with its FrameLayout type kept, so callers get that type without
   * casting the ViewBinding result.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayDatingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no ViewGroup from which to build layout params for the
    // root element. As a result, that element's own layout_ attributes are not applied, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayDatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. Passing true would hand bind the parent, which it would then search and cast in
    // place of the inflated FrameLayout. The parent argument still supplies layout params even
    // though attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_pay_dating, parent, false);
    // Precondition: attachToParent true needs a non-null parent, because addView on a null parent
    // throws a NullPointerException. A null parent is only usable together with false.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView. If a required view is missing, the root has already
    // been added to the parent by the time bind throws.
    return bind(root);
  }

  /**
   * Works on any root, inflated here or elsewhere. It first runs all lookups, then casts the root
   * to FrameLayout. A root of another class therefore fails with a ClassCastException, and only
   * after every child was found.
   */
  @NonNull
  public static ActivityPayDatingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labeled block separates success from failure. Each failed lookup breaks out with id
    // still holding the id just tried. The success path returns from inside the block, so the code
    // after it only runs when some view was not found.
    missingId: {
      // Lookups run in a fixed order, and the first missing id stops the search. For example, if
      // iv_check_agreement_vip and tv_yearvip_pay_dating are both absent, the message names only
      // iv_check_agreement_vip, since it is checked second and the other last.
      id = R.id.iv_avatar_pay_dating;
      // findChildViewById is generic in its return type, so the type comes from the variable
      // assigned. If the layout holds a different view class under this id, the implicit cast
      // throws a ClassCastException rather than taking the missing-view branch.
      RImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iv_check_agreement_vip;
      ImageView checkAgreementImage = ViewBindings.findChildViewById(rootView, id);
      if (checkAgreementImage == null) {
        break missingId;
      }

      id = R.id.iv_openpay_dating;
      ImageView openPayImage = ViewBindings.findChildViewById(rootView, id);
      if (openPayImage == null) {
        break missingId;
      }

      id = R.id.iv_timevip_pay_dating;
      ImageView timeVipPayImage = ViewBindings.findChildViewById(rootView, id);
      if (timeVipPayImage == null) {
        break missingId;
      }

      id = R.id.iv_yearvip_pay_dating;
      ImageView yearVipPayImage = ViewBindings.findChildViewById(rootView, id);
      if (yearVipPayImage == null) {
        break missingId;
      }

      // The ll_des_ ids feed the two RLinearLayout fields. A plain LinearLayout declared under
      // these ids would not satisfy the RLinearLayout-typed lookup.
      id = R.id.ll_des_timevip;
      RLinearLayout timeVipDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeVipDescLayout == null) {
        break missingId;
      }

      id = R.id.ll_des_yearvip;
      RLinearLayout yearVipDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearVipDescLayout == null) {
        break missingId;
      }

      id = R.id.ll_menu_pay_dating;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.ll_timevip_pay_dating;
      LinearLayout timeVipPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeVipPayLayout == null) {
        break missingId;
      }

      id = R.id.ll_timevip_price_dating;
      LinearLayout timeVipPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeVipPriceLayout == null) {
        break missingId;
      }

      id = R.id.ll_vip_pay_dating;
      LinearLayout vipPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipPayLayout == null) {
        break missingId;
      }

      id = R.id.ll_yearvip_pay_dating;
      LinearLayout yearVipPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearVipPayLayout == null) {
        break missingId;
      }

      id = R.id.ll_yearvip_price_dating;
      LinearLayout yearVipPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearVipPriceLayout == null) {
        break missingId;
      }

      // From here the RelativeLayout lookups run. The field names drop the rl_ prefix and reorder
      // words: rl_time10_card becomes time10CardLayout.
      id = R.id.rl_back_pay_dating;
      RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.rl_month_card;
      RelativeLayout monthCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthCardLayout == null) {
        break missingId;
      }

      id = R.id.rl_quarter_card;
      RelativeLayout quarterCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (quarterCardLayout == null) {
        break missingId;
      }

      id = R.id.rl_time10_card;
      RelativeLayout time10CardLayout = ViewBindings.findChildViewById(rootView, id);
      if (time10CardLayout == null) {
        break missingId;
      }

      id = R.id.rl_time5_card;
      RelativeLayout time5CardLayout = ViewBindings.findChildViewById(rootView, id);
      if (time5CardLayout == null) {
        break missingId;
      }

      id = R.id.rl_time_card;
      RelativeLayout timeCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeCardLayout == null) {
        break missingId;
      }

      id = R.id.rl_year_card;
      RelativeLayout yearCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearCardLayout == null) {
        break missingId;
      }

      // The CustomRecyclerView type comes from com.qianfanyun.base.wedgit. A standard RecyclerView
      // under this id would fail the cast.
      id = R.id.rv_yearvip_detail;
      CustomRecyclerView yearVipDetailList = ViewBindings.findChildViewById(rootView, id);
      if (yearVipDetailList == null) {
        break missingId;
      }

      // The TextView lookups start here and make up the rest of the sequence. A TextView subclass
      // in the layout still matches, since the cast only requires TextView.
      id = R.id.title_pay_dating;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_agreement_vip;
      TextView agreementVipText = ViewBindings.findChildViewById(rootView, id);
      if (agreementVipText == null) {
        break missingId;
      }

      id = R.id.tv_current_validity_time;
      TextView currentValidityTimeText = ViewBindings.findChildViewById(rootView, id);
      if (currentValidityTimeText == null) {
        break missingId;
      }

      // Mixed-case ids such as tv_monthCard_monthlyAverage_price are referenced exactly as
      // written. They map to the shorter field monthCardAveragePriceText, and likewise for the
      // quarter and year card prices.
      id = R.id.tv_monthCard_monthlyAverage_price;
      TextView monthCardAveragePriceText = ViewBindings.findChildViewById(rootView, id);
      if (monthCardAveragePriceText == null) {
        break missingId;
      }

      id = R.id.tv_month_card_name;
      TextView monthCardNameText = ViewBindings.findChildViewById(rootView, id);
      if (monthCardNameText == null) {
        break missingId;
      }

      id = R.id.tv_monthCard_price;
      TextView monthCardPriceText = ViewBindings.findChildViewById(rootView, id);
      if (monthCardPriceText == null) {
        break missingId;
      }

      id = R.id.tv_name_pay_dating;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_num_card_pay_privileges;
      TextView numCardPrivilegesText = ViewBindings.findChildViewById(rootView, id);
      if (numCardPrivilegesText == null) {
        break missingId;
      }

      id = R.id.tv_quarterCard_monthlyAverage_price;
      TextView quarterCardAveragePriceText = ViewBindings.findChildViewById(rootView, id);
      if (quarterCardAveragePriceText == null) {
        break missingId;
      }

      id = R.id.tv_quarter_card_name;
      TextView quarterCardNameText = ViewBindings.findChildViewById(rootView, id);
      if (quarterCardNameText == null) {
        break missingId;
      }

      id = R.id.tv_quarterCard_price;
      TextView quarterCardPriceText = ViewBindings.findChildViewById(rootView, id);
      if (quarterCardPriceText == null) {
        break missingId;
      }

      id = R.id.tv_time10_average_price;
      TextView time10AveragePriceText = ViewBindings.findChildViewById(rootView, id);
      if (time10AveragePriceText == null) {
        break missingId;
      }

      id = R.id.tv_time10_card_name;
      TextView time10CardNameText = ViewBindings.findChildViewById(rootView, id);
      if (time10CardNameText == null) {
        break missingId;
      }

      id = R.id.tv_time10_price;
      TextView time10PriceText = ViewBindings.findChildViewById(rootView, id);
      if (time10PriceText == null) {
        break missingId;
      }

      id = R.id.tv_time5_average_price;
      TextView time5AveragePriceText = ViewBindings.findChildViewById(rootView, id);
      if (time5AveragePriceText == null) {
        break missingId;
      }

      id = R.id.tv_time5_card_name;
      TextView time5CardNameText = ViewBindings.findChildViewById(rootView, id);
      if (time5CardNameText == null) {
        break missingId;
      }

      id = R.id.tv_time5_price;
      TextView time5PriceText = ViewBindings.findChildViewById(rootView, id);
      if (time5PriceText == null) {
        break missingId;
      }

      id = R.id.tv_time_average_price;
      TextView timeAveragePriceText = ViewBindings.findChildViewById(rootView, id);
      if (timeAveragePriceText == null) {
        break missingId;
      }

      id = R.id.tv_time_card_name;
      TextView timeCardNameText = ViewBindings.findChildViewById(rootView, id);
      if (timeCardNameText == null) {
        break missingId;
      }

      id = R.id.tv_time_price;
      TextView timePriceText = ViewBindings.findChildViewById(rootView, id);
      if (timePriceText == null) {
        break missingId;
      }

      id = R.id.tv_timevip_pay_dating;
      TextView timeVipPayText = ViewBindings.findChildViewById(rootView, id);
      if (timeVipPayText == null) {
        break missingId;
      }

      id = R.id.tv_yearCard_monthlyAverage_price;
      TextView yearCardAveragePriceText = ViewBindings.findChildViewById(rootView, id);
      if (yearCardAveragePriceText == null) {
        break missingId;
      }

      id = R.id.tv_year_card_name;
      TextView yearCardNameText = ViewBindings.findChildViewById(rootView, id);
      if (yearCardNameText == null) {
        break missingId;
      }

      id = R.id.tv_yearCard_price;
      TextView yearCardPriceText = ViewBindings.findChildViewById(rootView, id);
      if (yearCardPriceText == null) {
        break missingId;
      }

      // Last lookup. Reaching past it means every field below was found non-null, which is what
      // allows the constructor call to skip any further checks.
      id = R.id.tv_yearvip_pay_dating;
      TextView yearVipPayText = ViewBindings.findChildViewById(rootView, id);
      if (yearVipPayText == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups. The argument list has to stay in the
      // constructor's parameter order, including the ordering among the same-typed TextViews.
      return new ActivityPayDatingBinding((FrameLayout) rootView, avatarImage, checkAgreementImage,
          openPayImage, timeVipPayImage, yearVipPayImage, timeVipDescLayout, yearVipDescLayout,
          menuLayout, timeVipPayLayout, timeVipPriceLayout, vipPayLayout, yearVipPayLayout,
          yearVipPriceLayout, backLayout, monthCardLayout, quarterCardLayout, time10CardLayout,
          time5CardLayout, timeCardLayout, yearCardLayout, yearVipDetailList, titleText,
          agreementVipText, currentValidityTimeText, monthCardAveragePriceText, monthCardNameText,
          monthCardPriceText, nameText, numCardPrivilegesText, quarterCardAveragePriceText,
          quarterCardNameText, quarterCardPriceText, time10AveragePriceText, time10CardNameText,
          time10PriceText, time5AveragePriceText, time5CardNameText, time5PriceText,
          timeAveragePriceText, timeCardNameText, timePriceText, timeVipPayText,
          yearCardAveragePriceText, yearCardNameText, yearCardPriceText, yearVipPayText);
    }
    // Runs only after a break from the block above. getResourceName turns the failed id into its
    // full package:type/entry name, for example one ending in id/rl_back_pay_dating. That method
    // itself throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown exception is unchecked, so neither bind nor the inflate overloads declare it. It
    // reports only the single id where the lookup sequence stopped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
