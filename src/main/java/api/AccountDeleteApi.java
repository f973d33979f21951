/*
 * Declares a parameterless Retrofit POST to user/account-del that returns a String BaseEntity.
 */
package api;

import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.POST;

public interface AccountDeleteApi {
    @POST("user/account-del")
    Call<BaseEntity<String>> deleteAccount();
}
