package com.qianfanyun.base.util

/** The app's event bus, as Kotlin pages reach it (EventBusUtil.instance). */
object EventBusUtil {
    /**
     * JvmStatic lets Java call EventBusUtil.getInstance(); it is always the same
     * EventBusProxy.INSTANCE.
     */
    @JvmStatic
    val instance: EventBusProxy
        get() = EventBusProxy.INSTANCE
}
