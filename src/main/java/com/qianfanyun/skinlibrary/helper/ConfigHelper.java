package com.qianfanyun.skinlibrary.helper;

import android.content.Context;
import android.util.TypedValue;

import com.pelmevex.app85648.R;

/** The app's configured look. */
public class ConfigHelper {

    /** The main colour: the colorPrimary of the context's theme. */
    public static int getColorMainInt(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true);
        return value.data;
    }

    /** The name the app gives its local circle (pai) module. */
    public static String getPaiName(Context context) {
        return context.getString(R.string.pai_name);
    }
}
