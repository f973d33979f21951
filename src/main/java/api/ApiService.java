package api;

import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {
    @POST("meet/update-nickname")
    Call<BaseEntity<Object>> updateDatingNickname(@Query("nickname") String nickname);
}
