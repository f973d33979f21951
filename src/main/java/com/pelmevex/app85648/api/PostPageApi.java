package com.pelmevex.app85648.api;

import com.pelmevex.app85648.entity.SimpleReplyEntity;
import com.pelmevex.app85648.entity.forum.PostStringEntity;
import com.pelmevex.app85648.entity.home.BaseSettingEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The calls of the X5 post page (X5PostActivity) through its requesters. */
public interface PostPageApi {
    /** One page of a post as html with its params: replies in sort/order, filter 1 the author's floors only, pid scrolls to a reply. */
    @GET("forum/system-post")
    Call<PostStringEntity> getPostData(@Query("tid") String tid, @Query("page") String page, @Query("order") String order,
                                       @Query("only_author") String onlyAuthor, @Query("sort") String sort, @Query("pid") String pid,
                                       @Query("position") String position);

    /** type 1 likes the post. */
    @GET("forum/thumbs-up")
    Call<SimpleReplyEntity> ping(@Query("type") int type, @Query("tid") String tid, @Query("touid") String toUid,
                                 @Query("title") String title);

    /** isCollect 1 collects the post, 0 removes it. */
    @GET("forum/collect")
    Call<SimpleReplyEntity> collect(@Query("tid") int tid, @Query("is_collect") int isCollect);

    /** type 1 follows the user, 0 unfollows. */
    @GET("user/follow")
    Call<SimpleReplyEntity> follow(@Query("uid") String uid, @Query("type") int type);

    /** A reply to post tid, or to its floor replyId (0: the post itself). */
    @FormUrlEncoded
    @POST("forum/reply")
    Call<SimpleReplyEntity> reply(@Field("tid") String tid, @Field("fid") String fid, @Field("reply_id") String replyId,
                                  @Field("content") String content);

    /**
     * Takes no parameters. This is the one call here that answers BaseSettingEntity; the others
     * answer SimpleReplyEntity or PostStringEntity.
     */
    @GET("site/base-setting")
    Call<BaseSettingEntity> getSettings();
}
