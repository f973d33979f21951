package com.pelmevex.app85648.activity

import android.content.Context
import android.content.Intent
import dispatch.LinkScreenActivity

class PayVideoListActivity : LinkScreenActivity("付费视频") {
    companion object {
        @JvmStatic
        fun naveToActivity(context: Context) {
            context.startActivity(Intent(context, PayVideoListActivity::class.java))
        }
    }
}
