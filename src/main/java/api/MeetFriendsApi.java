package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.PrivateStatusEntity;

import retrofit2.Call;
import retrofit2.http.GET;

public interface MeetFriendsApi {
    @GET("user/private-status")
    Call<BaseEntity<PrivateStatusEntity.Data>> getPrivateStatus();
}
