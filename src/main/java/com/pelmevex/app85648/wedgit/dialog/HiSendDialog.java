/*
 * A dialog that shows one user's avatar, name and VIP mark together with a list of greeting rows,
 * and sends the picked greeting for that user through DatingHiUtil.sayHiDating. showHiList fills
 * the views, picks the first greeting by default and shows the dialog; showDialog and show only
 * call it. Tapping a row makes that greeting the picked one and moves the selected state to its
 * row.
 */
package com.pelmevex.app85648.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.entity.pai.PaiHiEntity;
import com.pelmevex.app85648.util.DatingHiUtil;
import com.qianfanyun.base.util.ImageLoader;

import java.util.List;

/**
 * Say hi to one person: shows who, the greetings the server offers, and sends the one picked (DatingHiUtil.sayHiDating;
 * the server answers the greeting limit). from: the page it was opened on.
 */
public class HiSendDialog extends Dialog {
    public final String from;
    private int mUid;
    /**
     * The greeting the send button will use. It is null when the list was empty, and then the send
     * button does nothing.
     */
    private PaiHiEntity.PaiHiData mPicked;

    public HiSendDialog(Context context, String from) {
        super(context);
        this.from = from;
        setContentView(R.layout.dialog_hi_send);
        findViewById(R.id.tv_send_hi).setOnClickListener(v -> {
            if (mPicked != null) {
                dismiss();
                DatingHiUtil.INSTANCE.sayHiDating(mUid, mPicked.id);
            }
        });
    }

    public void showHiList(int uid, List<PaiHiEntity.PaiHiData> greetings, String avatar, String name, boolean isVip) {
        mUid = uid;
        ImageLoader.INSTANCE.loadImage((ImageView) findViewById(R.id.iv_avatar_hi), avatar);
        ((TextView) findViewById(R.id.tv_name_hi)).setText(name);
        findViewById(R.id.iv_vip_hi).setVisibility(isVip ? View.VISIBLE : View.GONE);
        LinearLayout list = findViewById(R.id.ll_greetings_hi);
        // Clearing first lets the dialog be reused for another user without the old rows staying.
        list.removeAllViews();
        mPicked = greetings.isEmpty() ? null : greetings.get(0);
        for (PaiHiEntity.PaiHiData greeting : greetings) {
            TextView row = new TextView(getContext());
            row.setText(greeting.text);
            row.setPadding(24, 24, 24, 24);
            // Greetings are compared by reference, so only the first row starts selected even if a
            // later greeting equals it.
            row.setSelected(greeting == mPicked);
            row.setBackgroundResource(R.drawable.selector_hi_greeting);
            row.setOnClickListener(v -> {
                mPicked = greeting;
                // Every row except the tapped one is deselected, which keeps exactly one
                // highlighted row in step with mPicked.
                for (int i = 0; i < list.getChildCount(); i++) {
                    list.getChildAt(i).setSelected(list.getChildAt(i) == v);
                }
            });
            list.addView(row);
        }
        show();
    }

    public void showDialog(int uid, List<PaiHiEntity.PaiHiData> greetings, String avatar, String name, boolean isVip) {
        showHiList(uid, greetings, avatar, name, isVip);
    }

    public void show(int uid, List<PaiHiEntity.PaiHiData> greetings, String avatar, String name, boolean isVip) {
        showHiList(uid, greetings, avatar, name, isVip);
    }
}
