/*
 * Shows a full-screen dimmed notice with a description and two buttons, built on BaseDialog, which
 * takes the layout id and the init hooks below. The left button only closes the dialog. The right
 * button gets its action from setRightAction, which opens the given link through AgreementHelper
 * and then closes. The setters return this, so calls can be chained after creation.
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

import base.BaseDialog;

public class RankLowDialog extends BaseDialog {

    public Context context;
    @BindView(R.id.tv_des)
    TextView tv_des;

    @BindView(R.id.btn_left)
    Button btn_left;

    @BindView(R.id.btn_right)
    Button btn_right;

    public RankLowDialog(Context context) {
        super(context);
    }

    public RankLowDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_rank_low;
    }
    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void initView() {
        // The right button's click reads this field, so it must be set before that button is
        // tapped.
        context = this.getContext();
    }

    @Override
    public void initWindow(Dialog dialog) {
        // The window spans the whole screen with a transparent background, so only the centred
        // layout and the 65% dim behind it show.
        dialog.getWindow().setLayout(DensityUtil.getScreenWidth(this.getContext()), DensityUtil.getScreenHeight(this.getContext()));
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.dimAmount = 0.65f;
        lp.gravity = Gravity.CENTER;
        this.getWindow().setAttributes(lp);
        this.getWindow().setWindowAnimations(R.style.new_gift_dialog_anim);
    }

    public RankLowDialog setDescription(String description) {
        // Concatenating with an empty string turns a null description into the text null instead
        // of passing null to setText.
        tv_des.setText(""+description);
        return this;
    }

    public RankLowDialog setRightAction(final String action) {
        // Until this is called the right button has no click listener; calling it again replaces
        // the earlier action.
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgreementHelper.openLink(context, action, null);
                dismiss();
            }
        });
        return this;
    }

    public static class RankLowDialogFactory {
        public static RankLowDialog create(Context context) {
            return new RankLowDialog(context);
        }
    }
}
