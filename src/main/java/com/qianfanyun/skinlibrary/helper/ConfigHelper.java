package com.qianfanyun.skinlibrary.helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.pelmevex.app85648.R;

/** The app's configured look. */
public class ConfigHelper {

    /** The main colour: the colorPrimary of the context's theme. */
    public static int getColorMainInt(Context context) {
        TypedValue value = new TypedValue();
        // Passing true resolves references, so data holds the final colour and not a reference to
        // another attribute.
        context.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true);
        return value.data;
    }

    /** The name the site gives its Pai (moments) feed. */
    public static String getPaiName(Context context) {
        return context.getString(R.string.pai_name);
    }

    /** The picture of a page that asks the user to sign in first. */
    public static Drawable getGoLoginDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.forum_go_login);
    }

    /** The name anonymous threads and replies show. */
    public static String getAnonymous(Context context) {
        return context.getString(R.string.forum_anonymous_name);
    }

    /** Whether the app's bars are white (the main colour is white), so pages pick their status-bar icon colour. */
    public static boolean isLoginStatusWhite(Context context) {
        // Only an exact match counts. An almost-white or translucent white main colour reads as
        // not white, so the dark status-bar icons are not chosen.
        return getColorMainInt(context) == Color.WHITE;
    }
}
