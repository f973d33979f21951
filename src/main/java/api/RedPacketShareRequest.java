/*
 * Fetches one page of red packet share records of the given type, wrapped in the shared BaseEntity
 * answer.
 */
package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.packet.RedPacketShareEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RedPacketShareRequest {
    @GET("redpacket/share-list")
    Call<BaseEntity<RedPacketShareEntity.DataBean>> getRedPacketShareList(@Query("type") int type, @Query("page") int page);
}
