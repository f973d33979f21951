/*
 * Shows up to three tappable text rows in a dialog themed with DialogTheme and built from
 * dialog_custom_cash_item. Each constructor calls initViews to bind the three TextViews, and every
 * setter and listener method relies on that binding. Callers pick a row count with setSingleText,
 * setTwoTexts or setThreeTexts and attach a click listener to each row. Touching outside the
 * dialog cancels it.
 */
package com.pelmevex.app85648.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app85648.R;
import com.wangjing.utilslibrary.LogUtils;

/**
 * 自定义对话框：顶部、中部、底部都可以赋值display
 *
 */
public class CashItemDialog extends Dialog {
    /**
     * Bound once by initViews and public, so callers can reach them directly as well as through
     * the getters.
     */
    public TextView text1View, text2View, text3View;

    public CashItemDialog(Context context) {
        super(context, R.style.DialogTheme);
        initViews();
    }

    public CashItemDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }

    public TextView getText1View() {
        return text1View;
    }

    public TextView getText2View() {
        return text2View;
    }

    public TextView getText3View() {
        return text3View;
    }

    public final void initViews() {
        setContentView(R.layout.dialog_custom_cash_item);
        text1View = (TextView) findViewById(R.id.text_1);
        text2View = (TextView) findViewById(R.id.text_2);
        text3View = (TextView) findViewById(R.id.text_3);
        setCanceledOnTouchOutside(true);
    }

    /**
     * 给第一行的对话框项点击事件赋值
     */
    public void setText1ClickListener(View.OnClickListener listener) {
        text1View.setOnClickListener(listener);
    }

    /**
     * 给第二行的对话框项点击事件赋值
     */
    public void setText2ClickListener(View.OnClickListener listener) {
        text2View.setOnClickListener(listener);
    }

    /**
     * 给第三行的对话框项点击事件赋值
     */
    public void setText3ClickListener(View.OnClickListener listener) {
        text3View.setOnClickListener(listener);
    }

    /**
     * 显示两项
     */
    public void setTwoTexts(String first, String second) {
        text1View.setText(first);
        text2View.setText(second);
        // Only the third row's visibility changes here; the second row keeps whatever visibility
        // it already had.
        text3View.setVisibility(View.GONE);
    }

    /**
     * 添加单项
     */
    public void setSingleText(String first) {
        text1View.setText(first);
        text2View.setVisibility(View.GONE);
        text3View.setVisibility(View.GONE);
    }

    /**
     * 显示三项
     */
    public void setThreeTexts(String first, String second, String third) {
        LogUtils.e("morton_test", "first: " + first);
        LogUtils.e("morton_test", "item1: " + text1View);
        text1View.setText(first);
        text2View.setText(second);
        text3View.setText(third);
        // Shows the third row again, since an earlier setTwoTexts or setSingleText on the same
        // instance leaves it GONE.
        text3View.setVisibility(View.VISIBLE);
    }
}
