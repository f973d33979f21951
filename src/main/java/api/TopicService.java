package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** A channel's topic column (tab): one page of the topic's posts, and the topic in ext.topic. */
public interface TopicService {
    /**
     * Pages by both page number and cursor. A null cursor, select_name or extra is left out of the
     * query.
     */
    @GET("column/topic")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getTopicData(@Query("tab_id") int tabId, @Query("channel_id") int channelId,
                                                               @Query("page") int page, @Query("cursor") String cursor,
                                                               @Query("select_name") String selectName, @Query("extra") String extra);
}
