package k0;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.PaiChatEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PaiChatRequest {
    /** Greets the user uid with the greeting notifytext_id; the answer is the chat message to send. */
    @FormUrlEncoded
    @POST("meet/say-hi")
    Call<BaseEntity<PaiChatEntity.PaiChatData>> sayHi(@Field("uid") int uid, @Field("notifytext_id") int notifytextId, @Field("type") int type);
}
