package com.qianfanyun.base.wedgit.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.wedgit.ConfirmDialog;

/**
 * ConfirmDialog with a title (hidden when empty); both buttons dismiss it until the caller sets
 * its own listener. showInfo fills it and shows it.
 */
public class Custom2btnDialog extends ConfirmDialog {
    protected TextView mTitle;

    public Custom2btnDialog(Context context) {
        this(context, R.style.DialogTheme);
    }

    public Custom2btnDialog(Context context, int themeResId) {
        super(context, themeResId);
        // tv_title must exist in the layout ConfirmDialog sets, since show() writes to it without
        // a check.
        mTitle = findViewById(R.id.tv_title);
        // Default listeners so that either button closes the dialog; callers replace them through
        // the button getters.
        okButton.setOnClickListener(v -> dismiss());
        cancelButton.setOnClickListener(v -> dismiss());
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

    /**
     * Shows the dialog as well as filling it.
     */
    public void setContent(CharSequence content, String confirm, String cancel) {
        show(null, content, confirm, cancel);
    }

    /** Fills the dialog and shows it; a null title or cancel text hides that view. */
    protected void show(String title, CharSequence content, String confirm, String cancel) {
        // A null title gives the view empty text, and the next line hides it.
        mTitle.setText(title);
        mTitle.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
        if (cancel == null) {
            // Only a null cancel hides the cancel button; an empty string still shows it.
            showWithOkButton(null, confirm);
        } else {
            showWithButtons(null, confirm, cancel);
        }
        contentView.setText(content); // set here so styled (Html) text keeps its spans
    }

    /**
     * Each pair of getters returns the same view: okButton, cancelButton or contentView.
     */
    public Button getConfirmButton() {
        return okButton;
    }

    public Button getOkButton() {
        return okButton;
    }

    public Button getCancelButton() {
        return cancelButton;
    }

    public Button getPositiveButton() {
        return okButton;
    }

    public Button getNegativeButton() {
        return cancelButton;
    }

    public TextView getContentTextView() {
        return contentView;
    }

    public TextView getContentView() {
        return contentView;
    }
}
