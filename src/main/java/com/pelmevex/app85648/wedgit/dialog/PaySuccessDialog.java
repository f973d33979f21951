/*
 * Shows a centred pay-success layout at full screen width, with its height wrapping the content. A
 * touch outside does not close it, so it closes only through dismiss or, by Dialog's default
 * cancelable setting, the back key.
 */
package com.pelmevex.app85648.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelmevex.app85648.R;
import com.wangjing.utilslibrary.DensityUtil;

public class PaySuccessDialog extends Dialog {
    public Context context;
    public RelativeLayout rootView;
    public LinearLayout contentLayout;

    public PaySuccessDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        rootView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.dialog_pay_success, null);
        this.setContentView(rootView);
        final Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(DensityUtil.getScreenWidth(this.context), ViewGroup.LayoutParams.WRAP_CONTENT);//宽高
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


}
