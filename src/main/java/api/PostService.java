package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.CollectResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** Articles and short posts: collecting one (the server flips it) and deleting one's own. */
public interface PostService {
    /**
     * A GET that changes state: each call flips the post between collected and not.
     */
    @GET("post/collect")
    Call<BaseEntity<CollectResponse>> updateCollect(@Query("id") String id);

    @GET("post/delete")
    Call<BaseEntity<Void>> deletePost(@Query("id") int id);
}
