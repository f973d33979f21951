/*
 * Handles the paipublish host. After passing the login, VipPermissionChecker (code 2) and
 * FaceAuthLimitUtil (code 2) gates, it either opens PaiPublishActivity in text-only mode or runs
 * the photo picker and opens the publish screen with the picked files. Navigation happens here or
 * in the picker callback, so every path returns null.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app85648.activity.Pai.PaiPublishActivity
import com.pelmevex.app85648.util.AgreementHelper
import com.qianfanyun.base.business.photo.CameraConfig
import com.qianfanyun.base.util.CameraPermissionChecker
import com.qianfanyun.base.util.FaceAuthLimitUtil
import com.qianfanyun.base.util.VipPermissionChecker
import com.wangjing.utilslibrary.UserStateUtil
import com.pelmevex.app85648.util.UserManager
import photo.PhotoEditSession
import picker.PickerConstants
import scheme.BaseSchemeHandler
import java.io.Serializable

/**
 * 功能描述：圈子发布图片标签选择routeProc，入参is_text_only表示仅支持文字圈子
 */
class PaiPublishLinkHandler : BaseSchemeHandler() {
    override fun handle(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        if (!UserManager.getInstance().isLogin()) {
            AgreementHelper.toLogin(context)
            return null
        }
        // The gates run in order, and the first failure returns null, so later checks never run
        // for a blocked user.
        if (!VipPermissionChecker.check(context, 2)) return null
        if (FaceAuthLimitUtil.isLimited(2)) {
            return null
        }
        // If UserStateUtil has no current user, nothing opens, even though UserManager reported a
        // login.
        UserStateUtil.getCurrentUser()?.run {
            // isHierarchical guards the query read, since Uri's query accessors throw
            // UnsupportedOperationException on opaque URIs.
            if (uri.isHierarchical && uri.getBooleanQueryParameter("is_text_only", false)) {
                context.startActivity(Intent(context, PaiPublishActivity::class.java).apply {
                    putExtra("long_click_publish_text", true)
                    putExtra("content", AgreementHelper.getContent(uri))
                })
                return null
            }
            // This defaults to true; only "false" or "0" hides the camera entry, for example
            // ?show_take_photo=0.
            val showTakePhoto = uri.getBooleanQueryParameter("show_take_photo", true)
            // The camera type is -1 when the PAI camera mode is enabled and 0 otherwise; the
            // picker allows up to 9 files without cropping.
            PhotoEditSession.getInstance()
                .setCameraType(
                    if (CameraPermissionChecker.isCameraEnabled(CameraConfig.CAMERA_USE_MODE.PAI)) -1
                    else 0
                ).setMaxCount(9).setCropEnabled(false).setScene(PickerConstants.Publish.Scene.PAI)
                .setLayout(PickerConstants.Publish.Layout.PAI)
                .setStyle(PickerConstants.Publish.Style.PAI)
                .setShowTakePhoto(showTakePhoto)
                .start {
                    // An empty selection opens nothing.
                    if (it.size > 0) {
                        context.startActivity(Intent(context, PaiPublishActivity::class.java).apply {
                            putExtra("content", AgreementHelper.getContent(uri))
                            putExtra("BEFORESELECTLIST", it as Serializable)
                        })
                    }
                }
        }
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean =
        "paipublish" == host
}
