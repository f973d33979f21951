package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginApi {
    @FormUrlEncoded
    @POST("user/login")
    Call<BaseEntity<UserDataEntity>> postForm(@FieldMap Map<String, Object> params);

    /** Registers a user who came from a third-party sign-in (username, gender, openId, thirdPartyType, ...). */
    @FormUrlEncoded
    @POST("user/third-register")
    Call<BaseEntity<UserDataEntity>> thirdRegister(@FieldMap Map<String, Object> params);
}
