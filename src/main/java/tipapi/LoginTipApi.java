/*
 * Two declarations of the same login-tip GET: one returns Retrofit's Call, the other the app's
 * QfCall.
 */
package tipapi;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.user.FindPwdEntity;

import network.QfCall;
import retrofit2.Call;
import retrofit2.http.GET;

public interface LoginTipApi {
    @GET("user/login-tip")
    Call<BaseEntity<FindPwdEntity>> getLoginTip();

    @GET("user/login-tip")
    QfCall<BaseEntity<FindPwdEntity>> request();
}
