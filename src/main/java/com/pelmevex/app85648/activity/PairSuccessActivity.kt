/*
 * Shows the mutual-like match screen for another user whose id, name, avatar and profile fields
 * arrive as intent extras. init loads both avatars, renders a tip with the other user's nickname
 * in bold, and wires the buttons. The chat button goes through onChatClick, which opens the login
 * screen when signed out, and otherwise either calls sayHi through sendMsg or opens ChatActivity
 * with the stored fields, depending on msgMode.
 */
package com.pelmevex.app85648.activity

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.widget.Toast
import com.pelmevex.app85648.R
import com.pelmevex.app85648.activity.Chat.ChatActivity
import com.pelmevex.app85648.databinding.ActivityPairsuccessBinding
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.util.ImageLoader
import com.wangjing.utilslibrary.ClickUtils
import userdata.UserDataUtils
import callback.HttpCallback
import api.ApiService
import network.ApiClient
import config.AppSettings
import imageutil.ImageUrlHelper
import retrofit2.Call

/**
 * 遇见界面 双向喜欢
 */
class PairSuccessActivity : BaseActivity() {
    val binding: ActivityPairsuccessBinding by binding()
    private var userId = 0
    private var isJoin = 0
    private var nickname: String? = null
    private var userAvater: String? = null
    private var age: String? = null
    private var distance:String?=null
    private var height:String?=null
    override fun setAppTheme() {}
    override fun init(savedInstanceState: Bundle?) {
        // Missing extras leave userId and isJoin at 0 and the string fields null.
        userId = intent.getIntExtra("uid", 0)
        nickname = intent.getStringExtra("name")
        userAvater = intent.getStringExtra("avatar")
        isJoin = intent.getIntExtra("isJoin", 0)
        age = intent.getStringExtra("age")
        distance = intent.getStringExtra("distance")
        height =intent.getStringExtra("height")
        val imageLoader = ImageLoader
        // The own avatar comes from the signed-in user data, the other from the intent; both URLs
        // pass through relpaceJING first.
        imageLoader.loadImage(binding.ivMyPairsuccess, ImageUrlHelper.relpaceJING(UserDataUtils.getInstance().faceurl))
        imageLoader.loadImage(binding.ivOtherPairsuccess, ImageUrlHelper.relpaceJING(userAvater))
        // The nickname sits inside bold and font tags so Html.fromHtml renders it bold between the
        // two string resources; a null nickname shows as the text null.
        val string = (this.resources.getString(R.string.you_and) + " <b><font>" + nickname
                + "</font></b> " + resources.getString(R.string.double_like))
        val styledText = Html.fromHtml(string)
        binding.tvPairTip.text = styledText
        binding.btnBack.setOnClickListener { finish() }
        binding.btnChat.setOnClickListener { onChatClick() }
        binding.btnClose.setOnClickListener { finish() }
    }

    private fun onChatClick() {
        // Rapid repeat taps return without doing anything.
        if (ClickUtils.isFastClick()) {
            return
        }
        if (!UserDataUtils.getInstance().isLogin) {
            val intent = Intent(mContext, LoginActivity::class.java)
            startActivity(intent)
        } else {
            // msgMode 1 sends a greeting instead of opening the chat; any other value opens
            // ChatActivity.
            if (AppSettings.getInstance().msgMode == 1) {
                sendMsg()
            } else {
                val intent = Intent(mContext, ChatActivity::class.java)
                // Extras are forwarded under ChatActivity's own keys, and the id, read as an Int,
                // is passed as a String.
                intent.putExtra("uid", userId.toString())
                intent.putExtra("nickname", nickname)
                intent.putExtra("headimagename", userAvater)
                intent.putExtra("isFromPaiFriend", true)
                intent.putExtra("is_join", isJoin)
                intent.putExtra("age", age)
                intent.putExtra("distance", distance)
                intent.putExtra("height", height)
                startActivity(intent)
            }
        }
    }

    /**
     * Only a successful response gives feedback, a short toast; transport failures and other ret
     * codes are ignored.
     */
    fun sendMsg() {
        ApiClient.getInstance().create(ApiService::class.java)
            .sayHi(userId)?.enqueue(object : HttpCallback<BaseEntity<Any>>() {
                override fun onAfter() {}
                override fun onFail(
                    call: Call<BaseEntity<Any>>?,
                    t: Throwable?,
                    httpCode: Int
                ) {
                }

                override fun onOtherRet(
                    response: BaseEntity<Any>?,
                    ret: Int
                ) {
                }

                override fun onSuc(response: BaseEntity<Any>?) {
                    Toast.makeText(mContext, resources.getString(R.string.sayhi_success), Toast.LENGTH_SHORT).show()
                }
            })
    }

}
