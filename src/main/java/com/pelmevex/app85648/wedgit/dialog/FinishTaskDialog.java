/*
 * Shows a centered popup with a task name, a success line, a description, and a bottom button that
 * opens a web page through AgreementHelper. Its views are bound by FinishTaskDialog_ViewBinding.
 * The chained setters write into those views and return the dialog, so they work only after
 * binding has filled the fields. Creator.create is a plain factory for the one-argument
 * constructor.
 */
package com.pelmevex.app85648.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.util.AgreementHelper;
import com.wangjing.utilslibrary.DensityUtil;

import m8.BaseDialog;

public class FinishTaskDialog extends BaseDialog {
    /**
     * Set from getContext in initContext and used by the bottom button's click to open the page.
     */
    public Context context;


    /**
     * Package-private so the binding class in this package can assign it.
     */
    @BindView(R.id.imv_close)
    ImageView imvClose;
    @BindView(R.id.tv_task_name)
    TextView tvTaskName;
    @BindView(R.id.tv_success)
    TextView tvSuccess;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.btn_bottom)
    Button btnBottom;

    public FinishTaskDialog(Context context) {
        super(context);
    }

    public FinishTaskDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_finish_task;
    }


    @Override
    public void initContext() {
        this.context = getContext();
    }


    @Override
    public void initListeners() {
        imvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    @Override
    public void initData() {


    }


    @Override
    public void configWindow(Dialog dialog) {
        // The window takes the full screen size with a transparent background, so the layout
        // appears centered over a 0.65 dim.
        dialog.getWindow().setLayout(DensityUtil.getScreenWidth(getContext()), DensityUtil.getScreenHeight(getContext()));
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.65f;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        getWindow().setWindowAnimations(R.style.new_gift_dialog_anim);
    }


    public FinishTaskDialog setTvDes(String desString) {
        // Prefixing "" turns a null argument into the text "null" instead of throwing.
        tvDes.setText("" + desString);
        return this;
    }

    public FinishTaskDialog setTvSuccess(String desString) {
        tvSuccess.setText("" + desString);
        return this;
    }

    public FinishTaskDialog setTvTaskName(String desString) {
        tvTaskName.setText("" + desString);
        return this;
    }

    public FinishTaskDialog setBottomButtonAction(final String action) {
        // Replaces any earlier listener. The dialog stays open after the page is opened, while the
        // close icon dismisses it.
        btnBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AgreementHelper.openWebPage(FinishTaskDialog.this.context, action, null);
            }
        });
        return this;
    }


    public static class Creator {
        public static FinishTaskDialog create(Context context) {
            return new FinishTaskDialog(context);
        }
    }

}
