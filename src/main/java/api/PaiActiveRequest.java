package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The short posts of one activity tab, a page at a time, as info-flow modules. */
public interface PaiActiveRequest {
    /**
     * page counts within the tab. tab_id picks which activity tab's posts come back.
     */
    @GET("pai/active-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getActiveList(@Query("page") int page, @Query("tab_id") int tabId);
}
