package com.pelmevex.app85648.util

import android.content.Context
import com.qianfanyun.skinlibrary.ConfigProvider
import com.qianfanyun.skinlibrary.bean.config.Module

/** The title bar look of a screen that shows a configured module on its own. */
class StatusBarSkinUtil {
    /**
     * A copy of the configured "my" module (a white bar when none is configured); tells [onDark] whether its status bar
     * wants dark icons (statusbar_icon_color "black").
     */
    fun createModule(context: Context, onDark: (Boolean) -> Unit): Module {
        // Callers edit the returned module, and cloning leaves the configured one as it was.
        val module = ConfigProvider.getInstance(context).getModuleByType("my")?.clone()
            ?: Module().apply { bar_color = arrayOf("#ffffff", "#ffffff", "#ffffff"); statusbar_icon_color = "black" }
        // onDark runs before the module is returned, on the caller's thread.
        onDark("black" == module.statusbar_icon_color)
        return module
    }

    companion object {
        @JvmField
        val INSTANCE = StatusBarSkinUtil()

        /**
         * Same as INSTANCE.createModule. onTint gets the dark-icon flag.
         */
        fun apply(context: Context, onTint: (Boolean) -> Unit): Module = INSTANCE.createModule(context, onTint)
    }
}
