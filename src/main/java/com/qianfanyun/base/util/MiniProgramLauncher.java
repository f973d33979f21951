package com.qianfanyun.base.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.wangjing.utilslibrary.UserStateUtil;

/**
 * Opens a WeChat mini program through WeChat's own link (weixin://dl/business/?appid=..&path=..); nothing opens when
 * WeChat is not installed to take it.
 */
public class MiniProgramLauncher {
    public static void launch(String miniProgramId, String path) {
        Context context = UserStateUtil.getContext();
        // appendQueryParameter encodes each value, so a path holding "?" or "&" reaches WeChat
        // intact.
        Uri uri = Uri.parse("weixin://dl/business/").buildUpon()
                .appendQueryParameter("appid", miniProgramId).appendQueryParameter("path", path).build();
        // The application context is not an activity, so a new task is needed.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Without an app that handles weixin: links, nothing opens and no error is reported.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
