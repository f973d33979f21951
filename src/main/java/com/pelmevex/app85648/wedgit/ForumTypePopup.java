/*
 * A drop-down popup whose lines are rebuilt from a type list on every setData. Each type's select
 * flag decides which line is marked, so moving the mark means updating those flags and calling
 * setData again.
 */
package com.pelmevex.app85648.wedgit;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelmevex.app85648.MyApplication;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.TypesBean;

import java.util.List;

import event.TypeSelectEvent;

/** The forum plate's thread-type popup: one line per type, the selected one marked; a tap posts a TypeSelectEvent. */
public class ForumTypePopup extends PopupWindow {
    private final Activity mActivity;
    private final LinearLayout mContent;

    public ForumTypePopup(Activity activity) {
        super(new LinearLayout(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mActivity = activity;
        mContent = (LinearLayout) getContentView();
        mContent.setOrientation(LinearLayout.VERTICAL);
        mContent.setBackgroundColor(Color.WHITE);
        setOutsideTouchable(true);
    }

    public void setData(List<TypesBean> types) {
        // Old lines are removed first, so repeated calls replace the list rather than add to it.
        mContent.removeAllViews();
        for (TypesBean type : types) {
            TextView line = new TextView(mActivity);
            line.setText(type.getTypename());
            line.setPadding(40, 30, 40, 30);
            line.setTextColor(type.select ? ConfigHelper.getColorMainInt(mActivity) : Color.DKGRAY);
            // A tap only posts the type id; the popup stays open and its marks stay the same until
            // close or setData is called.
            line.setOnClickListener(v -> MyApplication.getBus().post(new TypeSelectEvent(type.getTypeid())));
            mContent.addView(line);
        }
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }

    public void close() {
        if (isShowing()) {
            dismiss();
        }
    }
}
