package api;

import com.pelmevex.app85648.entity.UserInfoEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.FaceAuthResultEntity;
import com.qianfanyun.base.entity.my.PrivateStatusEntity;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MeetFriendsApi {
    @GET("user/private-status")
    Call<BaseEntity<PrivateStatusEntity.Data>> getPrivateStatus();

    @GET("user/face-auth-status")
    Call<BaseEntity<FaceAuthResultEntity>> param(@Query("type") int type);

    @GET("user/login-status")
    Observable<BaseEntity<UserInfoEntity>> getUserInfo(@Query("device_id") String deviceId);

    /** type 1 follows the user, 0 unfollows. */
    @GET("user/follow")
    Call<BaseEntity<String>> followUser(@Query("uid") String uid, @Query("type") int type);
}
