/*
 * Fetches one page of the circle zhibu list matching keyword, asking for count entries per page.
 */
package api;

import com.pelmevex.app85648.entity.ZhiBuResponseEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ZhiBuApi {
    @GET("circle/zhibu-list")
    Call<BaseEntity<ZhiBuResponseEntity>> getZhiBuList(@Query("keyword") String keyword, @Query("page") int page, @Query("count") int count);
}
