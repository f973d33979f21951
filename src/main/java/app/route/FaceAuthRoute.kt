/*
 * Handles the "user_face_authentication" host. A logged-out user is sent to login; otherwise the
 * route requests the verification status, and FaceAuthCallback picks the next screen once the
 * reply arrives. getIntent returns null on both paths, so navigation happens only through the
 * login helper or the callback.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.pelmevex.app85648.activity.My.identification.IdentificationInfoActivity
import com.pelmevex.app85648.activity.My.identification.VerifiedResultActivity
import com.pelmevex.app85648.util.AgreementHelper
import com.pelmevex.app85648.wedgit.dialog.TipDialog
import com.pelmevex.app85648.R
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.my.FaceAuthResultEntity
import com.wangjing.utilslibrary.UserStateUtil
import com.pelmevex.app85648.util.UserManager
import callback.HttpCallback
import api.MeetFriendsApi
import network.ApiClient
import retrofit2.Call
import scheme.BaseSchemeHandler

/**
 *实名认证
 */
class FaceAuthRoute : BaseSchemeHandler() {
    override fun matches(context: Context, host: String): Boolean {
        return "user_face_authentication" == host
    }

    override fun getIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return if (!UserManager.getInstance().isLogin) {
            context?.run { AgreementHelper.gotoLogin(context) }
            null
        } else {
            // The request runs asynchronously, so null is returned at once and nothing starts
            // until onSuc runs.
            ApiClient.getInstance().api(MeetFriendsApi::class.java).param(0)
                .enqueue(FaceAuthCallback(context))
            null
        }
    }

    /**
     * Keeps the Context given to getIntent so it can start activities after the response arrives.
     */
    class FaceAuthCallback(private val context: Context) :
        HttpCallback<BaseEntity<FaceAuthResultEntity>>() {
        override fun onSuc(response: BaseEntity<FaceAuthResultEntity>?) {
            val status: Int? = response?.data?.status
            // Status -1 opens IdentificationInfoActivity, and 1 shows the already-verified dialog.
            // Any other value, including a null status from a missing response or data, opens
            // VerifiedResultActivity.
            if (status == -1) {
                context.startActivity(Intent(context, IdentificationInfoActivity::class.java))
            } else if (status == 1) {
                //实名通过
                val dialog: TipDialog = TipDialog.create(UserStateUtil.topActivity())
                dialog.setTitle("提醒")
                    .setContent("您的身份信息已在当地相关网站提交，并审核通过。文明上网，遵守网络道德规范。")
                    .setConfirmText("好的")
                    .setConfirmColor(context.resources.getColor(R.color.color_4B8DFF))
                    .setOnConfirm { dismissDialog(dialog, it) }
                dialog.show()
            } else {
                context.startActivity(Intent(context, VerifiedResultActivity::class.java))
            }
        }

        override fun onOtherRet(response: BaseEntity<FaceAuthResultEntity>?, ret: Int) {
        }

        override fun onAfter() {
        }

        override fun onFail(call: Call<BaseEntity<FaceAuthResultEntity>>?, t: Throwable?, httpCode: Int) {
        }

        companion object {
            private fun dismissDialog(dialog: TipDialog, view: View) {
                dialog.dismiss()
            }
        }
    }
}
