/*
 * A vertical dialog built in code with a text line, a number-only input, and cancel and confirm
 * buttons. It sets no click behaviour of its own: the caller gets each view through its getter and
 * sets the text and listeners before showing the dialog.
 */
package com.pelmevex.app85648.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app85648.R;

/** Asks for a page number: the page text, the input and the confirm and cancel buttons, whose clicks the screen sets. */
public class JumpPageDialog extends Dialog {
    private final TextView pageText;
    private final EditText input;
    private final Button confirm;
    private final Button cancel;

    public JumpPageDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // This padding is in raw pixels and is not scaled by screen density.
        root.setPadding(32, 32, 32, 32);
        pageText = new TextView(context);
        input = new EditText(context);
        // The number input type makes the keyboard offer digits, but the caller still has to parse
        // the text.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        LinearLayout buttons = new LinearLayout(context);
        cancel = new Button(context);
        cancel.setText(R.string.cancel);
        confirm = new Button(context);
        confirm.setText(R.string.x5_jump_page);
        buttons.addView(cancel);
        buttons.addView(confirm);
        root.addView(pageText);
        root.addView(input);
        root.addView(buttons);
        setContentView(root);
    }

    public TextView getPageTextView() {
        return pageText;
    }

    public EditText getInputView() {
        return input;
    }

    public Button getConfirmView() {
        return confirm;
    }

    public Button getCancelView() {
        return cancel;
    }
}
