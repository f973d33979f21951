/*
 * Asks a logged-in user to confirm in a dialog, then clears the stored chat messages and
 * conversations, clears ImManager and posts RefreshChatEvent on the app bus; a logged-out user is
 * sent to login instead. No Intent is returned in either case.
 */
package app.route

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app85648.MyApplication
import com.pelmevex.app85648.util.AgreementHelper
import com.qianfan.qfim.core.ImManager
import com.qianfanyun.base.entity.event.chat.RefreshChatEvent
import com.pelmevex.app85648.util.UserManager
import scheme.BaseSchemeHandler
import chat.ChatRecordManager

/**
 * 功能描述：清空聊天页面
 */
class ClearChatRecordsLinkHandler : BaseSchemeHandler() {
    override fun handle(context: Context, url: String, bundle: Bundle?): Intent? {
        if (UserManager.getInstance().isLogin()) {
            val clearAllBuilder = AlertDialog.Builder(context)
            clearAllBuilder.setMessage("将清空所有聊天记录")
            clearAllBuilder.setPositiveButton(
                "清空"
            ) { dialog, whichButton ->
                with(ChatRecordManager) {
                    clearMessages()
                    clearConversations()
                }
                // The refresh event is posted only after both local stores and ImManager are
                // cleared, so anything reacting to it runs after the wipe.
                ImManager.clearAll()
                MyApplication.getBus().post(RefreshChatEvent())
                dialog.dismiss()
            }
            clearAllBuilder.setNegativeButton("取消", null)
            // Back presses and taps outside can't close the dialog, so the user must choose 清空 or
            // 取消.
            clearAllBuilder.setCancelable(false)

            val clearAllRecordDialog = clearAllBuilder.create()
            clearAllRecordDialog.show()
        } else {
            AgreementHelper.toLogin(context)

        }
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean =
        "clearallrecords" == host
}
