/*
 * Shows a centred dialog with a title, a message and two buttons; each button notifies an optional
 * listener and then closes the dialog. Both constructors inflate the layout, bind the views
 * through ButterKnife and size the window. Callers then fill in the text with setTitleAndContent
 * and setButtons.
 */
package com.pelmevex.app85648.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app85648.R;
import com.wangjing.utilslibrary.DensityUtil;

public class UmengDialog extends Dialog {

    @BindView(R.id.dialog_title)
    TextView dialog_title;

    @BindView(R.id.dialog_content)
    TextView dialog_content;

    @BindView(R.id.btn_cancel)
    Button btnCancel;

    @BindView(R.id.btn_sure)
    Button btnSure;

    public UmengDialogListener listener;
    public Context context;

    public UmengDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initView();
    }

    public final void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_normal_hint, null, false);
        setContentView(view);
        ButterKnife.bind(this, view);
        final Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.qf_anim_bottom); //添加动画
        // Width is the screen width minus 36 dp; on a 1080 px screen at 3x density that is 1080 -
        // 108 = 972 px.
        window.setLayout(DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 36.0F), ViewGroup.LayoutParams.WRAP_CONTENT);//宽高
        bindClickListeners();
    }

    public final void bindClickListeners() {
        // Both buttons call the listener before dismiss, and dismiss runs whether or not a
        // listener was set.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onCancelClick(v);
                dismiss();
            }
        });

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onSureClick(v);
                dismiss();
            }
        });
    }

    /**
     * The first text goes on btnSure and the second on btnCancel. The listener replaces any
     * earlier one and is read at click time, so it may be set after the click handlers are bound.
     */
    public void setButtons(String left, String right, UmengDialogListener listener) {
        btnSure.setText(left);
        btnCancel.setText(right);
        this.listener = listener;
    }

    public void setTitleAndContent(String title, String content) {
        dialog_title.setText(title);
        dialog_content.setText(content);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    // The theme argument is ignored; DialogTheme is always used.
    public UmengDialog(Context context, int themeResId) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initView();
    }


    /**
     * onCancelClick and onSureClick each receive the tapped button as v.
     */
    public interface UmengDialogListener {

        void onCancelClick(View v);

        void onSureClick(View v);

    }
}
