package takeout;

import com.pelmevex.app85648.entity.WaiMaiAuthorizationEntity;
import com.pelmevex.app85648.entity.WaiMaiLinkEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** Takeout platforms (1 mt, 2 other, 3 elm): the user's authorization state, then the platform's link. */
public interface TakeoutApi {
    /**
     * Asks the user's authorization state on the given platform (1, 2 or 3, as above).
     */
    @GET("waimai/authorization")
    Call<BaseEntity<WaiMaiAuthorizationEntity>> platform(@Query("platform") int platform);

    /**
     * Asks the link of the given platform, with the same platform numbers.
     */
    @GET("waimai/link")
    Call<BaseEntity<WaiMaiLinkEntity>> authorize(@Query("platform") int platform);
}
