package api;

import com.pelmevex.app85648.entity.forum.RankInfoEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** Rankings of who gave a target the most gifts. */
public interface RankApi {
    /** One page of the ranking of target id (type 6: a user's popularity). */
    @GET("rank/list")
    Call<BaseEntity<RankInfoEntity>> getRankList(@Query("target_id") int targetId, @Query("type") int type, @Query("page") int page);
}
