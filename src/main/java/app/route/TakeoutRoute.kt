/*
 * Handles "tbk-takeout" links by asking the server whether the user is bound to the chosen takeout
 * platform. If so, it requests a platform link and opens its mini program. Control passes from
 * getIntent to openPlatform to TakeoutAuthCallback to TakeoutLinkCallback, each step an
 * asynchronous request, and getIntent returns null at once. The platform code chosen in
 * openPlatform travels through the auth callback into the second request.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app85648.entity.WaiMaiAuthorizationEntity
import com.pelmevex.app85648.entity.WaiMaiLinkEntity
import com.pelmevex.app85648.util.ChannelUtils
import com.qianfanyun.base.entity.BaseEntity
import com.wangjing.utilslibrary.UserStateUtil
import takeout.TakeoutApi
import network.ApiClient
import callback.HttpCallback
import retrofit2.Call
import scheme.BaseSchemeHandler

/**
 * 跳转外卖
 */
class TakeoutRoute : BaseSchemeHandler() {
    override fun matches(context: Context, host: String): Boolean {
        return "tbk-takeout" == host
    }

    override fun getIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        openPlatform(uri)
        return null
    }

    /**
     * 请求外卖平台的授权状态
     * platform参数：mt 对应 1，elm 对应 3，其它为 2
     */
    fun openPlatform(uri: Uri) {
        val mt = uri.getQueryParameter("platform")
        var platform = 2
        if ("mt" == mt) {
            platform = 1
        }
        if ("elm" == mt) {
            platform = 3
        }
        ApiClient.getInstance().api(TakeoutApi::class.java).platform(platform)
            .enqueue(TakeoutAuthCallback(platform))
    }

    class TakeoutAuthCallback(private val platform: Int) :
        HttpCallback<BaseEntity<WaiMaiAuthorizationEntity>>() {
        override fun onSuc(response: BaseEntity<WaiMaiAuthorizationEntity>?) {
            val bind = response?.getData()?.bind
            // Only bind == 1 continues. Any other value, or a null response or data, ends the flow
            // without opening anything.
            if (bind == 1) {
                ApiClient.getInstance().api(TakeoutApi::class.java).authorize(platform)
                    .enqueue(TakeoutLinkCallback())
            }
        }

        override fun onOtherRet(response: BaseEntity<WaiMaiAuthorizationEntity>?, ret: Int) {
        }

        override fun onAfter() {
        }

        override fun onFail(call: Call<BaseEntity<WaiMaiAuthorizationEntity>>?, t: Throwable?, httpCode: Int) {
        }

        /**
         * Created only after the auth reply reports a bound platform.
         */
        class TakeoutLinkCallback : HttpCallback<BaseEntity<WaiMaiLinkEntity>>() {
            override fun onSuc(response: BaseEntity<WaiMaiLinkEntity>?) {
                // The mini program opens on whichever activity is on top when this reply arrives.
                // It uses the response's wechat mini_direct value, which is null if any part of
                // that chain is missing.
                val activity = UserStateUtil.topActivity()
                val mini_direct = response?.data?.wechat?.mini_direct
                ChannelUtils.openMiniProgram(activity, mini_direct, true)
            }

            override fun onOtherRet(response: BaseEntity<WaiMaiLinkEntity>?, ret: Int) {
            }

            override fun onAfter() {
            }

            override fun onFail(call: Call<BaseEntity<WaiMaiLinkEntity>>?, t: Throwable?, httpCode: Int) {
            }
        }
    }
}
