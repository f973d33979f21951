package l8;

import com.qianfanyun.base.entity.BaseEntity;

import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** Puts a user on the signed-in user's black list or takes them off it. */
public class BlacklistRequest {

    public interface Api {
        @FormUrlEncoded
        @POST("user/blacklist")
        Call<BaseEntity<Void>> setBlacklist(@Field("type") String type, @Field("uid") String uid);
    }

    /** type "0" adds the user uid, "1" removes them. */
    public void setBlacklist(String type, String uid, HttpCallback<BaseEntity<Void>> callback) {
        // Each call builds the interface on ApiClient's current client, so a changed host is
        // picked up; the callback answers on the main thread.
        ApiClient.getInstance().create(Api.class).setBlacklist(type, uid).enqueue(callback);
    }
}
