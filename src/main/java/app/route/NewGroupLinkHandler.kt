/*
 * Handles the newgroup host by asking the server whether the user may create a group, with a
 * progress dialog shown during the call. A successful reply with data resets the tempGroupAvatar
 * preference and opens NewGroupActivity carrying the limit, max and now values. The request is
 * enqueued asynchronously, so handle returns null at once and any navigation happens later in the
 * callback.
 */
package app.route

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app85648.activity.Chat.NewGroupActivity
import com.pelmevex.app85648.entity.chat.GroupCanCreateEntity
import com.qianfanyun.base.entity.BaseEntity
import network.ApiClient
import api.ChatService
import dialog.ProgressDialogFactory
import callback.HttpCallback
import retrofit2.Call
import preferences.MiniProgramPreferences
import scheme.BaseSchemeHandler

/**
* @Description 创建群的分发processor
*/

class NewGroupLinkHandler : BaseSchemeHandler(){
    override fun handle(context: Context, url: String, bundle: Bundle?): Intent? {
        checkCanCreateGroup(context)
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return "newgroup" == host
    }

    fun checkCanCreateGroup(context: Context) {
        val dialog: ProgressDialog = ProgressDialogFactory.create(context)!!
        dialog.setMessage("正在加载中")
        dialog.show()
        ApiClient.getInstance().create(ChatService::class.java).groupCanCreate()
            .enqueue(object : HttpCallback<BaseEntity<GroupCanCreateEntity.GroupCanCreateData>>() {
                override fun onAfter() {
                    dialog.dismiss()
                }

                // Other ret codes open nothing and show nothing here.
                override fun onOtherRet(
                    response: BaseEntity<GroupCanCreateEntity.GroupCanCreateData>?,
                    ret: Int
                ) {
                }

                override fun onSuc(response: BaseEntity<GroupCanCreateEntity.GroupCanCreateData>?) {
                    try {
                        // A null response or null data skips navigation without any message.
                        response?.data?.let {
                            MiniProgramPreferences.getInstance().putString("tempGroupAvatar", "")
                            val intent = Intent(context, NewGroupActivity::class.java)
                            intent.putExtra("limit", it.limit)
                            intent.putExtra("max", it.max)
                            intent.putExtra("now", it.now)
                            context.startActivity(intent)
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFail(
                    call: Call<BaseEntity<GroupCanCreateEntity.GroupCanCreateData>>?,
                    t: Throwable?,
                    httpCode: Int
                ) {
                    // Dismissal in onFail is guarded by isShowing because onAfter also dismisses
                    // the same dialog.
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                }
            })
    }
}
