/*
 * On the ready signal, posts message 100 to the activity's handler unless the live has stopped.
 */
package com.pelmevex.app85648.activity.live

import livecore.ReadyCallback

class ReadyNotifyListener(private val activity: StartLiveActivity) : ReadyCallback {
    override fun notifyReady() {
        if (!activity.isLiveStopped) {
            activity.handler.sendEmptyMessage(100)
        }
    }
}
