/*
 * Retrofit declarations of the two coupon GET endpoints, whose replies arrive wrapped in
 * BaseEntity.
 */
package service;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.CouponBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CouponService {
    /**
     * CouponDetailRequest calls this, passing its stored ids straight through.
     */
    @GET("coupon/detail")
    Call<BaseEntity<CouponBean>> detail(@Query("user_coupon_id") int userCouponId, @Query("type") int type);

    /** The signed-in user's coupons in one status. */
    @GET("coupon/history")
    Call<BaseEntity<List<CouponBean>>> history(@Query("status") int status);
}
