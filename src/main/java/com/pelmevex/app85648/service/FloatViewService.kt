package com.pelmevex.app85648.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

/** Keeps the floating live player; isShowing is true while the service runs. */
class FloatViewService : Service() {
    override fun onCreate() {
        super.onCreate()
        isShowing = true
    }

    override fun onDestroy() {
        // The flag is cleared before super.onDestroy, so nothing run from there still sees the
        // player as showing.
        isShowing = false
        super.onDestroy()
    }

    /**
     * This service is only started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        @JvmStatic
        var isShowing = false
    }
}
