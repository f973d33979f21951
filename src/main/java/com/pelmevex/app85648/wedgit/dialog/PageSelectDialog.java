/*
 * A vertical dialog built in code with a hint line, a number-only input, and right-aligned cancel
 * and confirm buttons. It installs no listeners. Callers reach the views through the getters,
 * where getInputView and getPageInput return the same field, and set the hint text and click
 * actions themselves.
 */
package com.pelmevex.app85648.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Asks for a page number to jump to: a hint line, a number field, and cancel / confirm buttons (their actions are set by the caller). */
public class PageSelectDialog extends Dialog {
    private final TextView mHint;
    private final EditText mInput;
    private final Button mCancel;
    private final Button mConfirm;

    public PageSelectDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // 16 dp converted to pixels, so the padding looks the same on any screen density; at
        // density 2 it is 32 pixels.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        mHint = new TextView(context);
        mInput = new EditText(context);
        mInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        mInput.setHint("请输入页数");
        LinearLayout buttons = new LinearLayout(context);
        // END puts the buttons at the trailing edge, which is the right side in left-to-right
        // languages.
        buttons.setGravity(Gravity.END);
        mCancel = new Button(context);
        mCancel.setText("取消");
        mConfirm = new Button(context);
        mConfirm.setText("确定");
        buttons.addView(mCancel);
        buttons.addView(mConfirm);
        root.addView(mHint);
        root.addView(mInput);
        root.addView(buttons);
        setContentView(root);
    }

    public EditText getInputView() {
        return mInput;
    }

    public EditText getPageInput() {
        return mInput;
    }

    public TextView getPageHint() {
        return mHint;
    }

    public Button getConfirmButton() {
        return mConfirm;
    }

    public Button getCancelButton() {
        return mCancel;
    }
}
