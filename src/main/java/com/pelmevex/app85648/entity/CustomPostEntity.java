package com.pelmevex.app85648.entity;

import com.pelmevex.app85648.R;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;

/**
 * Display settings for one post view: the detail data, page URL, height values and a hide flag.
 * getLayoutId chooses the layout resource from style.
 */
public class CustomPostEntity {
    public int from = 0;
    public PaiNewDetailEntity paiNewDetailEntity;
    //样式
    public int style = 3;

    //页面链接
    public String webUrl = "";

    public int postContentHeight;
    //超出的高度
    public double currentShow = 0.3;

    //是否隐藏内容
    public boolean isHidenContent;

    /**
     * Maps style 3 to style_three, 2 to style_one and 1 to style_two. Any other value, such as 0
     * or 5, falls back to style_three, as does the default of 3.
     */
    public int getLayoutId() {
        if (style == 3) {
            return R.layout.new_post_style_three;
        } else if (style == 2) {
            return R.layout.new_post_style_one;
        } else if (style == 1) {
            return R.layout.new_post_style_two;
        }
        return R.layout.new_post_style_three;
    }

}
