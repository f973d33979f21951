package paifriend;

import com.pelmevex.app85648.entity.pai.PaiFriendChooseEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Used through ApiClient; enqueue on the returned Call answers on the main thread.
 */
public interface PaiFriendApi {
    /** A page (limit a page) of the people chosen for the user uid; type 0: all. */
    @GET("meet/choose-list")
    Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>> getPaiFriendChoose(@Query("uid") int uid, @Query("page") int page, @Query("limit") int limit, @Query("type") int type);
}
