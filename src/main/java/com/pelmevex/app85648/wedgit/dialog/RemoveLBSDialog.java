/*
 * Shows a dialog with a confirm button that callers wire up themselves through getSureButton. Both
 * constructors inflate the layout and bind btnSure through ButterKnife before returning, so the
 * button is ready as soon as the dialog exists.
 */
package com.pelmevex.app85648.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app85648.R;

public class RemoveLBSDialog extends Dialog {

    public Context context;

    @BindView(R.id.btn_sure)
    Button btnSure;

    public RemoveLBSDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initView();
    }

    public Button getSureButton() {
        return btnSure;
    }

    public final void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_remove_lbs, null, false);
        setContentView(view);
        // Binding after setContentView fills btnSure from the inflated view; without this step
        // getSureButton returns null.
        ButterKnife.bind(this, view);
    }

    // The theme argument is ignored; DialogTheme is always used.
    public RemoveLBSDialog(Context context, int themeResId) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initView();
    }
}
