/*
 * Maps the wallet detail screen layout to typed view references for buttons, text, icons, section
 * layouts, a toolbar and a swipe-to-refresh container. inflate loads the layout without attaching
 * it, adds it to a parent if asked, and hands the view to bind. bind resolves forty-four children
 * by id in a fixed order. The first missing child ends the walk with a NullPointerException that
 * names its id. Only when every lookup succeeds does bind call the constructor, which stores the
 * references in final fields. The root LinearLayout is kept twice, as root and as container.
 */
package com.pelmevex.app85648.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app85648.R;

public final class ActivityMyWalletDetailBinding implements ViewBinding {
    /**
     * Same object as container, because bind passes the root view into both constructor
     * parameters.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button purchaseButton;

    @NonNull
    public final Button rechargeButton;

    @NonNull
    public final Button cashOutButton;

    @NonNull
    public final Button withdrawalButton;

    @NonNull
    public final ConstraintLayout rebateLayout;

    @NonNull
    public final ConstraintLayout redPacketRecordLayout;

    @NonNull
    public final TextView rebateDescription;

    /**
     * balanceIcon1, goldIcon1 and the other fields ending in 1 are bound to their own ids, which
     * also end in 1. They are distinct views from the unnumbered ones and are checked separately,
     * so both members of each pair must exist in the layout.
     */
    @NonNull
    public final ImageView balanceIcon;

    @NonNull
    public final ImageView balanceIcon1;

    @NonNull
    public final ImageView goldIcon;

    @NonNull
    public final ImageView goldIcon1;

    @NonNull
    public final ImageView rewardGoldIcon;

    /**
     * line and line2 are held only as View, so any view class under those ids is accepted.
     */
    @NonNull
    public final View line;

    @NonNull
    public final View line2;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout goldCenterLayout;

    @NonNull
    public final LinearLayout goldMallLayout;

    @NonNull
    public final LinearLayout tipsLayout;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RelativeLayout balanceLayout;

    @NonNull
    public final RelativeLayout finishLayout;

    @NonNull
    public final RelativeLayout goldLayout;

    @NonNull
    public final RelativeLayout jingliGoldLayout;

    @NonNull
    public final RelativeLayout walletLayout;

    /**
     * Bound to R.id.swiperefreshlayout. This class only checks that the view exists; it attaches
     * no refresh behaviour.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView assetDetailText;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final TextView balanceText1;

    @NonNull
    public final TextView balanceTitle;

    @NonNull
    public final TextView balanceTitle1;

    @NonNull
    public final TextView consumptionDetailText;

    @NonNull
    public final TextView goldText;

    @NonNull
    public final TextView goldText1;

    @NonNull
    public final TextView goldCenterText;

    @NonNull
    public final TextView goldMallText;

    @NonNull
    public final TextView goldTitle;

    @NonNull
    public final TextView goldTitle1;

    @NonNull
    public final TextView rewardGoldText;

    @NonNull
    public final TextView rewardGoldTitle;

    /**
     * Held as an ImageView, so the view found under R.id.tv_jiangli_question must be an ImageView
     * or a subclass of it. Any other class makes bind fail with ClassCastException.
     */
    @NonNull
    public final ImageView rewardQuestionIcon;

    @NonNull
    public final TextView rebateText;

    @NonNull
    public final TextView rewardDetailText;

    @NonNull
    public final TextView tipsText;

    @NonNull
    public final TextView titleText;

