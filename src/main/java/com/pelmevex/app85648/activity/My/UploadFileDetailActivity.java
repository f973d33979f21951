/*
 * Shows the upload details screen. init only passes the activity and its title to PlainScreen.show
 * and sets no layout of its own, and the static launcher starts the activity from the given
 * Context.
 */
package com.pelmevex.app85648.activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app85648.activity.PlainScreen;
import com.qianfanyun.base.base.BaseActivity;

import o1.UploadTask;

public class UploadFileDetailActivity extends BaseActivity {
    /** Opens the upload details screen from a task's row. */
    public static void naveToActivity(Context context, UploadTask task) {
        context.startActivity(new Intent(context, UploadFileDetailActivity.class));
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        PlainScreen.show(this, "上传详情");
    }
}
