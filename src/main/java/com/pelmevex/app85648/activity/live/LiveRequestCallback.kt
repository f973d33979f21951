/*
 * Callback for the request that starts a live broadcast. Only a successful response is used, and
 * its data goes to handleLiveData with false. onAfter dismisses the loading dialog and re-enables
 * the start and option buttons on both start panels.
 */
package com.pelmevex.app85648.activity.live

import com.pelmevex.app85648.entity.live.LiveEntity
import com.qianfanyun.base.entity.BaseEntity
import callback.HttpCallback
import retrofit2.Call

class LiveRequestCallback(private val activity: StartLiveActivity) :
    HttpCallback<BaseEntity<LiveEntity>>() {
    override fun onFail(call: Call<BaseEntity<LiveEntity>?>?, t: Throwable?, httpCode: Int) {
    }

    override fun onSuc(response: BaseEntity<LiveEntity>?) {
        activity.handleLiveData(response?.data, false)
    }

    override fun onOtherRet(response: BaseEntity<LiveEntity>?, ret: Int) {
    }

    override fun onAfter() {
        activity.loadingDialog?.dismiss()
        activity.binding.startPanelSecondary.startButton.isEnabled = true
        activity.binding.startPanel.startButton.isEnabled = true
        activity.binding.startPanelSecondary.optionButton.isEnabled = true
        activity.binding.startPanel.optionButton.isEnabled = true
    }
}
