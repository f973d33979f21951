/*
 * Dialog with one text field and confirm and cancel buttons, built from dialog_input_custom.
 * initViews binds the views during construction. showWithButtons sets both button labels, makes
 * the buttons visible and shows the dialog. Callers read the entered text with getInputText and
 * attach listeners through the button getters.
 */
package com.pelmevex.app85648.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.pelmevex.app85648.R;

public class InputDialog extends Dialog {



    public EditText inputField;
    public Button confirmButton, cancelButton;

    public InputDialog(Context context) {
        this(context, R.style.DialogTheme);
        initViews();
    }

    public InputDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }

    public Button getCancelButton() {
        return cancelButton;
    }

    /**
     * Returns null only when the layout has no view with id content; an empty field gives an empty
     * string.
     */
    public String getInputText() {
        if (inputField != null) {
            return inputField.getText().toString();
        } else {
            return null;
        }
    }

    public Button getConfirmButton() {
        return confirmButton;
    }

    public final void initViews() {
        setContentView(R.layout.dialog_input_custom);
        inputField = findViewById(R.id.content);
        confirmButton = findViewById(R.id.ok);
        cancelButton = findViewById(R.id.cancel);
    }

    /**
     * 含有确认/取消按钮的弹出框。
     *
     */
    public void showWithButtons(String ok, String cancel) {
        confirmButton.setText(ok);
        cancelButton.setText(cancel);
        confirmButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        show();
    }
}
