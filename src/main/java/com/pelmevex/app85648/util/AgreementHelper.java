package com.pelmevex.app85648.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import com.pelmevex.app85648.activity.Forum.SystemPostActivity;
import com.pelmevex.app85648.activity.LoginActivity;
import com.pelmevex.app85648.activity.Pai.PaiDetailActivity;
import com.pelmevex.app85648.activity.login.RegistIdentifyPhoneActivity;
import com.pelmevex.app85648.base.retrofit.HostManager;
import com.wangjing.utilslibrary.UserStateUtil;

/**
 * Sign-in prompts and link intents of the app's links and screens.
 */
public class AgreementHelper {

    public static void toLogin(Context context) {
        start(context, LoginActivity.class);
    }

    /** The same as toLogin, as the "my threads" pages name it. */
    public static void startLogin(Context context) {
        toLogin(context);
    }

    /** Opens the first step of registering by phone. */
    public static void toRegister(Context context) {
        start(context, RegistIdentifyPhoneActivity.class);
    }

    private static void start(Context context, Class<?> screen) {
        Intent intent = new Intent(context, screen);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void goLogin(Context context) {
        toLogin(context);
    }

    /** Opens a web or in-app link. */
    public static void openLink(Context context, String url) {
        jumpToUrl(context, url, null);
    }

    public static void gotoLogin(Context context) {
        toLogin(context);
    }

    /** The login screen, opened where no screen is at hand. */
    public static void requestLogin() {
        toLogin(UserStateUtil.getCurrentContext());
    }

    public static void toLogin() {
        requestLogin();
    }

    public static void jumpToLogin() {
        requestLogin();
    }

    /** Opens a web or in-app link (extras are not used by any link handler). */
    public static void jumpToUrl(Context context, String url, Bundle extras) {
        ChannelUtils.openUrl(context, url, false);
    }

    public static void jumpUrl(Context context, String url, Bundle extras) {
        jumpToUrl(context, url, extras);
    }

    /** The privacy policy, a page of the site. */
    public static void openPrivacyPolicy(Context context) {
        ChannelUtils.openUrl(context, HostManager.HOST + "agreement/privacy", false);
    }

    /** The service terms, a page of the site. */
    public static void openServiceAgreement(Context context) {
        ChannelUtils.openUrl(context, HostManager.HOST + "agreement/service", false);
    }

    /** The screen of a "side" (Pai) link: the post with its side id, the reply to show and how it was reached. */
    public static Intent createSideIntent(String sideId, String replyId, String scenario, boolean isForm, String pageTitle,
                                          String toComment) {
        Intent intent = new Intent(UserStateUtil.getContext(), PaiDetailActivity.class);
        intent.putExtra("id", sideId);
        intent.putExtra("reply_id", replyId);
        intent.putExtra("scenario", scenario);
        intent.putExtra("isForm", isForm);
        intent.putExtra("title", pageTitle);
        intent.putExtra("toComment", toComment);
        return intent;
    }

    /** The post screen of a "thread" link: the thread, the reply to show and whether it opens at the comments. */
    public static Intent buildCommentIntent(String tid, String replyId, String toComment) {
        Intent intent = new Intent(UserStateUtil.getContext(), SystemPostActivity.class);
        intent.putExtra("tid", tid);
        intent.putExtra("reply_id", replyId);
        intent.putExtra("toComment", "1".equals(toComment) || "true".equalsIgnoreCase(toComment));
        return intent;
    }

    /** The text a publish link gives the editor to start with. */
    public static String getContent(Uri uri) {
        return uri.getQueryParameter("content");
    }

    public static void openPrivacy(Context context) {
        openPrivacyPolicy(context);
    }

    public static void openService(Context context) {
        openServiceAgreement(context);
    }

    public static void openServiceTerms(Context context) {
        openServiceAgreement(context);
    }

    public static void openUserAgreement(Context context) {
        openServiceAgreement(context);
    }

    public static void openRegister(Context context) {
        toRegister(context);
    }

    /** Opens a saved picture in the device's image viewer. */
    public static void viewImage(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new java.io.File(path)),
                "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
