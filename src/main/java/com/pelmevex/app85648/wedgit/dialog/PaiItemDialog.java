/*
 * Shows a bottom sheet of action rows (manage, copy, blacklist, delete, report, cancel) and passes
 * taps to a listener. The constructor inflates the layout, places the window at the bottom at full
 * screen width, and then wires every row to this dialog's onClick. Callers then call setActions to
 * hide the rows that do not apply and to supply the listener. Until then only the cancel row has
 * any effect.
 */
package com.pelmevex.app85648.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.pelmevex.app85648.R;
import com.wangjing.utilslibrary.DensityUtil;

public class PaiItemDialog extends Dialog implements View.OnClickListener {

    public PaiItemListener listener;
    public Context context;

    public LinearLayout rootView;
    public LinearLayout layoutManager;
    public LinearLayout layoutCopy;
    public LinearLayout layoutBlacklist;
    public LinearLayout layoutDelete;
    public LinearLayout layoutReport;
    public LinearLayout layoutCancel;

    /**
     * bindViews runs last because it looks up the rows inside the rootView inflated here. The
     * window gets bottom gravity and an animation style, and a touch outside closes it.
     */
    public PaiItemDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_pai_item, null);
        this.setContentView(rootView);
        final Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.qf_anim_bottom); //添加动画
        // Width is the full screen width in pixels from DensityUtil; height wraps the sheet's
        // content.
        window.setLayout(DensityUtil.getScreenWidth(this.context), ViewGroup.LayoutParams.WRAP_CONTENT);//宽高
        setCanceledOnTouchOutside(true);
        bindViews();
    }

    public final void bindViews() {
        layoutManager = (LinearLayout) rootView.findViewById(R.id.pai_item_manager);
        layoutCopy = (LinearLayout) rootView.findViewById(R.id.pai_item_copy);
        layoutBlacklist = (LinearLayout) rootView.findViewById(R.id.pai_item_blacklist);
        layoutDelete = (LinearLayout) rootView.findViewById(R.id.pai_item_delete);
        layoutReport = (LinearLayout) rootView.findViewById(R.id.pai_item_report);
        layoutCancel = (LinearLayout) rootView.findViewById(R.id.pai_item_cancel);
        layoutManager.setOnClickListener(this);
        layoutCopy.setOnClickListener(this);
        layoutBlacklist.setOnClickListener(this);
        layoutDelete.setOnClickListener(this);
        layoutReport.setOnClickListener(this);
        layoutCancel.setOnClickListener(this);
    }

    public void onShow() {

    }

    /**
     * showDelete picks between two exclusive sets: true hides blacklist and report and keeps
     * delete, while false hides delete and keeps blacklist and report. canManager false also hides
     * the manage row. Rows are only ever set to GONE here, never back to VISIBLE, so a second call
     * on the same dialog can hide more rows but cannot restore any.
     */
    public void setActions(boolean showDelete, boolean canManager, PaiItemListener listener) {
        if (showDelete) {
            layoutBlacklist.setVisibility(View.GONE);
            layoutReport.setVisibility(View.GONE);
        } else {
            layoutDelete.setVisibility(View.GONE);
        }
        if (!canManager) {
           layoutManager.setVisibility(View.GONE);
        }
        this.listener = listener;
    }

    /**
     * Each action row calls the matching listener method and leaves the dialog open; only the
     * cancel row dismisses it. With no listener set, taps on the action rows do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pai_item_manager:
                if (listener != null) listener.onManagerClick();
                break;
            case R.id.pai_item_copy:
                if (listener != null) listener.onCopyClick();
                break;
            case R.id.pai_item_blacklist:
                if (listener != null) listener.onBlacklistClick();
                break;
            case R.id.pai_item_delete:
                if (listener != null) listener.onDeleteClick();
                break;
            case R.id.pai_item_report:
                if (listener != null) listener.onReportClick();
                break;
            case R.id.pai_item_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface PaiItemListener {

        void onManagerClick();

        void onCopyClick();

        void onBlacklistClick();

        void onDeleteClick();

        void onReportClick();

    }

}
