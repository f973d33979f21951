package api;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app85648.entity.UserInfoEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.gift.GiftCashDetailEntity;
import com.qianfanyun.base.entity.my.FaceAuthResultEntity;
import com.qianfanyun.base.entity.my.MakeFriendsData;
import com.qianfanyun.base.entity.my.PayListEntity;
import com.qianfanyun.base.entity.my.PhotoBackEntity;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;
import com.qianfanyun.base.entity.my.PrivateStatusEntity;
import com.qianfanyun.base.entity.my.ResultUploadAvatarEntity;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Mixes user/, meet/, gift/ and redpacket/ paths. The follow and forum-list paths are each
 * declared twice under different names.
 */
public interface MeetFriendsApi {
    /**
     * The signed-in user's private status, taking no parameters.
     */
    @GET("user/private-status")
    Call<BaseEntity<PrivateStatusEntity.Data>> getPrivateStatus();

    /**
     * The face-auth status for one type, sent as the type query parameter.
     */
    @GET("user/face-auth-status")
    Call<BaseEntity<FaceAuthResultEntity>> param(@Query("type") int type);

    /** Submits the real name and ID card number for verification; answers the status they give (1 passed). */
    @FormUrlEncoded
    @POST("user/face-auth")
    Call<BaseEntity<FaceAuthResultEntity>> faceAuth(@Field("name") String name, @Field("id_card") String idCard);

    /**
     * Unlike the rest of this interface, this returns an RxJava Observable and not a Call;
     * device_id goes in the query.
     */
    @GET("user/login-status")
    Observable<BaseEntity<UserInfoEntity>> getUserInfo(@Query("device_id") String deviceId);

    /**
     * The dating edit data for uid from meet/edit-info, in the same entity type as
     * getMakeFriendsData.
     */
    @GET("meet/edit-info")
    Call<BaseEntity<MakeFriendsData>> withUid(@Query("uid") int uid);

    /** The dating profile of the user uid as the viewer sees it (what they may see, album, voice, tags, auths). */
    @GET("meet/user-data")
    Call<BaseEntity<MakeFriendsData>> getMakeFriendsData(@Query("uid") int uid);

    /**
     * The edited info goes as a JSON body, and the answer carries PhotoBackEntity.DataEntity.
     */
    @POST("meet/save-edit-info")
    Call<BaseEntity<PhotoBackEntity.DataEntity>> saveEditInfo(@Body JSONObject editInfo);

    /** A file as {name, data (Base64)}. */
    @POST("user/upload-avatar")
    Call<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> uploadAvatar(@Body JSONObject file);

    /**
     * A JSONObject body like uploadAvatar's; the answer is PhotoInfoEntity.
     */
    @POST("meet/upload-photo")
    Call<BaseEntity<PhotoInfoEntity>> uploadPhoto(@Body JSONObject file);
    /** type 1 follows the user, 0 unfollows. */
    @GET("user/follow")
    Call<BaseEntity<String>> followUser(@Query("uid") String uid, @Query("type") int type);

    /** The same call as followUser, as the video list names it. */
    @GET("user/follow")
    Call<BaseEntity<String>> follow(@Query("uid") String uid, @Query("type") int type);

    /** One page of a user's content works (articles) as info-flow modules. */
    @GET("user/article-list")
    Call<BaseEntity<PayListEntity.DataEntity>> getUserArticleList(@Query("uid") String uid, @Query("page") int page, @Query("cursor") int cursor);

    /** One page of the user's own threads (type 0; of the month starting at date, in seconds, or all for 0) or the threads they replied to (type 1). */
    @GET("user/forum-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getMyPublishForumList(@Query("type") int type, @Query("page") int page, @Query("date") long date);

    /** The same call, as the replies page names it. */
    @GET("user/forum-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getForumList(@Query("type") int type, @Query("page") int page, @Query("date") long date);

    /** Checks the code a red packet asks for before it can be opened. */
    @FormUrlEncoded
    @POST("redpacket/verify-code")
    Call<BaseEntity<String>> verifyRedPacketCode(@Field("id") int redPacketId, @Field("code") String code);

    /** A page of the user's cash records of one type (1 money, others gold). */
    @GET("gift/cash-detail")
    Call<BaseEntity<GiftCashDetailEntity.DataEntity>> getCashDetail(@Query("type") int type, @Query("page") int page);
}
