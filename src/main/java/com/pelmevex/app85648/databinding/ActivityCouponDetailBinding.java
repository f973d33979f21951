/*
 * Inflates activity_coupon_detail and resolves twenty-two views by id in its constructor, handing
 * them out as public final fields with no null checks.
 */
package com.pelmevex.app85648.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app85648.R;

/** Binding for activity_coupon_detail: the coupon card (image or text header, store row, QR code, expiry, descriptions) and its status mask. */
public final class ActivityCouponDetailBinding implements ViewBinding {
    /**
     * This is public here, so callers can reach the root both through this field and through
     * getRoot().
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView backCouponDetail;
    /**
     * Fields with noimg in the name pair with a plain-named twin, such as tvNameNoimgCouponDetail
     * and tvNameCouponDetail, each bound to a separate id, so setting one leaves its twin
     * unchanged.
     */
    @NonNull
    public final LinearLayout llStoreNoimgCouponDetail;
    @NonNull
    public final RelativeLayout rlTopCouponDetail;
    @NonNull
    public final ImageView ivCouponDetail;
    @NonNull
    public final TextView tvNameNoimgCouponDetail;
    @NonNull
    public final TextView tvRemarkNoimgCouponDetail;
    @NonNull
    public final LinearLayout llBodyCouponDetail;
    @NonNull
    public final ImageView iconNoimgCouponDetail;
    @NonNull
    public final ImageView iconCouponDetail;
    @NonNull
    public final TextView tvStoreNameNoimgCouponDetail;
    @NonNull
    public final TextView tvStoreNameCouponDetail;
    @NonNull
    public final TextView tvNameCouponDetail;
    @NonNull
    public final TextView tvRemarkCouponDetail;
    @NonNull
    public final LinearLayout storeEntryCouponDetail;
    @NonNull
    public final ImageView ivQrcodeCouponDetail;
    @NonNull
    public final TextView tvExpireCouponDetail;
    /**
     * This layout is held apart from its TextView, so hiding the section and setting the text of
     * tvStoreDescCouponDetail are separate calls.
     */
    @NonNull
    public final LinearLayout storeDescLayoutCouponDetail;
    @NonNull
    public final TextView tvStoreDescCouponDetail;
    @NonNull
    public final LinearLayout descLayoutCouponDetail;
    @NonNull
    public final TextView tvDescCouponDetail;
    /**
     * It is typed as plain View, so it offers only View methods such as setVisibility without a
     * cast.
     */
    @NonNull
    public final View maskCouponDetail;
    @NonNull
    public final ImageView ivStatusCouponDetail;

    private ActivityCouponDetailBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        backCouponDetail = rootView.findViewById(R.id.back_coupon_detail);
        llStoreNoimgCouponDetail = rootView.findViewById(R.id.ll_store_noimg_coupon_detail);
        rlTopCouponDetail = rootView.findViewById(R.id.rl_top_coupon_detail);
        ivCouponDetail = rootView.findViewById(R.id.iv_coupon_detail);
        tvNameNoimgCouponDetail = rootView.findViewById(R.id.tv_name_noimg_coupon_detail);
        tvRemarkNoimgCouponDetail = rootView.findViewById(R.id.tv_remark_noimg_coupon_detail);
        llBodyCouponDetail = rootView.findViewById(R.id.ll_body_coupon_detail);
        iconNoimgCouponDetail = rootView.findViewById(R.id.icon_noimg_coupon_detail);
        iconCouponDetail = rootView.findViewById(R.id.icon_coupon_detail);
        tvStoreNameNoimgCouponDetail = rootView.findViewById(R.id.tv_store_name_noimg_coupon_detail);
        tvStoreNameCouponDetail = rootView.findViewById(R.id.tv_store_name_coupon_detail);
        tvNameCouponDetail = rootView.findViewById(R.id.tv_name_coupon_detail);
        tvRemarkCouponDetail = rootView.findViewById(R.id.tv_remark_coupon_detail);
        storeEntryCouponDetail = rootView.findViewById(R.id.store_entry_coupon_detail);
        ivQrcodeCouponDetail = rootView.findViewById(R.id.iv_qrcode_coupon_detail);
        tvExpireCouponDetail = rootView.findViewById(R.id.tv_expire_coupon_detail);
        storeDescLayoutCouponDetail = rootView.findViewById(R.id.store_desc_layout_coupon_detail);
        tvStoreDescCouponDetail = rootView.findViewById(R.id.tv_store_desc_coupon_detail);
        descLayoutCouponDetail = rootView.findViewById(R.id.desc_layout_coupon_detail);
        tvDescCouponDetail = rootView.findViewById(R.id.tv_desc_coupon_detail);
        maskCouponDetail = rootView.findViewById(R.id.mask_coupon_detail);
        ivStatusCouponDetail = rootView.findViewById(R.id.iv_status_coupon_detail);
    }

    /**
     * Returns the same LinearLayout that inflate got from the inflater.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent drops the root's layout_ attributes, and the cast throws
        // ClassCastException if the layout's root is not a LinearLayout.
        return new ActivityCouponDetailBinding((LinearLayout) inflater.inflate(R.layout.activity_coupon_detail, null, false));
    }
}
