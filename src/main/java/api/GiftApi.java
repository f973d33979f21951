package api;

import com.pelmevex.app85648.entity.reward.RewardListEntity;
import com.pelmevex.app85648.entity.gift.GiftDialogApiEntity;
import com.pelmevex.app85648.entity.gift.GiftSendApiEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * These calls answer their entities directly, with no BaseEntity wrapper, and sending a gift is a
 * GET with everything in the query.
 */
public interface GiftApi {
    /** The gifts on offer and the user's gold. */
    @GET("gift/list")
    Call<GiftDialogApiEntity> getGiftList();

    /** Gives num of gift gid to toUid for the target (type, targetId, fid). */
    @GET("gift/send")
    Call<GiftSendApiEntity> sendGift(@Query("gid") int gid, @Query("num") int num, @Query("type") int type,
                                     @Query("target_id") int targetId, @Query("to_uid") int toUid, @Query("fid") int fid);

    /** One page of the rewards given to a target (id, type). */
    @GET("gift/reward-list")
    Call<RewardListEntity> getRewardList(@Query("id") int id, @Query("type") int type, @Query("page") int page);
}
