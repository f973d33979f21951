package api;

import com.pelmevex.app85648.entity.login.v5_0.ImgVerifyCodeEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginApi {
    @FormUrlEncoded
    @POST("user/login")
    Call<BaseEntity<UserDataEntity>> postForm(@FieldMap Map<String, Object> params);

    /** Registers a user who came from a third-party sign-in (username, gender, openId, thirdPartyType, ...). */
    @FormUrlEncoded
    @POST("user/third-register")
    Call<BaseEntity<UserDataEntity>> thirdRegister(@FieldMap Map<String, Object> params);

    /** Whether the image captcha is on and, if so, a new image for the session (sessKey, "" for a new one). */
    @FormUrlEncoded
    @POST("user/image-verify-code")
    Call<BaseEntity<ImgVerifyCodeEntity>> getImageVerifyCode(@FieldMap Map<String, Object> params);

    /** Sends the sign-up SMS code to phone (with the image code and its sessKey when the captcha is on). */
    @FormUrlEncoded
    @POST("user/register-sms")
    Call<BaseEntity<String>> sendRegisterSms(@FieldMap Map<String, Object> params);

    /** Checks the SMS code sent to phone; a right one lets the phone sign up. */
    @FormUrlEncoded
    @POST("user/check-register-sms")
    Call<BaseEntity<String>> checkRegisterSms(@FieldMap Map<String, Object> params);

    /** Signs up the phone verified by checkRegisterSms (username, Base64 password with encode=1, gender, phone, image code with its sessKey). */
    @FormUrlEncoded
    @POST("user/register")
    Call<BaseEntity<UserDataEntity>> register(@FieldMap Map<String, Object> params);
}