    public ActivityMyWalletDetailBinding(@NonNull LinearLayout root, @NonNull Button purchaseButton, @NonNull Button rechargeButton, @NonNull Button cashOutButton, @NonNull Button withdrawalButton, @NonNull ConstraintLayout rebateLayout, @NonNull ConstraintLayout redPacketRecordLayout, @NonNull TextView rebateDescription, @NonNull ImageView balanceIcon, @NonNull ImageView balanceIcon1, @NonNull ImageView goldIcon, @NonNull ImageView goldIcon1, @NonNull ImageView rewardGoldIcon, @NonNull View line, @NonNull View line2, @NonNull LinearLayout bottomLayout, @NonNull LinearLayout goldCenterLayout, @NonNull LinearLayout goldMallLayout, @NonNull LinearLayout tipsLayout, @NonNull LinearLayout container, @NonNull RelativeLayout balanceLayout, @NonNull RelativeLayout finishLayout, @NonNull RelativeLayout goldLayout, @NonNull RelativeLayout jingliGoldLayout, @NonNull RelativeLayout walletLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar, @NonNull TextView assetDetailText, @NonNull TextView balanceText, @NonNull TextView balanceText1, @NonNull TextView balanceTitle, @NonNull TextView balanceTitle1, @NonNull TextView consumptionDetailText, @NonNull TextView goldText, @NonNull TextView goldText1, @NonNull TextView goldCenterText, @NonNull TextView goldMallText, @NonNull TextView goldTitle, @NonNull TextView goldTitle1, @NonNull TextView rewardGoldText, @NonNull TextView rewardGoldTitle, @NonNull ImageView rewardQuestionIcon, @NonNull TextView rebateText, @NonNull TextView rewardDetailText, @NonNull TextView tipsText, @NonNull TextView titleText) {
        this.root = root;
        this.purchaseButton = purchaseButton;
        this.rechargeButton = rechargeButton;
        this.cashOutButton = cashOutButton;
        this.withdrawalButton = withdrawalButton;
        this.rebateLayout = rebateLayout;
        this.redPacketRecordLayout = redPacketRecordLayout;
        this.rebateDescription = rebateDescription;
        this.balanceIcon = balanceIcon;
        this.balanceIcon1 = balanceIcon1;
        this.goldIcon = goldIcon;
        this.goldIcon1 = goldIcon1;
        this.rewardGoldIcon = rewardGoldIcon;
        this.line = line;
        this.line2 = line2;
        this.bottomLayout = bottomLayout;
        this.goldCenterLayout = goldCenterLayout;
        this.goldMallLayout = goldMallLayout;
        this.tipsLayout = tipsLayout;
        this.container = container;
        this.balanceLayout = balanceLayout;
        this.finishLayout = finishLayout;
        this.goldLayout = goldLayout;
        this.jingliGoldLayout = jingliGoldLayout;
        this.walletLayout = walletLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
        this.assetDetailText = assetDetailText;
        this.balanceText = balanceText;
        this.balanceText1 = balanceText1;
        this.balanceTitle = balanceTitle;
        this.balanceTitle1 = balanceTitle1;
        this.consumptionDetailText = consumptionDetailText;
        this.goldText = goldText;
        this.goldText1 = goldText1;
        this.goldCenterText = goldCenterText;
        this.goldMallText = goldMallText;
        this.goldTitle = goldTitle;
        this.goldTitle1 = goldTitle1;
        this.rewardGoldText = rewardGoldText;
        this.rewardGoldTitle = rewardGoldTitle;
        this.rewardQuestionIcon = rewardQuestionIcon;
        this.rebateText = rebateText;
        this.rewardDetailText = rewardDetailText;
        this.tipsText = tipsText;
        this.titleText = titleText;
    }

