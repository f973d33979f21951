package com.qianfanyun.base.util

import android.content.Context
import android.widget.Toast
import com.pelmevex.app85648.R

/** Tells the user a post published from a page (from: 4 a forum plate) has gone to the server. */
object PublishUtil {
    fun handlePublish(context: Context, from: Int) {
        // Every from value shows the same toast; from is not read.
        Toast.makeText(context, R.string.publish_forum_sent, Toast.LENGTH_SHORT).show()
    }
}
