/*
 * Shows a block of text full screen at the top of the window, with emoticons rendered through
 * SmileUtils. It closes on a tap on the text or on the back key. The text must be given through
 * setContent or setDisplayText before the dialog builds its views, because initViews reads it only
 * once.
 */
package com.pelmevex.app85648.wedgit.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.util.SmileUtils;
import com.qianfanyun.base.base.dialog.BaseDialogFragment;

public class DisplayTextDialog extends BaseDialogFragment {
    public String text;
    public TextView contentView;

    @Override
    public int getLayoutId() {
        return R.layout.layout_dispaly_text;
    }

    @Override
    public void initViews() {
        contentView = getContentView().findViewById(R.id.tv_content);
        // Converts the stored text with SmileUtils and the color_15bfff colour resource. A later
        // setContent call does not update text already on screen.
        contentView.setText(SmileUtils.getSmiledText(getContext(), this.text, contentView, R.color.color_15bfff));
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void configWindow(Dialog dialog) {
        Window window = getDialog().getWindow();
        if (window != null) {
            // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The back key dismisses and returns true to consume the event. Other keys return
                // false and keep their default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getContext(), R.style.NoFullScreenDialogTheme);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied every time the fragment resumes, so the shown window fills the screen and is
        // anchored to the top.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.TOP;
            window.setAttributes(params);
        }
    }

    public void setContent(String text) {
        this.text = text;
    }

    /** The form the chat list calls. */
    public void setDisplayText(String text) {
        setContent(text);
    }
}
