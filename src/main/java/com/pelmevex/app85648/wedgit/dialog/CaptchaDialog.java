/*
 * A two-button dialog whose confirm button closes it and then runs the given action.
 * showWithConfirm, show, setOnConfirm and showWithCallback all just call showConfirm, so each of
 * them also shows the dialog.
 */
package com.pelmevex.app85648.wedgit.dialog;

import android.content.Context;

import com.pelmevex.app85648.R;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Asks the user to accept the service terms before going on; agreeing closes it and runs the action. */
public class CaptchaDialog extends Custom2btnDialog {

    public CaptchaDialog(Context context) {
        super(context);
    }

    public void showConfirm(Function0<Unit> onAgree) {
        showInfo(getContext().getString(R.string.regist_agree_service), getContext().getString(R.string.regist_agree),
                getContext().getString(R.string.cancel));
        // Setting the listener again replaces the previous one, so only the latest action runs.
        okButton.setOnClickListener(v -> {
            dismiss();
            onAgree.invoke();
        });
    }

    public void showWithConfirm(Function0<Unit> onAgree) {
        showConfirm(onAgree);
    }

    public void show(Function0<Unit> onAgree) {
        showConfirm(onAgree);
    }

    public void setOnConfirm(Function0<Unit> onAgree) {
        showConfirm(onAgree);
    }

    public void showWithCallback(Function0<Unit> onAgree) {
        showConfirm(onAgree);
    }
}
