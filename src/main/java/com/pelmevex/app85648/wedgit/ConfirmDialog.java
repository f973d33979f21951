/*
 * Confirmation dialog built from the dialog_regist_bind_phone layout, with a message and OK and
 * cancel buttons. initViews binds the views during construction. showWithButtons, and showInfo,
 * which delegates to it, fill in both buttons and show the dialog. showWithOkButton hides cancel
 * to give a single-button prompt. Callers attach button listeners through the getters.
 */
package com.pelmevex.app85648.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app85648.R;

/**
 * 可用于单个按钮或者双个按钮的两种模式
 *
 */
public class ConfirmDialog extends Dialog {

    /**
     * Message area; each show method gives it a scrolling movement method so long text can be
     * scrolled inside the dialog.
     */
    public TextView contentView;
    public Button okButton, cancelButton;

    public ConfirmDialog(Context context) {
        this(context, R.style.DialogTheme);
        initViews();
    }

    public ConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }

    public Button getCancelButton() {
        return cancelButton;
    }

    /**
     * Alias of getOkButton; both return the same button.
     */
    public Button getConfirmButton() {
        return getOkButton();
    }

    public Button getOkButton() {
        return okButton;
    }

    public final void initViews() {
        setContentView(R.layout.dialog_regist_bind_phone);
        contentView = findViewById(R.id.content);
        okButton = findViewById(R.id.ok);
        cancelButton = findViewById(R.id.cancel);
    }

    /**
     * 含有确认/取消按钮的弹出框。
     *
     */
    public void showWithButtons(String content, String ok, String cancel) {
        contentView.setText(content);
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        okButton.setText(ok);
        cancelButton.setText(cancel);
        // Both buttons are set visible because an earlier showWithOkButton on this instance leaves
        // cancel GONE.
        okButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        show();
    }

    public void showInfo(String content, String ok, String cancel) {
        showWithButtons(content, ok, cancel);
    }

    /**
     * 只有含有确认按钮的弹出框。
     *
     */
    public void showWithOkButton(String content, String ok) {
        contentView.setText(content);
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());  //设置能够滚动
        okButton.setText(ok);
        okButton.setVisibility(View.VISIBLE);
        // GONE rather than INVISIBLE, so the cancel button takes no layout space.
        cancelButton.setVisibility(View.GONE);
        show();
    }

}
