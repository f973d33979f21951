/*
 * Helpers for greetings and dating names, each sending a request through ApiClient and handling
 * the reply in an HttpCallback. loadHiList passes the reply to a lambda together with an outcome
 * code. checkChangeMeetName runs only in dating mode 1 while a stored flag is still true, and may
 * show a prompt to rename. Either button on that prompt clears the flag, so the prompt is not
 * shown again. sayHiDating sends a greeting, shows any returned alert, sends a chat message when
 * not in mode 1, and then shows a toast.
 */
package com.pelmevex.app85648.util

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import api.ApiService
import api.DatingApi
import callback.HttpCallback
import chat.ChatMessageHelper
import com.pelmevex.app85648.R
import com.pelmevex.app85648.activity.My.EditDatingNameActivity
import com.pelmevex.app85648.activity.My.PayMakeFriendsActivity
import com.pelmevex.app85648.entity.home.NameInfoEntity
import com.pelmevex.app85648.entity.pai.PaiHiEntity
import com.pelmevex.app85648.wedgit.dialog.ConfirmCallbackDialog
import com.qianfan.qfim.core.MessageSender
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.pai.PaiChatEntity
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog
import com.wangjing.utilslibrary.StringUtil
import com.wangjing.utilslibrary.UserStateUtil
import config.AppSettings
import network.ApiClient
import prefs.PreferenceStore
import retrofit2.Call

object DatingHiUtil {

    /**
     * 获取他人打招呼的列表
     */
    fun loadHiList(mUid: Int, successResult: (response: BaseEntity<List<PaiHiEntity.PaiHiData>>?, type: Int) -> Unit) {
        // The lambda gets code 0 with the body on success, 1 with the body for any other ret value
        // (the ret number itself is dropped), and 2 with a null body on failure.
        ApiClient.getInstance().create(DatingApi::class.java)
                .getHiList(mUid)
                .enqueue(object : HttpCallback<BaseEntity<List<PaiHiEntity.PaiHiData>>?>() {
                    override fun onAfter() {
                    }

                    override fun onFail(call: Call<BaseEntity<List<PaiHiEntity.PaiHiData>>?>?, t: Throwable?, httpCode: Int) {
                        successResult.invoke(null, 2)
                    }

                    override fun onOtherRet(response: BaseEntity<List<PaiHiEntity.PaiHiData>>?, ret: Int) {
                        successResult.invoke(response, 1)
                    }

                    override fun onSuc(response: BaseEntity<List<PaiHiEntity.PaiHiData>>?) {
                        successResult.invoke(response, 0)
                    }
                })
    }


    /**
     * Uses the same mode check as sayHiDating, which in mode 1 skips sending a chat message.
     */
    fun checkChangeMeetName() {
        if (AppSettings.getInstance().getDatingMode() == 1) {
            // The flag defaults to true, so the first call in mode 1 always makes the request.
            if (!PreferenceStore.getInstance().getBoolean("needChangeMeetName", true)) {
                return
            }
            // The activity is captured before the request starts, and the dialog is later built on
            // it.
            val activity: Activity = UserStateUtil.getTopActivity()
            val apiService: ApiService = ApiClient.getInstance().create(ApiService::class.java)
            val call: Call<BaseEntity<NameInfoEntity>>? = apiService.getNameInfo()
            // If getNameInfo returns null, nothing is sent and the flag stays true.
            call?.enqueue(ChangeNameCallback(activity))
        }
    }

