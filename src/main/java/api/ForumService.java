package api;

import com.pelmevex.app85648.activity.Forum.ForumPublishSelectActivity;
import com.pelmevex.app85648.entity.forum.ForumListActivityEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.newforum.ForumPublishResultData;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ForumService {
    @GET("forum/forum-plate")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getForumPlate(@Query("page") int page, @Query("typeid") int typeId, @Query("fid") String fid,
                                                                @Query("home_index") int homeIndex, @Query("sortid") int sortId, @Query("cursors") String cursors);

    /** One page of the threads a forum plate's tab lists, of a thread type (0 all) in a sort order. */
    @GET("forum/plate-threads")
    Call<BaseEntity<List<ForumListActivityEntity.DataEntity.ThreadEntity>>> getPlateThreads(@Query("fid") String fid, @Query("tab_id") int tabId,
                                                                                             @Query("typeid") int typeId, @Query("sortid") int sortId, @Query("page") int page);

    /** Publishes a thread (PublishForumPageData as JSON). */
    @POST("forum/publish")
    Call<BaseEntity<ForumPublishResultData>> publishForum(@Body PublishForumPageData data);

    /** The forums a thread can be published in. */
    @GET("forum/publish-forums")
    Call<BaseEntity<List<ForumPublishSelectActivity.Forum>>> getPublishForums();
}
