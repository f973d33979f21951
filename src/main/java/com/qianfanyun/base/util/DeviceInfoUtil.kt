package com.qianfanyun.base.util

import com.umeng.commonsdk.UMConfigure
import com.wangjing.utilslibrary.UserStateUtil

/** The ids the statistics and push services know this device by. */
class DeviceInfoUtil private constructor() {
    /**
     * Uses UserStateUtil's context, so callers need no Context.
     */
    fun umid(): String = UMConfigure.getUMIDString(UserStateUtil.getContext())

    /** No push SDK is in this build, so the device holds no push token. */
    fun deviceToken(): String = ""

    companion object {
        /**
         * The constructor is private, so this is the only instance.
         */
        val instance = DeviceInfoUtil()
    }
}
