package api;

import com.pelmevex.app85648.entity.MeetBlackListEntity;
import com.pelmevex.app85648.entity.home.NameInfoEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * sayHi here sends only uid; DatingApi.sayHi posts to the same path with more fields and a
 * different answer type.
 */
public interface ApiService {
    /** The signed-in user's dating nickname, whether it must change, and suggested names. */
    @GET("meet/name-info")
    Call<BaseEntity<NameInfoEntity>> getNameInfo();

    /**
     * The new name goes as the form field nickname.
     */
    @FormUrlEncoded
    @POST("meet/update-nickname")
    Call<BaseEntity<Object>> updateDatingNickname(@Field("nickname") String nickname);

    /** Says hi to the user with the first greeting (after a mutual like). */
    @FormUrlEncoded
    @POST("meet/say-hi")
    Call<BaseEntity<Object>> sayHi(@Field("uid") int uid);

    /** One page of the users on my dating black list. */
    @GET("meet/black-list")
    Call<BaseEntity<MeetBlackListEntity>> getMeetBlackList(@Query("page") int page);

    /** Puts the user on my dating black list (type 1) or takes them off (type 0). */
    @FormUrlEncoded
    @POST("meet/black")
    Call<BaseEntity<Object>> setMeetBlack(@Field("uid") int uid, @Field("type") int type);
}
