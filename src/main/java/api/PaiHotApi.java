package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The hot short posts of the week (hot_type 1) or of the month (2), most liked first, a page at a time. */
public interface PaiHotApi {
    /**
     * Answers the module items as a bare list, without the data wrapper the other lists use.
     */
    @GET("pai/hot-list")
    Call<BaseEntity<List<ModuleItemEntity>>> getHotList(@Query("hot_type") int hotType, @Query("page") int page);
}
