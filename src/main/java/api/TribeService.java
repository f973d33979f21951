package api;

import com.pelmevex.app85648.entity.TribeTabsEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** A party branch (tribe): its tabs, and the modules of one tab page by page. */
public interface TribeService {
    /**
     * The query key is tid, whatever the Java parameter is called.
     */
    @GET("tribe/tabs")
    Call<BaseEntity<TribeTabsEntity>> getTribeTabs(@Query("tid") int tabId);

    /**
     * tab_id and page go as text, unlike the int tribe_id. A null page or cursor is left out.
     */
    @GET("tribe/tab-data")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getTribeTabData(@Query("tribe_id") int tribeId, @Query("tab_id") String tabId,
                                                                   @Query("page") String page, @Query("cursor") String cursor);
}
