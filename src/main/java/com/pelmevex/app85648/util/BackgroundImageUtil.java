package com.pelmevex.app85648.util;

import android.text.TextUtils;
import android.widget.ImageView;

import com.qianfanyun.base.util.ImageLoader;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Login;

/** The background picture the site sets for its sign-in pages; the layout's own background stays when none is set. */
public class BackgroundImageUtil {

    public static void loadBackground(ImageView view) {
        // Only the login section may be null here; the config and its base settings must exist.
        Login login = ConfigProvider.getInstance(view.getContext()).getConfig().getBase_setting().getLogin();
        // A null or empty background leaves the layout's own background in place.
        if (login != null && !TextUtils.isEmpty(login.getBackground())) {
            ImageLoader.INSTANCE.loadImage(view, login.getBackground());
        }
    }

    public static void apply(ImageView view) {
        loadBackground(view);
    }

    public static void applyBackground(ImageView view) {
        loadBackground(view);
    }
}
