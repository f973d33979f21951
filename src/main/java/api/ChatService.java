/*
 * Declares a Retrofit GET of chat/group-can-create, its data typed as GroupCanCreateEntity's
 * nested GroupCanCreateData.
 */
package api;

import com.pelmevex.app85648.entity.chat.GroupCanCreateEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ChatService {
    @GET("chat/group-can-create")
    Call<BaseEntity<GroupCanCreateEntity.GroupCanCreateData>> groupCanCreate();
}
