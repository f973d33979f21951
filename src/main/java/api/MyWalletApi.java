package api;

import com.pelmevex.app85648.entity.my.MyAssetBalanceEntity;
import com.pelmevex.app85648.entity.my.MyRewardBalanceEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.wallet.MyWalletDetailEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The signed-in user's wallet: its detail, the pay password and its records.
 */
public interface MyWalletApi {
    /**
     * The wallet's summary, with no arguments.
     */
    @GET("wallet/detail")
    Call<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>> getWalletDetail();

    /**
     * Sets the pay password to the given text, sent as a form field.
     */
    @FormUrlEncoded
    @POST("wallet/set-pay-password")
    Call<BaseEntity<String>> setPayPassword(@Field("password") String password);

    /** A page of the wallet's records of one kind (0 balance, 1 reward coins, 2 gold), newest first. */
    @GET("wallet/asset-records")
    Call<BaseEntity<List<MyAssetBalanceEntity.MyAssetBalanceData>>> getAssetRecords(@Query("type") int type, @Query("page") int page);

    /** A page of the rewards the user received, newest first. */
    @GET("wallet/reward-records")
    Call<BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>>> getRewardRecords(@Query("page") int page);
}
