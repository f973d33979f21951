package com.pelmevex.app85648.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pelmevex.app85648.activity.LoginActivity;

/**
 * Sign-in prompts of the app's links and screens.
 */
public class AgreementHelper {

    public static void toLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void gotoLogin(Context context) {
        toLogin(context);
    }
}
