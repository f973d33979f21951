/*
 * Three-row item dialog built from dialog_custom_item, like the cash variant, but it also holds a
 * divider view and the Context. The Context is needed to convert dp to pixels in
 * setStyledThreeTexts. Each constructor runs initViews to bind the rows, and the other methods
 * assume those fields are set. Callers choose one, two or three rows and can restyle all three
 * with one color and size. A click listener can be attached to each row.
 */
package com.pelmevex.app85648.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app85648.R;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtils;

/**
 * 自定义对话框：顶部、中部、底部都可以赋值display
 *
 */
public class CustomItemDialog extends Dialog {
	
	/**
	 * Used only for the dp-to-pixel conversion in setStyledThreeTexts.
	 */
	public Context context;
	public TextView text1View, text2View, text3View;
	/**
	 * Bound from divider_2; setStyledThreeTexts is the only method that changes it, making it
	 * visible.
	 */
	public View dividerView;
	

	public CustomItemDialog(Context context) {
		super(context, R.style.DialogTheme);
		this.context = context;
		initViews();
	}
	
	public CustomItemDialog(Context context, int themeResId) {
		super(context, themeResId);
		this.context = context;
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
		setContentView(R.layout.dialog_custom_item);
		text1View = (TextView) findViewById(R.id.text_1);
		text2View = (TextView) findViewById(R.id.text_2);
		text3View = (TextView) findViewById(R.id.text_3);
		dividerView = findViewById(R.id.divider_2);
		setCanceledOnTouchOutside(true);
	}
	/**
	 * 给第一行的对话框项点击事件赋值
	 *
	 */
	public void setText1ClickListener(View.OnClickListener listener) {
		text1View.setOnClickListener(listener);
	}
	/**
	 * 给第二行的对话框项点击事件赋值
	 *
	 */
	public void setText2ClickListener(View.OnClickListener listener) {
		text2View.setOnClickListener(listener);
	}
	/**
	 * 给第三行的对话框项点击事件赋值
	 *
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
		text3View.setVisibility(View.GONE);
	}
	
	/**
	 * 显示三项，并显示不同样式
	 */
	public void setStyledThreeTexts(String first, String second, String third,int textColor,float textSize) {
		//设置第一个居中
		text1View.setHeight(DensityUtil.dip2px(this.context, 48.0F));
		// Clearing the padding, together with the 48 dp height and CENTER gravity, makes the first
		// row a centered line. None of the other setters undoes these changes on this instance.
		text1View.setPadding(0, 0, 0, 0);
		text1View.setGravity(Gravity.CENTER);

		text1View.setText(first);
		text2View.setText(second);
		text3View.setText(third);

		text1View.setTextColor(textColor);
		text2View.setTextColor(textColor);
		text3View.setTextColor(textColor);

		// setTextSize(float) reads its value in scaled pixels (sp), so 16f means 16 sp, not 16
		// pixels.
		text1View.setTextSize(textSize);
		text2View.setTextSize(textSize);
		text3View.setTextSize(textSize);

		dividerView.setVisibility(View.VISIBLE);
		text3View.setVisibility(View.VISIBLE);
		// Unlike the setting made in initViews, this mode stops outside touches from cancelling,
		// and it stays that way for later uses of this dialog.
		setCanceledOnTouchOutside(false);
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
		LogUtils.e("morton_test","first: "+first);
		LogUtils.e("morton_test","item1: "+text1View);
		text1View.setText(first);
		text2View.setText(second);
		text3View.setText(third);
		text3View.setVisibility(View.VISIBLE);
	}
}
