/*
 * Declares the paid-content video calls as Retrofit requests: the list and the detail are read
 * with GET, while watch reports, praise and replies are sent as form-encoded POSTs.
 */
package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.PraiseResult;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;

import com.qianfanyun.base.entity.infoflowmodule.InfoFlowVideoEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The paid-content videos: detail with comments, watch reports, praise and comments. */
public interface VideoApi {
    /** The video tab: the paid videos, by category. */
    @GET("video/pay-content-list")
    Call<BaseEntity<List<InfoFlowVideoEntity>>> getList();

    /**
     * Detail page data as info-flow modules; cursors is passed through unchanged as a query value.
     */
    @GET("video/pay-content-detail")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getDetail(@Query("id") String id, @Query("cursors") String cursors);

    /**
     * Tells the server that the video with this id was watched; the answer has no data.
     */
    @FormUrlEncoded
    @POST("video/report-watch")
    Call<BaseEntity<Void>> reportWatch(@Field("id") int id);

    @FormUrlEncoded
    @POST("video/praise")
    Call<BaseEntity<PraiseResult>> praise(@Field("type") int type, @Field("id") int id);

    /**
     * Posts a comment's text with side_id and reply_id as given; the answer is a
     * PaiReplyCallBackEntity.
     */
    @FormUrlEncoded
    @POST("video/reply")
    Call<BaseEntity<PaiReplyCallBackEntity>> reply(@Field("side_id") int sideId, @Field("reply_id") int replyId,
                                                   @Field("content") String content);
}
