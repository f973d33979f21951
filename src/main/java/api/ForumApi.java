/*
 * Declares RxJava Observables for the thread editor's setup and data loads; with Retrofit's Rx
 * adapter, a request is made only when the Observable is subscribed.
 */
package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The thread editor's calls. */
public interface ForumApi {
    /**
     * Loads the editor's setup for forum fid and sid.
     */
    @GET("forum/publish-init")
    Observable<BaseEntity<PublishInitConfig>> getPublishInitConfig(@Query("fid") int fid, @Query("sid") int sid, @Query("is_new") int isNew);

    /**
     * Loads the edit data of an existing thread tid.
     */
    @GET("forum/edit-data")
    Observable<BaseEntity<PublishForumPageData>> getPostEditData(@Query("type") int type, @Query("tid") int tid);

    /** The same call as getPostEditData, as the classic editor names it. */
    @GET("forum/edit-data")
    Observable<BaseEntity<PublishForumPageData>> getPublishDataByTid(@Query("type") int type, @Query("tid") int tid);

    /**
     * Loads the data of one publish record by its publish_id.
     */
    @GET("forum/publish-data")
    Observable<BaseEntity<PublishForumPageData>> getPublishData(@Query("publish_id") int publishId);
}
