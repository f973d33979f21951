/*
 * Closes the info dialog that RegisterResponseCallback shows for return code 10004, then leaves
 * the fill-in screen.
 */
package com.pelmevex.app85648.activity.login;

import android.view.View;

import com.pelmevex.app85648.MyApplication;

import dialog.LoadingHelper;

import event.VerifyRefreshEvent;

public class DismissDialogClickListener implements View.OnClickListener {

    private final RegisterResponseCallback callback;
    private final LoadingHelper dialog;

    public DismissDialogClickListener(RegisterResponseCallback callback, LoadingHelper dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The order is dismiss the dialog, post the event, then finish the activity; the event
        // goes out on the app bus from MyApplication.
        MyApplication.getBus().post(new VerifyRefreshEvent());
        callback.activity.finish();
    }

}
