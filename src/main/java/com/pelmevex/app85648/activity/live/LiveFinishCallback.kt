/*
 * Handles the response to the request that ends a live broadcast, and every handler acts only when
 * showResult is false. Failures and other return codes stop the session and finish the activity.
 * Success also stops music, gathers summary figures into a bundle and opens LiveFinishActivity
 * with them.
 */
package com.pelmevex.app85648.activity.live

import android.content.Intent
import android.os.Bundle
import com.pelmevex.app85648.entity.live.LiveEntity
import com.qianfanyun.base.entity.BaseEntity
import livecore.LiveSession
import livecore.MusicPlayer
import callback.HttpCallback
import retrofit2.Call

class LiveFinishCallback(
    private val showResult: Boolean,
    private val activity: StartLiveActivity
) : HttpCallback<BaseEntity<LiveEntity>>() {
    override fun onFail(call: Call<BaseEntity<LiveEntity>?>?, t: Throwable?, httpCode: Int) {
        if (!showResult) {
            LiveSession.stopSession()
            activity.finish()
        }
    }

    override fun onSuc(response: BaseEntity<LiveEntity>?) {
        if (!showResult) {
            try {
                activity.isLiveFinished = true
                LiveSession.stopSession()
                if (MusicPlayer.isPlaying()) {
                    MusicPlayer.stop()
                }
                val bundle = Bundle()
                bundle.putString("avatar", activity.liveBean?.data?.user?.avatar)
                bundle.putString("duration", activity.liveDuration)
                // Hot and viewer counts are read back from the on-screen text, not from the
                // response; the "观看" label is stripped from the viewer text, so "123观看" becomes
                // "123".
                bundle.putString("hot", activity.binding.liveInfo.hotLayout.tvHot.text.toString())
                bundle.putString(
                    "look",
                    activity.binding.liveInfo.tvLook.text.toString().replace("观看", "")
                )
                // gift falls back to "0" when the response or its data is null, but num then
                // becomes the text "null", because toString is called on the nullable value.
                bundle.putString("gift", response?.data?.gift_num ?: "0")
                bundle.putString("num", response?.data?.live_num.toString() + "")
                val intent = Intent(activity, LiveFinishActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
                activity.finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onOtherRet(response: BaseEntity<LiveEntity>?, ret: Int) {
        if (!showResult) {
            LiveSession.stopSession()
            activity.finish()
        }
    }

    override fun onAfter() {
    }
}
