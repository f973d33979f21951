package com.wangjing.utilslibrary

/** The colour with its alpha set to a share (0..1) of opaque: ColorUtil's, under the name the video list uses. */
object ColorHelper {
    /**
     * Alpha outside 0..1 is not clamped, and ColorUtil packs it as it is.
     */
    fun applyAlpha(color: Int, alpha: Float): Int = ColorUtil.getColorWithAlpha(color, alpha)
}
