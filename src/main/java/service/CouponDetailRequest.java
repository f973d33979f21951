/*
 * Builder around CouponService.detail. addParam stores both ids and returns this for chaining, and
 * enqueue gets the service from ApiClient and sends the request asynchronously.
 */
package service;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.CouponBean;

import network.ApiClient;
import retrofit2.Callback;

/** Fetches one of the user's coupons: addParam(user coupon id, type), then enqueue. */
public class CouponDetailRequest {
    private int userCouponId;
    private int type;

    public CouponDetailRequest addParam(int userCouponId, int type) {
        this.userCouponId = userCouponId;
        this.type = type;
        return this;
    }

    /**
     * Without an earlier addParam, both fields are still 0 and are sent as 0.
     */
    public void enqueue(Callback<BaseEntity<CouponBean>> callback) {
        ApiClient.getInstance().create(CouponService.class).detail(userCouponId, type).enqueue(callback);
    }
}
