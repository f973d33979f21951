/*
 * A tip dialog whose vertical layout of title, text and one button is built in code by the private
 * constructor. create returns a new instance, and each setter changes one view and returns the
 * dialog, so calls can be chained before show.
 */
package com.pelmevex.app85648.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A tip with a title, a text and one confirm button.
 */
public class TipDialog extends Dialog {
    private final TextView mTitle;
    private final TextView mContent;
    private final Button mConfirm;

    private TipDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Raw pixels, not dp: 48 on the left, top and right, 24 at the bottom.
        root.setPadding(48, 48, 48, 24);
        mTitle = new TextView(context);
        mTitle.setTextSize(18);
        mContent = new TextView(context);
        mConfirm = new Button(context);
        // The order of addView fixes the order on screen: title, then text, then button.
        root.addView(mTitle);
        root.addView(mContent);
        root.addView(mConfirm);
        setContentView(root);
    }

    public static TipDialog create(Context context) {
        return new TipDialog(context);
    }

    public TipDialog setTitle(String title) {
        mTitle.setText(title);
        return this;
    }

    public TipDialog setContent(String content) {
        mContent.setText(content);
        return this;
    }

    public TipDialog setConfirmText(String text) {
        mConfirm.setText(text);
        return this;
    }

    public TipDialog setConfirmColor(int color) {
        mConfirm.setTextColor(color);
        return this;
    }

    /**
     * The button does nothing until a listener is set, and nothing here dismisses the dialog, so
     * the listener alone decides whether it closes.
     */
    public TipDialog setOnConfirm(View.OnClickListener listener) {
        mConfirm.setOnClickListener(listener);
        return this;
    }

    public TipDialog setContentColor(int color) {
        mContent.setTextColor(color);
        return this;
    }

    public TipDialog setConfirmListener(View.OnClickListener listener) {
        // Same as setOnConfirm; a later call to either replaces the earlier listener.
        return setOnConfirm(listener);
    }
}
