/*
 * Shows a centered popup with a description and two buttons. The left one closes it, and the right
 * one opens a page through AgreementHelper and then closes. Views come from
 * GoldLowDialog_ViewBinding, and the chained setters write into them, so binding must be done
 * first. The window setup matches FinishTaskDialog: full screen size, transparent background, 0.65
 * dim, centered, and the same animation style.
 */
package com.pelmevex.app85648.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.util.AgreementHelper;
import com.wangjing.utilslibrary.DensityUtil;

import m8.BaseDialog;

public class GoldLowDialog extends BaseDialog {
    /**
     * Taken from getContext in initContext. The right button passes it to AgreementHelper.
     */
    public Context context;


    @BindView(R.id.btn_left)
    Button btn_left;
    @BindView(R.id.btn_right)
    Button btn_right;
    @BindView(R.id.tv_des)
    TextView tv_des;

    public GoldLowDialog(Context context) {
        super(context);
    }

    public GoldLowDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_gold_low;
    }


    @Override
    public void initContext() {
        this.context = getContext();
    }


    @Override
    public void initListeners() {
        btn_left.setOnClickListener(new View.OnClickListener() {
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
        dialog.getWindow().setLayout(DensityUtil.getScreenWidth(getContext()), DensityUtil.getScreenHeight(getContext()));
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.65f;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        getWindow().setWindowAnimations(R.style.new_gift_dialog_anim);
    }


    public GoldLowDialog setTvDes(String desString) {
        // "" + desString shows the text "null" for a null argument instead of throwing.
        tv_des.setText("" + desString);
        return this;
    }

    /**
     * The right button gets its click listener only here, so until this is called no code in this
     * class handles taps on it.
     */
    public GoldLowDialog setRightButtonAction(final String action) {
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AgreementHelper.openWebPage(GoldLowDialog.this.context, action, null);
                // Dismisses right after the page is opened.
                dismiss();
            }
        });
        return this;
    }


    public static class Creator {
        public static GoldLowDialog create(Context context) {
            return new GoldLowDialog(context);
        }
    }

}
