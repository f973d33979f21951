package com.pelmevex.app85648.util

import android.content.Context
import androidx.core.graphics.ColorUtils
import com.qianfanyun.skinlibrary.bean.config.Module
import com.qianfanyun.skinlibrary.helper.ConfigHelper

/**
 * The personal centre's top bar: a module in the app's main colour, and whether the status bar icons must be dark on it.
 */
class StatusBarSkinUtil {
    fun createModule(context: Context, onTint: (Boolean) -> Unit): Module {
        val color = ConfigHelper.getColorMainInt(context)
        val module = Module()
        module.setType("my")
        module.setBar_color(arrayOf(String.format("#%06X", 0xFFFFFF and color)))
        onTint(ColorUtils.calculateLuminance(color) > 0.5)
        return module
    }

    companion object {
        @JvmField
        val INSTANCE = StatusBarSkinUtil()

        fun apply(context: Context, onTint: (Boolean) -> Unit): Module = INSTANCE.createModule(context, onTint)
    }
}
