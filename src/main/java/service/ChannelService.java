package service;

import com.pelmevex.app85648.entity.ChannelModuleEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** A channel page's modules: by its channel id, or by the built-in channel's cid when the id is 0. */
public interface ChannelService {
    /**
     * Pass channelId 0 together with the built-in channel's cid; otherwise the channel id picks
     * the channel.
     */
    @GET("channel/view")
    Call<BaseEntity<ChannelModuleEntity>> getChannelData(@Query("channel_id") int channelId, @Query("cid") String cid,
                                                          @Query("page") int page, @Query("cursor") String cursor);
}
