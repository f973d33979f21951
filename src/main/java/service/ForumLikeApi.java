package service;

import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** Liking a short post (pai): each call turns the signed-in user's like on the post over. */
public interface ForumLikeApi {
    /**
     * No like state is sent, so a repeated call undoes the first one.
     */
    @GET("side/like")
    Call<BaseEntity<Void>> like(@Query("side_id") String sideId, @Query("is_page") int isPage, @Query("position") int position);
}
