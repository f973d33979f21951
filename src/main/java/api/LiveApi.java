/*
 * Declares two Retrofit form POSTs: one opens a broadcast by title, the other closes it by
 * live_id, and each is answered with a LiveEntity.
 */
package api;

import com.pelmevex.app85648.entity.live.LiveEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** Starting and finishing the signed-in user's live broadcast. */
public interface LiveApi {
    @FormUrlEncoded
    @POST("live/start")
    Call<BaseEntity<LiveEntity>> startLive(@Field("title") String title);

    @FormUrlEncoded
    @POST("live/finish")
    Call<BaseEntity<LiveEntity>> finishLive(@Field("live_id") int liveId);
}
