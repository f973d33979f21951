package com.qianfanyun.base.wedgit.playvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The surface the video player draws into (the Aliyun player SDK is not served, so nothing plays here).
 */
public class AliyunRenderView extends FrameLayout {
    public AliyunRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
