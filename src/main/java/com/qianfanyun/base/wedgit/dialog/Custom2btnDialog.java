package com.qianfanyun.base.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app85648.R;

/**
 * Message dialog with a confirm (ok, positive) button and a cancel (negative) button; both
 * dismiss it until the caller sets its own listener. showInfo fills it and shows it.
 */
public class Custom2btnDialog extends Dialog {
    protected TextView mTitle, mContent;
    protected Button mConfirm, mCancel;

    public Custom2btnDialog(Context context) {
        this(context, R.style.DialogTheme);
    }

    public Custom2btnDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_custom_2btn);
        mTitle = findViewById(R.id.tv_title);
        mContent = findViewById(R.id.tv_content);
        mConfirm = findViewById(R.id.btn_confirm);
        mCancel = findViewById(R.id.btn_cancel);
        mConfirm.setOnClickListener(v -> dismiss());
        mCancel.setOnClickListener(v -> dismiss());
    }

    /** One button only. */
    public void showInfo(String content, String confirm) {
        show(null, content, confirm, null);
    }

    public void showInfo(String content, String confirm, String cancel) {
        show(null, content, confirm, cancel);
    }

    public void showInfo(String title, CharSequence content, String confirm) {
        show(title, content, confirm, null);
    }

    public void showInfo(String title, CharSequence content, String confirm, String cancel) {
        show(title, content, confirm, cancel);
    }

    public void setContent(CharSequence content, String confirm, String cancel) {
        show(null, content, confirm, cancel);
    }

    /** Fills the dialog and shows it; a null title or cancel text hides that view. */
    protected void show(String title, CharSequence content, String confirm, String cancel) {
        mTitle.setText(title);
        mTitle.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
        mContent.setText(content);
        mConfirm.setText(confirm);
        mCancel.setText(cancel);
        mCancel.setVisibility(cancel == null ? View.GONE : View.VISIBLE);
        show();
    }

    public Button getConfirmButton() {
        return mConfirm;
    }

    public Button getOkButton() {
        return mConfirm;
    }

    public Button getPositiveButton() {
        return mConfirm;
    }

    public Button getCancelButton() {
        return mCancel;
    }

    public Button getNegativeButton() {
        return mCancel;
    }

    public TextView getContentTextView() {
        return mContent;
    }

    public TextView getContentView() {
        return mContent;
    }
}
