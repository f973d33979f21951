package com.qianfanyun.base.util

import android.content.Context
import android.widget.Toast
import com.pelmevex.app85648.R

/** What a page does once a post published from it (from: 4 a forum plate) has gone to the server. */
object PublishUtil {
    fun handlePublish(context: Context, from: Int) {
        Toast.makeText(context, if (from == 4) R.string.publish_forum_sent else R.string.publish_sent, Toast.LENGTH_SHORT).show()
    }
}