    /**
     * Returns the view that bind received, which is the same object held in container.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no parent-derived layout params and is not
     * attached anywhere.
     */
    @NonNull
    public static ActivityMyWalletDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyWalletDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, and attachment is handled by the branch below. With a
        // parent, the inflated root still receives layout params that match that parent.
        View root = inflater.inflate(R.layout.activity_my_wallet_detail, parent, false);
        // A true flag with a null parent throws a NullPointerException at addView, before bind
        // runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds the required ids. It throws a NullPointerException for
     * the first missing id, and ClassCastException if a view has the wrong class or a root that is
     * not a LinearLayout reaches the cast.
     */
    @NonNull
    public static ActivityMyWalletDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Each failed check breaks out of this labeled block, so control skips the return and
        // reaches the message code with id still set to the failing lookup.
        missingId: {
            // Lookups run in this order, so only the first missing view is reported. For example,
            // with both btn_recharge and tv_title absent, the message names btn_recharge.
            id = R.id.btn_purchase;
            // findChildViewById is generic, so assigning its result to Button inserts a cast; a
            // view of an unrelated class under this id throws ClassCastException here.
            Button purchaseButton = ViewBindings.findChildViewById(rootView, id);
            if (purchaseButton == null) {
                break missingId;
            }

            id = R.id.btn_recharge;
            Button rechargeButton = ViewBindings.findChildViewById(rootView, id);
            if (rechargeButton == null) {
                break missingId;
            }

            id = R.id.btn_tixian;
            Button cashOutButton = ViewBindings.findChildViewById(rootView, id);
            if (cashOutButton == null) {
                break missingId;
            }

            id = R.id.btn_withdrawal;
            Button withdrawalButton = ViewBindings.findChildViewById(rootView, id);
            if (withdrawalButton == null) {
                break missingId;
            }

            id = R.id.cl_rebate;
            ConstraintLayout rebateLayout = ViewBindings.findChildViewById(rootView, id);
            if (rebateLayout == null) {
                break missingId;
            }

            id = R.id.cl_red_packet_record;
            ConstraintLayout redPacketRecordLayout = ViewBindings.findChildViewById(rootView, id);
            if (redPacketRecordLayout == null) {
                break missingId;
            }

            id = R.id.des_rebate;
            TextView rebateDescription = ViewBindings.findChildViewById(rootView, id);
            if (rebateDescription == null) {
                break missingId;
            }

            id = R.id.iv_balance;
            ImageView balanceIcon = ViewBindings.findChildViewById(rootView, id);
            if (balanceIcon == null) {
                break missingId;
            }

            id = R.id.iv_balance1;
            ImageView balanceIcon1 = ViewBindings.findChildViewById(rootView, id);
            if (balanceIcon1 == null) {
                break missingId;
            }

            id = R.id.iv_gold;
            ImageView goldIcon = ViewBindings.findChildViewById(rootView, id);
            if (goldIcon == null) {
                break missingId;
            }

            id = R.id.iv_gold1;
            ImageView goldIcon1 = ViewBindings.findChildViewById(rootView, id);
            if (goldIcon1 == null) {
                break missingId;
            }

            id = R.id.iv_jiangli_gold;
            ImageView rewardGoldIcon = ViewBindings.findChildViewById(rootView, id);
            if (rewardGoldIcon == null) {
                break missingId;
            }

            // Because this lookup is declared as View, no cast can fail; only absence of R.id.line
            // stops the walk.
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.ll_gold_center;
            LinearLayout goldCenterLayout = ViewBindings.findChildViewById(rootView, id);
            if (goldCenterLayout == null) {
                break missingId;
            }

            id = R.id.ll_gold_mall;
            LinearLayout goldMallLayout = ViewBindings.findChildViewById(rootView, id);
            if (goldMallLayout == null) {
                break missingId;
            }

            id = R.id.ll_tips;
            LinearLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
            if (tipsLayout == null) {
                break missingId;
            }

            // The root cast sits between the ll_tips and rl_balance lookups. For a root that is
            // not a LinearLayout, any missing view before this point is reported first as a
            // NullPointerException. Once past here, such a root throws ClassCastException instead.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.rl_balance;
            RelativeLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
            if (balanceLayout == null) {
                break missingId;
            }

            // R.id.rl_finish and R.id.tool_bar are the same id constants the shipping-address
            // binding uses. Lookups stay within this rootView, so a shared id does not pick up
            // views from another layout.
            id = R.id.rl_finish;
            RelativeLayout finishLayout = ViewBindings.findChildViewById(rootView, id);
            if (finishLayout == null) {
                break missingId;
            }

            id = R.id.rl_gold;
            RelativeLayout goldLayout = ViewBindings.findChildViewById(rootView, id);
            if (goldLayout == null) {
                break missingId;
            }

            id = R.id.rl_jingli_gold;
            RelativeLayout jingliGoldLayout = ViewBindings.findChildViewById(rootView, id);
            if (jingliGoldLayout == null) {
                break missingId;
            }

            id = R.id.rl_wallet;
            RelativeLayout walletLayout = ViewBindings.findChildViewById(rootView, id);
            if (walletLayout == null) {
                break missingId;
            }

            id = R.id.swiperefreshlayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_asset_detail;
            TextView assetDetailText = ViewBindings.findChildViewById(rootView, id);
            if (assetDetailText == null) {
                break missingId;
            }

            id = R.id.tv_balance;
            TextView balanceText = ViewBindings.findChildViewById(rootView, id);
            if (balanceText == null) {
                break missingId;
            }

            id = R.id.tv_balance1;
            TextView balanceText1 = ViewBindings.findChildViewById(rootView, id);
            if (balanceText1 == null) {
                break missingId;
            }

            id = R.id.tv_balance_title;
            TextView balanceTitle = ViewBindings.findChildViewById(rootView, id);
            if (balanceTitle == null) {
                break missingId;
            }

            id = R.id.tv_balance_title1;
            TextView balanceTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (balanceTitle1 == null) {
                break missingId;
            }

            id = R.id.tv_consumption_detail;
            TextView consumptionDetailText = ViewBindings.findChildViewById(rootView, id);
            if (consumptionDetailText == null) {
                break missingId;
            }

            id = R.id.tv_gold;
            TextView goldText = ViewBindings.findChildViewById(rootView, id);
            if (goldText == null) {
                break missingId;
            }

            id = R.id.tv_gold1;
            TextView goldText1 = ViewBindings.findChildViewById(rootView, id);
            if (goldText1 == null) {
                break missingId;
            }

            id = R.id.tv_gold_center;
            TextView goldCenterText = ViewBindings.findChildViewById(rootView, id);
            if (goldCenterText == null) {
                break missingId;
            }

            id = R.id.tv_gold_mall;
            TextView goldMallText = ViewBindings.findChildViewById(rootView, id);
            if (goldMallText == null) {
                break missingId;
            }

            id = R.id.tv_gold_title;
            TextView goldTitle = ViewBindings.findChildViewById(rootView, id);
            if (goldTitle == null) {
                break missingId;
            }

            id = R.id.tv_gold_title1;
            TextView goldTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (goldTitle1 == null) {
                break missingId;
            }

            id = R.id.tv_jiangli_gold;
            TextView rewardGoldText = ViewBindings.findChildViewById(rootView, id);
            if (rewardGoldText == null) {
                break missingId;
            }

            id = R.id.tv_jiangli_gold_title;
            TextView rewardGoldTitle = ViewBindings.findChildViewById(rootView, id);
            if (rewardGoldTitle == null) {
                break missingId;
            }

            // An ImageView is expected here even though the id carries a tv_ prefix; the field
            // type, not the id name, decides the cast.
            id = R.id.tv_jiangli_question;
            ImageView rewardQuestionIcon = ViewBindings.findChildViewById(rootView, id);
            if (rewardQuestionIcon == null) {
                break missingId;
            }

            id = R.id.tv_rebate;
            TextView rebateText = ViewBindings.findChildViewById(rootView, id);
            if (rebateText == null) {
                break missingId;
            }

            id = R.id.tv_reward_detail;
            TextView rewardDetailText = ViewBindings.findChildViewById(rootView, id);
            if (rewardDetailText == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tipsText = ViewBindings.findChildViewById(rootView, id);
            if (tipsText == null) {
                break missingId;
            }

            // Last lookup. A layout that passes this check has supplied every one of the
            // forty-four required children.
            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only after all lookups succeed. Casting rootView again cannot fail here,
            // because the same cast already succeeded when container was assigned.
            return new ActivityMyWalletDetailBinding((LinearLayout) rootView, purchaseButton, rechargeButton, cashOutButton, withdrawalButton, rebateLayout, redPacketRecordLayout, rebateDescription, balanceIcon, balanceIcon1, goldIcon, goldIcon1, rewardGoldIcon, line, line2, bottomLayout, goldCenterLayout, goldMallLayout, tipsLayout, container, balanceLayout, finishLayout, goldLayout, jingliGoldLayout, walletLayout, swipeRefreshLayout, toolbar, assetDetailText, balanceText, balanceText1, balanceTitle, balanceTitle1, consumptionDetailText, goldText, goldText1, goldCenterText, goldMallText, goldTitle, goldTitle1, rewardGoldText, rewardGoldTitle, rewardQuestionIcon, rebateText, rewardDetailText, tipsText, titleText);
        }
        // id still holds the failing lookup's id. getResourceName turns it into the
        // package:type/entry form, so a missing R.id.tv_tips gives a message ending in id/tv_tips.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so it passes straight through inflate to the caller. Nothing in this class
        // recovers from a layout that lacks a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
