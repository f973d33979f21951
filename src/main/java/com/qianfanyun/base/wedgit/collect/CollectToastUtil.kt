package com.qianfanyun.base.wedgit.collect

import android.widget.Toast
import com.wangjing.utilslibrary.UserStateUtil

/** The toast shown after collecting something (type 2: a post). */
class CollectToastUtil {
    /** showCollectToast, as the share sheet calls it. */
    fun show(favorite: Int, id: Int, type: Int) = showCollectToast(favorite, id, type)

    companion object {
        @JvmField
        val INSTANCE = CollectToastUtil()

        fun showCollectToast(favorite: Int, id: Int, type: Int) {
            // Only favorite 1 means collected; any other value shows the removal text. id and type
            // do not change the text.
            val text = if (favorite == 1) "收藏成功" else "取消收藏成功"
            Toast.makeText(UserStateUtil.getContext(), text, Toast.LENGTH_SHORT).show()
        }
    }
}
