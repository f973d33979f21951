/*
 * Declares a Retrofit form POST that sends one content string to log/upload.
 */
package api;

import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LogApi {
    @FormUrlEncoded
    @POST("log/upload")
    Call<BaseEntity<String>> upload(@Field("content") String content);
}
