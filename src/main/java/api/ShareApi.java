/*
 * Reports one share of a type to the server; the answer carries no data.
 */
package api;

import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ShareApi {
    @POST("site/share-sum")
    Call<BaseEntity<Void>> shareSum(@Query("type") int type);
}
