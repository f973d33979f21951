/*
 * Retrofit calls that check and change whether a picture is in the user's collection. Both are
 * keyed by the picture's url, sent as a query parameter.
 */
package service;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.wedgit.expression.entity.EveryBigSmileExpression;
import com.qianfanyun.base.wedgit.expression.entity.ExpressionCollectionState;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The user's collected expressions (pictures). */
public interface ExpressionService {
    @GET("expression/collection-state")
    Call<BaseEntity<ExpressionCollectionState>> getCollectionState(@Query("url") String url);

    /**
     * Although this is a POST, the url travels in the query string, not in a form body.
     */
    @POST("expression/add")
    Call<BaseEntity<EveryBigSmileExpression>> addExpression(@Query("url") String url);
}
