/*
 * Declares a Retrofit GET of site/config, its data left as a fastjson JSONObject.
 */
package api;

import com.alibaba.fastjson.JSONObject;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ConfigApi {
    @GET("site/config")
    Call<BaseEntity<JSONObject>> getConfig();
}