    /**
     * Only onSuc acts; failures and other ret values do nothing and leave the flag true, so a
     * later call asks the server again.
     */
    private class ChangeNameCallback(private val activity: Activity) : HttpCallback<BaseEntity<NameInfoEntity>>() {
        override fun onAfter() {}
        override fun onFail(call: Call<BaseEntity<NameInfoEntity>>?, t: Throwable?, httpCode: Int) {}
        override fun onOtherRet(response: BaseEntity<NameInfoEntity>?, ret: Int) {}
        override fun onSuc(response: BaseEntity<NameInfoEntity>?) {
            var needChange = false
            if (response != null && response.data != null) {
                // The prompt appears only when need_change equals 1; a null value or any other
                // value leaves the flag unchanged.
                if (response.data.need_change != null && response.data.need_change == 1) {
                    needChange = true
                }
            }
            if (needChange) {
                val dialog = Custom2btnDialog(activity)
                dialog.showInfo(
                        activity.getString(R.string.attention),
                        activity.getString(R.string.change_desc),
                        activity.getString(R.string.go_change),
                        activity.getString(R.string.countinue_use)
                )
                // Confirming clears the flag and opens the name editor with the current nickname
                // and the list from the reply.
                dialog.getConfirmButton().setOnClickListener {
                    PreferenceStore.getInstance().putBoolean("needChangeMeetName", false)
                    dialog.dismiss()
                    val intent = Intent(activity, EditDatingNameActivity::class.java)
                    intent.putExtra("name", response?.data?.nickname)
                    // When the reply has no data, a null list is passed.
                    intent.putStringArrayListExtra("list", if (response != null && response.data != null) response.data.list as ArrayList<String>? else null)
                    activity.startActivity(intent)
                }
                // Cancelling also clears the flag, so the prompt will not return.
                dialog.getCancelButton().setOnClickListener {
                    PreferenceStore.getInstance().putBoolean("needChangeMeetName", false)
                    dialog.dismiss()
                }
            }
        }
    }


    /**
     * 打招呼接口
     */
    fun sayHiDating(uid: Int, notifytext_id: Int) {
        // The activity is taken when the call starts and is used for the dialog, the new screen
        // and the toast.
        val mContext = UserStateUtil.getTopActivity()
        // The third argument is always 1, and failures or other ret values end silently with no
        // toast.
        ApiClient.getInstance().create(DatingApi::class.java)
                .sayHi(uid, notifytext_id, 1)
                .enqueue(object : HttpCallback<BaseEntity<PaiChatEntity.PaiChatData>?>() {
                    override fun onAfter() {
                    }

                    override fun onFail(call: Call<BaseEntity<PaiChatEntity.PaiChatData>?>?, t: Throwable?, httpCode: Int) {
                    }

                    override fun onOtherRet(response: BaseEntity<PaiChatEntity.PaiChatData>?, ret: Int) {
                    }

                    override fun onSuc(response: BaseEntity<PaiChatEntity.PaiChatData>?) {
                        val say_hi_alert = response?.data?.say_hi_alert ?: ""
                        // A non-empty say_hi_alert shows a dialog whose confirm action opens
                        // PayMakeFriendsActivity.
                        if (!StringUtil.isEmpty(say_hi_alert)) {
                            val confirmDateDialog = ConfirmCallbackDialog(mContext, 3, say_hi_alert) {
                                mContext.startActivity(Intent(mContext, PayMakeFriendsActivity::class.java))
                            }
                            confirmDateDialog.show()
                        }

                        // In any mode other than 1, a reply with a non-empty message is also sent
                        // as a chat message; both send callbacks are empty, so the send result is
                        // ignored.
                        if (AppSettings.getInstance().getDatingMode() != 1) {
                            response?.data?.let {
                                if (it.message != null && it.message.isNotEmpty()) {
                                    ChatMessageHelper.sendSayHiMessage(it, object : MessageSender.SendCallback {
                                        override fun onFailure(message: QfMessage, code: Int, reason: String) {
                                        }

                                        override fun onSuccess(message: QfMessage) {
                                        }
                                    })
                                }
                            }
                        }
                        // The toast is shown after every successful reply, including when the
                        // alert dialog is also shown.
                        Toast.makeText(mContext, mContext.getString(R.string.sayhi_success), Toast.LENGTH_SHORT).show()
                    }
                })
    }
}
