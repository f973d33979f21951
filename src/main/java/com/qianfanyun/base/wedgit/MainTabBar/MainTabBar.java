package com.qianfanyun.base.wedgit.MainTabBar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MainTabBar extends LinearLayout {
    public MainTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
