/*
 * LinearLayout that caps its measured width at maxWidth pixels. The cap is set directly or as a
 * fraction of the screen width captured at construction. A maxWidth of 0, the default, turns the
 * cap off and measures normally.
 */
package com.pelmevex.app85648.wedgit;

import android.content.Context;
import android.widget.LinearLayout;

import com.wangjing.utilslibrary.DensityUtil;

public class MaxWidthLinearLayout extends LinearLayout {
    public int maxWidth;
    /**
     * Read once in the constructor, so setMaxWidthPercent works from the width the screen had at
     * that moment.
     */
    public int screenWidth;

    public MaxWidthLinearLayout(Context context) {
        super(context);
        screenWidth = DensityUtil.getScreenWidth(context);
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public void setMaxWidthPercent(float percent){
        // For example, a 1080-pixel screen with percent 0.8f gives a cap of 864 pixels; the cast
        // truncates any fraction.
        this.maxWidth = (int)(screenWidth*percent);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (maxWidth == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {

            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            if (widthMode == MeasureSpec.EXACTLY && widthSize > maxWidth) {
                widthSize = maxWidth;
            }
            if (widthMode == MeasureSpec.UNSPECIFIED && widthSize > maxWidth) {
                widthSize = maxWidth;
            }
            if (widthMode == MeasureSpec.AT_MOST && widthSize > maxWidth) {
                widthSize = maxWidth;
            }
            // Only the size is lowered and the original mode is kept, so an EXACTLY 1080 spec with
            // a cap of 864 becomes EXACTLY 864.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize,
                    widthMode);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }


}
