package com.qianfanyun.base;

import android.view.View;

import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;

/** The app's common list row holder. */
public class BaseView extends BaseViewHolder {

    public BaseView(View view) {
        super(view);
    }
}
