/*
 * Hosts a horizontal strip of up to five EveryButton views built from EveryButtonData, inside a
 * LinearLayout inflated from its own layout. setButtons stores the data and callback and hides the
 * whole component when there is nothing to show. Otherwise it calls rebuildButtons, which
 * recreates every child, binds its data, wires its click and applies layout params. A click sends
 * the button's callback name through CallbackHelper. For buttons that need login while the user is
 * logged out, it opens LoginActivity instead.
 */
package com.pelmevex.app85648.wedgit.custom;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.LoginActivity;
import com.qianfanyun.base.entity.EveryButtonData;

import com.pelmevex.app85648.util.UserManager;

import fd.BridgeCallback;

import java.util.ArrayList;
import java.util.List;

import listener.OnNoDoubleClickListener;

import callback.CallbackHelper;

public class BottomReplayComponent extends LinearLayout {
    public Context context;
    public LinearLayout container;
    public List<EveryButtonData> buttonDataList = new ArrayList<>();
    public List<EveryButton> buttonViews = new ArrayList<>();
    /**
     * Set by setButtons and read on every button click, so replacing it affects buttons that
     * already exist.
     */
    public BridgeCallback clickListener;

    public BottomReplayComponent(Context context) {
        this(context, null);
    }

    public BottomReplayComponent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }


    public BottomReplayComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public final void initView() {
        View inflate = View.inflate(context, R.layout.bottom_reply_component, this);
        container = inflate.findViewById(R.id.ll_bottom);
    }

    public void setButtons(List<EveryButtonData> buttonDataList, BridgeCallback action) {
        clickListener = action;
        this.buttonDataList = buttonDataList;
        // A null or empty list hides the component and leaves the old child views in place.
        // buttonDataList then holds that null or empty list.
        if (buttonDataList == null || buttonDataList.size() == 0) {
            setVisibility(GONE);
        } else {
            // Only the first five entries are kept, so with seven entries items 0 to 4 are shown.
            // subList is a view backed by the caller's list, so later changes to that list show
            // through.
            if (buttonDataList.size() > 5) {
                this.buttonDataList = buttonDataList.subList(0, 5);
            } else {
                this.buttonDataList = buttonDataList;
            }
            setVisibility(VISIBLE);
            rebuildButtons();
        }
    }

    /**
     * 重新创建按钮
     */
    public final void rebuildButtons() {
        // Children and buttonViews are cleared first so that repeated calls do not pile up
        // duplicate buttons.
        container.removeAllViews();
        buttonViews.clear();
        for (int i = 0; i < buttonDataList.size(); i++) {
            EveryButtonData data = buttonDataList.get(i);
            EveryButton editButton = new EveryButton(context);
            editButton.bindData(buttonDataList.size(), i, data);
            editButton.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // login 0 sends the callback at once. Any other value needs a logged-in user,
                    // and a logged-out user is sent to LoginActivity without the callback firing.
                    if (data.login == 0) {
                        JSONObject json = new JSONObject();
                        // The payload is an empty JSON object, and data.callBack + "" turns a null
                        // callBack into the text "null".
                        CallbackHelper.sendCallback(clickListener, 1, json.toString(), data.callBack + "");
                    } else {
                        if (!UserManager.getInstance().isLogin()) {
                            Intent intent = new Intent(context, LoginActivity.class);
                            context.startActivity(intent);
                        } else {
                            JSONObject json = new JSONObject();
                            CallbackHelper.sendCallback(clickListener, 1, json.toString(), data.callBack + "");
                        }
                    }
                }
            });
            this.buttonViews.add(editButton);
            container.addView(editButton);
        }


        // Runs after every button has been added because applyLayoutParams reads the LayoutParams
        // that addView attached. A freshly constructed EveryButton has none before addView.
        for (int j = 0; j < buttonDataList.size(); j++) {
            EveryButton everyButton = buttonViews.get(j);
            everyButton.applyLayoutParams(buttonDataList.size(), j, buttonDataList.get(j));
        }
    }

    /**
     * Returns a new one-item list with fixed values and login 0, so a click on that button would
     * not require login.
     */
    public final List<EveryButtonData> buildDefaultData() {
        List<EveryButtonData> list = new ArrayList<>();
        EveryButtonData button = new EveryButtonData();
        button.login = 0;
        button.icon = "input-pencil";
        button.icon_url = "input";
        button.msg = "去你大爷";
        button.badge = "11";
        button.callBack = "回调的方法名";
        list.add(button);
        return list;
    }
}
