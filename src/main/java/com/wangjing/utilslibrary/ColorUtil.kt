package com.wangjing.utilslibrary

/** Colour helpers. */
object ColorUtil {
    /** The colour with its alpha set to the given share (0..1) of opaque. */
    fun getColorWithAlpha(color: Int, alpha: Float): Int = ((alpha * 255).toInt() shl 24) or (color and 0xFFFFFF)
}
