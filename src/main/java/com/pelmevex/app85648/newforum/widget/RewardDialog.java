/*
 * Shows a full-width dialog at the bottom of the screen holding a RecyclerView list, filled in one
 * of two ways. initData attaches a VoteDialogAdapter, and its selected items go to the listener's
 * onConfirmClick when confirm is tapped. setData instead attaches a single-choice list of
 * RewardStepBean rows that reports each tap straight to a DataCallback. The constructor inflates
 * the layout and wires the buttons before sizing the window, and both cancel and confirm dismiss
 * the dialog.
 */
package com.pelmevex.app85648.newforum.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.newforum.adapter.VoteDialogAdapter;
import com.pelmevex.app85648.newforum.entity.ItemSelectEntity;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.forum.newforum.RewardStepBean;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.upload.DataCallback;

import org.jetbrains.annotations.NotNull;

public class RewardDialog extends Dialog {
    RecyclerView recyclerView;
    TextView tv_cancel;
    TextView tv_confirm;
    TextView tv_title;

    VoteDialogAdapter adapter;

    /**
     * When null, confirm only dismisses the dialog.
     */
    private RewardDialog.DialogClickListener listener;

    public interface DialogClickListener {
        void onConfirmClick(@NotNull List<ItemSelectEntity> list);

        void onItemClick(@NotNull ItemSelectEntity itemSelectEntity);
    }

    public RewardDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        findView();
        initView();
    }

    private void findView() {
        // setContentView has to come before the findViewById calls below, because the dialog has
        // no views to find until its content is set.
        setContentView(R.layout.bottom_reward_dialog);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_title = findViewById(R.id.tv_title);
        tv_confirm = findViewById(R.id.tv_confirm);
        recyclerView = findViewById(R.id.recyclerView);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses before notifying. adapter is assigned only by initData, so when a
                // listener is set, initData must have run before confirm is tapped.
                dismiss();

                if (listener != null) {
                    listener.onConfirmClick(adapter.getSelectedItems());
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }


    private void initView() {
        // Runs after setContentView. The window takes the full screen width and wraps its content
        // in height, and the next lines pin it to the bottom and dim what lies behind it.
        getWindow().setLayout(DensityUtil.getScreenWidth(getContext()), ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public void initData(ArrayList<ItemSelectEntity> list) {
        // Replaces any adapter set by setData. Both modes use the same item_reward row layout.
        adapter = new VoteDialogAdapter(R.layout.item_reward, list);
        recyclerView.setAdapter(adapter);
    }

    public void setCenterTitle(String title) {
        tv_title.setText(title);
    }

    public void setData(List<RewardStepBean> list, DataCallback<RewardStepBean> callBack) {
        recyclerView.setAdapter(new BaseQuickAdapter<RewardStepBean, BaseView>(R.layout.item_reward, list) {


            @Override
            public void convert(@NonNull BaseView helper, RewardStepBean item) {
                helper.setText(R.id.iv_name, item.title);
                helper.setVisible(R.id.iv_select, item.isSelect == true);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Single choice: a tap clears isSelect on every bean in the adapter's
                        // list, marks the tapped one, reports it, then redraws every row so only
                        // that row shows iv_select. With three rows and the second tapped, rows
                        // one and three hide the mark and row two shows it.
                        for (RewardStepBean bean : mData) {
                            bean.isSelect = false;
                        }
                        item.isSelect = true;
                        callBack.getData(item);
                        notifyDataSetChanged();

                    }
                });
            }
        });

    }



    public void setListener(RewardDialog.DialogClickListener listener) {
        this.listener = listener;
    }

    /**
     * Static accessor that returns the listener held by the given dialog, which may be null.
     */
    public static DialogClickListener getListener(RewardDialog rewardDialog) {
     return rewardDialog.listener;
    }
}
