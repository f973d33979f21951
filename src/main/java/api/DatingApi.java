package api;

import com.pelmevex.app85648.entity.PopularityListEntity;
import com.pelmevex.app85648.entity.home.DatingHomeInfoEntity;
import com.pelmevex.app85648.entity.home.MeetVipEntity;
import com.pelmevex.app85648.entity.pai.PaiFriendMeetEntity;
import com.pelmevex.app85648.entity.pai.PaiHiEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.PaiChatEntity;

import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.my.MakeFriendsData;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * All paths are under meet/. sayHi and like are form POSTs, and the rest are GETs.
 */
public interface DatingApi {
    /** The meet cards: one page of the people to meet. */
    @GET("meet/meet-list")
    Call<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>> getMeetCards(@Query("page") int page);

    /** The greetings one may send to the user uid. */
    @GET("meet/hi-list")
    Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> getHiList(@Query("uid") int uid);

    /**
     * Same path as ApiService.sayHi but also sends notifytext_id and type. This version's answer
     * is chat data, not Object, so the two declarations must stay in step with what the server
     * returns.
     */
    @FormUrlEncoded
    @POST("meet/say-hi")
    Call<BaseEntity<PaiChatEntity.PaiChatData>> sayHi(@Field("uid") int uid, @Field("notifytext_id") int notifytextId, @Field("type") int type);

    /** The make-friends page: head modules and one page of people, narrowed by the filters (field name: option value). */
    @GET("meet/index")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getDatingHome(@Query("page") int page, @QueryMap Map<String, String> filters);

    /** The fields people can be filtered by, each with its options. */
    @GET("meet/filter-options")
    Call<BaseEntity<List<MakeFriendsData.ListOptionsEntity>>> getFilterOptions();

    /** One person's dating page; opening it leaves a footprint. */
    @GET("meet/home-info")
    Call<BaseEntity<DatingHomeInfoEntity>> getDatingHomeInfo(@Query("user_id") int userId);

    /** Likes the user; the answer is their page again, is_pair 1 when they like me too. */
    @FormUrlEncoded
    @POST("meet/like")
    Call<BaseEntity<DatingHomeInfoEntity>> like(@Field("uid") int uid);

    /** Who gave the user uid ("0": me) the most gifts: type 0 this week, 1 all time. */
    @GET("meet/popularity-list")
    Call<BaseEntity<PopularityListEntity>> getPopularityList(@Query("uid") String uid, @Query("type") int type);

    /** The membership and greeting cards on sale. */
    @GET("meet/vip-cards")
    Call<BaseEntity<MeetVipEntity>> getVipCards();

    /** Orders a card; the payment answers unpaid until it is paid. */
    @FormUrlEncoded
    @POST("meet/vip-buy")
    Call<BaseEntity<MeetVipEntity.Order>> buyVipCard(@Field("card_id") int cardId);
}
