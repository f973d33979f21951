package com.pelmevex.app85648.wedgit.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.pelmevex.app85648.R;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

/**
 * Message dialog with up to three buttons, numbered left to right: the first is the cancel
 * button, the second the confirm button, the third an extra one shown by showWithThreeButtons.
 */
public class TwoButtonDialog extends Custom2btnDialog {
    /**
     * The extra button. It only closes the dialog until setThirdButtonListener replaces that.
     */
    private final Button mThird;

    public TwoButtonDialog(Context context) {
        this(context, R.style.DialogTheme);
    }

    public TwoButtonDialog(Context context, int themeResId) {
        super(context, themeResId);
        mThird = findViewById(R.id.btn_third);
        // By default a tap on the third button just closes the dialog. A listener set later
        // replaces this, so that listener must dismiss the dialog itself if it should close.
        mThird.setOnClickListener(v -> dismiss());
    }

    /** Off: the first two buttons no longer close the dialog; the caller's listeners do. */
    public void setAutoDismiss(boolean autoDismiss) {
        // A null listener clears the two buttons, so with auto-dismiss off they do nothing until
        // listeners are set. This call replaces any listeners already set, so make it first.
        View.OnClickListener listener = autoDismiss ? v -> dismiss() : null;
        okButton.setOnClickListener(listener);
        cancelButton.setOnClickListener(listener);
    }

    /** The dialog's own layout, the child of the window's content frame. */
    public View getRootLayout() {
        return ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
    }

    public void showMessage(String content, String confirm) {
        showInfo(content, confirm);
    }

    public void setContent(String title, CharSequence content, String first, String second) {
        showWithTwoButtons(title, content, first, second);
    }

    public void showWithTwoButtons(String title, CharSequence content, String first, String second) {
        // The same dialog may be shown again after showWithThreeButtons left the third button
        // visible.
        mThird.setVisibility(View.GONE);
        // The texts go in as second, then first, the same order as in showWithThreeButtons.
        show(title, content, second, first);
    }

    public void showWithThreeButtons(String title, CharSequence content, String first, String second, String third) {
        mThird.setText(third);
        mThird.setVisibility(View.VISIBLE);
        show(title, content, second, first);
    }

    public Button getFirstButton() {
        return cancelButton;
    }

    public Button getSecondButton() {
        return okButton;
    }

    public Button getConfirmView() {
        return okButton;
    }

    public Button getCancelView() {
        return cancelButton;
    }

    /**
     * This replaces any auto-dismiss listener from setAutoDismiss.
     */
    public void setFirstButtonListener(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }

    public void setSecondButtonListener(View.OnClickListener listener) {
        okButton.setOnClickListener(listener);
    }

    public void setThirdButtonListener(View.OnClickListener listener) {
        mThird.setOnClickListener(listener);
    }
}
