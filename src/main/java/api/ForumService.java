package api;

import com.pelmevex.app85648.entity.chat.ResultContactsEntity;
import com.pelmevex.app85648.activity.Forum.ForumPublishSelectActivity;
import com.pelmevex.app85648.entity.forum.ForumListActivityEntity;
import com.pelmevex.app85648.entity.home.HomeHotEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.CheckAnonymous;
import com.qianfanyun.base.entity.forum.PostData;
import com.qianfanyun.base.entity.forum.TaskReplyInfo;
import com.qianfanyun.base.entity.forum.ThumbsUpEntity;
import com.qianfanyun.base.entity.forum.newforum.ForumPublishResultData;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.my.CollectResponse;

import java.util.Map;

import java.util.List;

import com.qianfanyun.base.entity.forum.ResultAllForumEntity;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Thread and forum ids are Strings in some calls and ints in others (tid is a String in
 * getSystemPostDetail and an int in collectThread), so callers convert as each signature asks.
 * Delete, follow, collect and thumbs-up change state over GET, with their arguments in the query.
 * getHomeHotList answers HomeHotEntity directly, without the BaseEntity wrapper the other calls
 * use.
 */
public interface ForumService {
    /** One page of a channel's forum column (tab): its modules, and the forum it lists in ext.forum_info. */
    @GET("column/forum")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getForumColumn(@Query("tab_id") int tabId, @Query("channel_id") int channelId,
                                                                 @Query("page") int page, @Query("cursor") String cursor,
                                                                 @Query("select_name") String selectName, @Query("extra") String extra);

    /** One page of a channel's hot column (tab): the mixed modules of its threads. */
    @GET("column/forum-hot")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getForumHotList(@Query("tab_id") int tabId, @Query("channel_id") int channelId,
                                                                  @Query("page") int page, @Query("cursor") String cursor,
                                                                  @Query("select_name") String selectName, @Query("extra") String extra);

    /** One page of the home hot list (the most replied threads first). */
    @GET("home/hot-threads")
    Call<HomeHotEntity> getHomeHotList(@Query("page") int page);

    /**
     * Note the query names typeid, sortid and cursors (plural), unlike the cursor parameter of the
     * column calls; fid is a String here.
     */
    @GET("forum/forum-plate")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getForumPlate(@Query("page") int page, @Query("typeid") int typeId, @Query("fid") String fid,
                                                                @Query("home_index") int homeIndex, @Query("sortid") int sortId, @Query("cursors") String cursors);

    /** One page of a post as html with its params; onlyAuthor 1 shows the author's floors only, pid scrolls to a reply. */
    @GET("forum/system-post")
    Call<BaseEntity<PostData>> getSystemPostDetail(@HeaderMap Map<String, String> headers, @Query("tid") String tid, @Query("page") int page,
                                                   @Query("only_author") int onlyAuthor, @Query("order") int order, @Query("page_size") int pageSize,
                                                   @Query("anonymous") int anonymous, @Query("pid") String pid, @Query("position") int position);

    /** Deletes one's own thread (tid) of the forum fid. */
    @GET("forum/delete-thread")
    Call<BaseEntity<Void>> deleteThread(@Query("tid") String tid, @Query("fid") String fid);

    /** isFavor 1 follows the forum fid, 0 leaves it. */
    @GET("forum/follow-forum")
    Call<BaseEntity<Void>> followForum(@Query("fid") String fid, @Query("is_favor") int isFavor);

    /** isCollect 1 collects the post, 0 removes it. */
    @GET("forum/collect")
    Call<BaseEntity<CollectResponse>> collectThread(@Query("tid") int tid, @Query("is_collect") int isCollect);

    /** type 1 likes, 0 takes the like back. */
    @GET("forum/thumbs-up")
    Call<BaseEntity<ThumbsUpEntity>> thumbsUpThread(@Query("type") int type, @Query("pid") String pid, @Query("tid") String tid,
                                                    @Query("username") String userName, @Query("position") int position);

    /**
     * Each map value is sent as its toString(). Retrofit rejects a map with a null key or value,
     * so callers must leave out absent parameters instead of putting null.
     */
    @GET("forum/check-anonymous")
    Call<BaseEntity<CheckAnonymous>> checkAnonymous(@QueryMap Map<String, Object> params);

    /** The reward task of a post as it stands now. */
    @GET("forum/reply-package-task")
    Call<BaseEntity<TaskReplyInfo>> getReplyPackageTaskInfo(@Query("tid") int tid);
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

    /** All plates under their parents, each with whether the user follows it. */
    @GET("forum/all-forums")
    Call<BaseEntity<List<ResultAllForumEntity.DataEntity.ForumsEntity>>> getAllForums();

    /** The plates the user has joined, as {fid, name}. */
    @GET("forum/joined-plates")
    Call<BaseEntity<List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity>>> getJoinedPlates(@Query("uid") String uid);

    /** The signed-in user's contacts (whom they follow), grouped by first letter. */
    @GET("user/contacts")
    Call<BaseEntity<ResultContactsEntity.ContactsDataEntity>> getContacts();
}
