/*
 * Small non-blocking card announcing a sent gift with the sender's avatar and name, the gift name,
 * cover and count. The caller must call setData before show. initData fills the views from the
 * entity, and setDialogStyle uses offsetIndex to stack several cards vertically. Showing and
 * dismissing go through fragment transactions that tolerate saved state.
 */
package com.pelmevex.app85648.wedgit.dialog.gift;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.base.BaseDialog;
import com.pelmevex.app85648.entity.gift.GiftDisplayEntity;
import com.pelmevex.app85648.util.AvatarLoader;
import com.pelmevex.app85648.util.DisplayUtil;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 礼物消息对话框
 */

public class GiftDisplayDialog extends BaseDialog {
    @BindView(R.id.sdv_avatar)
    SimpleDraweeView sdvAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_gift_name)
    TextView tvGiftName;
    @BindView(R.id.sdv_gift_cover)
    SimpleDraweeView sdvGiftCover;
    @BindView(R.id.tv_gift_num)
    TextView tvGiftNum;

    private GiftDisplayEntity entity;
    /**
     * Each step shifts the card by 55 dp on the y axis; e.g. index 2 gives an offset of 110 dp.
     */
    private int offsetIndex = 0; //对话框偏移顺序

    @Override
    protected int getLayoutId() {
        return R.layout.layout_gift_toast;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // With no entity the layout's own content stays as it is. The count is shown after a
        // multiplication sign, e.g. 3 becomes ×3, and the gift name is prefixed with the send_gift
        // string.
        if (entity != null) {
            AvatarLoader.load(sdvAvatar, Uri.parse(entity.getAvatar()));
            tvUserName.setText(entity.getUserName());
            tvGiftName.setText(getString(R.string.send_gift) + entity.getGiftName());
            sdvGiftCover.setImageURI(Uri.parse(entity.getGiftCover()));
            tvGiftNum.setText("×" + entity.getGiftCount());
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void setDialogStyle(Dialog dialog) {
        // Assigning the flags replaces any already set. NOT_TOUCH_MODAL together with
        // NOT_FOCUSABLE lets touches outside the card and key input go to the window behind.
        dialog.getWindow().getAttributes().flags =
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        dialog.getWindow().setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // x is 15 dp in from the left edge. y scales with offsetIndex, e.g. index 0 sits at the
        // vertical centre and index 1 is 55 dp off it.
        dialog.getWindow().getAttributes().x = DisplayUtil.dp2px(getContext(), 15f);
        dialog.getWindow().getAttributes().y = DisplayUtil.dp2px(getContext(), 55f) * offsetIndex;
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND
                | WindowManager.LayoutParams.FLAG_BLUR_BEHIND);       //去除背景变暗和模糊
        dialog.getWindow().setWindowAnimations(R.style.anim_left_toast);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Must be called before show, since both values are read only when the dialog's views and
     * window are set up.
     */
    public void setData(GiftDisplayEntity entity, int offsetIndex) {
        this.entity = entity;
        this.offsetIndex = offsetIndex;
    }

    /**
     * Adds the fragment only once; a repeated call does nothing.
     */
    public void show(FragmentManager fragmentManager) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (!this.isAdded()) {
            ft.add(this, this.getClass().getSimpleName());
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Removes the fragment instead of using the default dismissal; does nothing without a manager
     * or when the fragment is not added.
     */
    @Override
    public void dismiss() {
        if (getFragmentManager() != null) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            if (this.isAdded()) {
                ft.remove(this);
                ft.commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
