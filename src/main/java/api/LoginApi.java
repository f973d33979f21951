package api;

import com.pelmevex.app85648.entity.login.v5_0.ImgVerifyCodeEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import java.util.Map;

import network.QfCall;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginApi {
    /**
     * Password sign-in sent as form fields; the map's keys become the field names.
     */
    @FormUrlEncoded
    @POST("user/login")
    Call<BaseEntity<UserDataEntity>> postForm(@FieldMap Map<String, Object> params);

    /** Signs in with a third-party identity (thirdPartyType, openId, unionId, nickname; JSON); 1008 when it has no account yet. */
    @POST("user/third-login")
    Call<BaseEntity<UserDataEntity>> postJson(@Body Map<String, Object> params);

    /**
     * Sends the sign-in SMS code to phone (with the image code and its sessKey when the captcha is on, else a null code: JSON
     * leaves it out); 709 for a phone with no account.
     */
    @POST("user/login-sms")
    Call<BaseEntity<String>> sendSmsCode(@Body Map<String, Object> params);

    /** Signs in the phone with the SMS code sent to it (phone, verifyCode). */
    @FormUrlEncoded
    @POST("user/sms-login")
    Call<BaseEntity<UserDataEntity>> smsLogin(@FieldMap Map<String, Object> params);

    /** Binds the phone to the signed-in account with the SMS code sendRegisterSms sent to it (phone, code). */
    @FormUrlEncoded
    @POST("user/bind-phone")
    Call<BaseEntity<String>> bindPhone(@FieldMap Map<String, Object> params);

    /** As sendRegisterSms: the code for a phone to bind to a new account. */
    @FormUrlEncoded
    @POST("user/register-sms")
    QfCall<BaseEntity<String>> params(@FieldMap Map<String, Object> params);

    /** As checkRegisterSms (phone, verifyCode): a right code lets the phone be bound. */
    @FormUrlEncoded
    @POST("user/check-register-sms")
    QfCall<BaseEntity<String>> postParams(@FieldMap Map<String, Object> params);

    /** As getImageVerifyCode. */
    @FormUrlEncoded
    @POST("user/image-verify-code")
    QfCall<BaseEntity<ImgVerifyCodeEntity>> imageParams(@FieldMap Map<String, Object> params);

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
