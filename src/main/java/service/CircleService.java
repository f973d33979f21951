/*
 * Retrofit declarations for circle module lists. Each method returns an unstarted Call, so callers
 * choose between execute and enqueue.
 */
package service;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CircleService {
    @GET("circle/activity-members")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getActivityMembers(@Query("activity_id") String activityId, @Query("page") int page);

    /**
     * Every parameter here, page included, is a String. Retrofit leaves a null value out of the
     * query.
     */
    @GET("circle/party-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getPartyList(@Query("tribe_id") String tribeId, @Query("cate_id") String cateId,
                                                                @Query("me") String me, @Query("page") String page);
}
