package com.qianfanyun.base.wedgit.playvideo;

import android.content.Context;
import android.util.AttributeSet;

import com.pelmevex.app85648.wedgit.listVideo.widget.TextureVideoView;

/**
 * The surface the video player draws into (the Aliyun player SDK is not served): a TextureVideoView, which plays a file.
 */
public class AliyunRenderView extends TextureVideoView {
    /**
     * Layouts inflate it through this two-argument constructor, so it must stay.
     */
    public AliyunRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
