package com.pelmevex.app85648.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

/** A small dialog holding one text field that its owner reads. */
public class PhotoMenuDialog extends Dialog {
    private final EditText mInput;

    /**
     * The field is the whole content.
     */
    public PhotoMenuDialog(Context context) {
        super(context);
        mInput = new EditText(context);
        setContentView(mInput);
    }

    public EditText getInputView() {
        return mInput;
    }
}
