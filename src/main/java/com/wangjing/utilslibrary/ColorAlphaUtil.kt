package com.wangjing.utilslibrary

/** The colour with its alpha set to a share (0..1) of opaque: ColorUtil's, under the name the home pages use. */
object ColorAlphaUtil {
    /**
     * For example, 0xFF112233 with alpha 0.5 gives 0x7F112233, since 127.5 is truncated to 127.
     */
    fun withAlpha(color: Int, alpha: Float): Int = ColorUtil.getColorWithAlpha(color, alpha)
}
