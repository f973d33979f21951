package com.pelmevex.app85648.api;

import com.pelmevex.app85648.callback.ApiCallback;
import com.pelmevex.app85648.entity.pai.PaiRecommendEntity;

import network.ApiClient;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The pai page's first page (pai/recommend) for page and offset, answered to an ApiCallback. */
public class PaiRecommendRequest<T> extends ApiRequest<T> {

    /**
     * A Retrofit interface local to this request, asked of ApiClient on each call.
     */
    interface Api {
        @GET("pai/recommend")
        Call<PaiRecommendEntity> recommend(@Query("page") int page, @Query("offset") int offset);
    }

    /**
     * page and offset go out unchanged as query parameters of pai/recommend.
     */
    public void getRecommend(int page, int offset, ApiCallback callback) {
        send(ApiClient.getInstance().create(Api.class).recommend(page, offset), callback);
    }
}
