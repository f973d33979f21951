package service;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.ThumbsUpEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** Liking a forum thread (the same call as ForumService.thumbsUpThread). */
public interface ThumbsUpApi {
    /** type 1 likes, 0 takes the like back. */
    @GET("forum/thumbs-up")
    Call<BaseEntity<ThumbsUpEntity>> thumbsUp(@Query("type") int type, @Query("pid") String pid, @Query("tid") String tid,
                                              @Query("username") String userName, @Query("position") int position);
}
