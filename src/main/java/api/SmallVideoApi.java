package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The small videos of the video detail page: the opened one first, then the ones after it. */
public interface SmallVideoApi {
    /**
     * Pages by cursor, not page number. target_id is the opened video's id, sent as text.
     */
    @GET("pai/video-detail-list")
    Call<BaseEntity<List<PaiNewDetailEntity>>> getDetailList(@Query("target_id") String targetId, @Query("cursor") String cursor);
}
