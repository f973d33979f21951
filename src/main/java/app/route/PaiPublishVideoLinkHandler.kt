/*
 * Routes the paipublishvideo host to a publish screen after the login, VipPermissionChecker (code
 * 1) and FaceAuthLimitUtil (code 2) gates. Ready-made media from the images or video query values
 * go straight to PaiPublishActivity when type is 0. Otherwise a media picker opens, configured
 * from type, photo_first and album, and routeSelectedMedia sends the picked files to the circle
 * publisher or, for other types, to a forum publisher chosen by the forum select mode. Navigation
 * happens here or in the picker callback, so handle returns null on every path.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.alibaba.fastjson.JSON
import com.pelmevex.app85648.activity.Forum.ForumPublishActivity
import com.pelmevex.app85648.activity.Pai.PaiPublishActivity
import com.pelmevex.app85648.entity.PaiNetFileEntity
import com.pelmevex.app85648.newforum.activity.NewForumPublish2Activity
import com.pelmevex.app85648.util.AgreementHelper
import com.qianfanyun.base.business.photo.CameraConfig
import com.qianfanyun.base.entity.photo.FileEntity
import com.qianfanyun.base.util.CameraPermissionChecker
import com.qianfanyun.base.util.FaceAuthLimitUtil
import com.qianfanyun.base.util.VipPermissionChecker
import com.wangjing.utilslibrary.StringUtil
import com.pelmevex.app85648.util.UserManager
import config.AppSettings
import photo.PhotoEditSession
import scheme.BaseSchemeHandler
import java.io.Serializable

/**
 * 功能描述：圈子选择视频
 */
class PaiPublishVideoLinkHandler : BaseSchemeHandler() {
    override fun handle(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        if (!UserManager.getInstance().isLogin()) {
            AgreementHelper.toLogin(context)
            return null
        }
        if (!VipPermissionChecker.check(context, 1)) return null
        if (FaceAuthLimitUtil.isLimited(2)) {
            return null
        }
        // photo_first defaults to true and album to false; album=true later calls
        // setIncludeImages(false) on the picker.
        val isPhotoFirst = uri.getBooleanQueryParameter("photo_first", true)
        val onlyVideoPlay = uri.getBooleanQueryParameter("album", false)
        val imgUrls = JSON.parseArray(uri.getQueryParameter("images"), String::class.java)
        val videoUrl = uri.getQueryParameter("video")

        // Images take priority over video: when both are present only the image list is used, and
        // this branch returns even when type isn't 0, opening nothing in that case.
        if (imgUrls != null && imgUrls.size > 0) {
            // Here type must be present and numeric, since Integer.valueOf throws on null or on
            // text such as "x".
            val type: Int? = Integer.valueOf(uri.getQueryParameter("type"))
            if (type == 0) {//仅圈子支持
                context.startActivity(Intent(context, PaiPublishActivity::class.java).apply {
                    val paiNetFileEntity = PaiNetFileEntity()
                    paiNetFileEntity.files = imgUrls
                    paiNetFileEntity.type = 0//pic
                    putExtra("content", AgreementHelper.getContent(uri))
                    putExtra("NETFILEDATA", paiNetFileEntity)
                })
            }
            return null
        }
        // The same rule holds for a single video url: only type 0 opens PaiPublishActivity, and
        // any other type returns null with nothing opened.
        if (!StringUtil.isEmpty(videoUrl)) {
            //仅圈子支持
            val type: Int? = Integer.valueOf(uri.getQueryParameter("type"))
            if (type == 0) {//仅圈子支持
                context.startActivity(Intent(context, PaiPublishActivity::class.java).apply {
                    val paiNetFileEntity = PaiNetFileEntity()
                    paiNetFileEntity.video = videoUrl
                    paiNetFileEntity.type = 2//video
                    putExtra("content", AgreementHelper.getContent(uri))
                    putExtra("NETFILEDATA", paiNetFileEntity)
                })
            }
            return null
        }

        // The limit stays 9 for type 0 and for a missing type; any other type takes
        // AppSettings.getMaxSelectCount().
        var maxCount = 9
        // typ is -1 when the camera is enabled for the mode and 0 otherwise; type 0 or no type
        // checks the PAI mode, and any other type checks the FORUM mode. For example, type=1 with
        // the forum camera on gives typ -1 and the settings limit.
        val typ: Int = if (uri.getQueryParameter("type") != null) {
            if (uri.getQueryParameter("type")?.toInt() == 0) {
                if (CameraPermissionChecker.isCameraEnabled(CameraConfig.CAMERA_USE_MODE.PAI)) {
                    -1
                } else {
                    0
                }
            } else {
                maxCount = AppSettings.getInstance().getMaxSelectCount()
                if (CameraPermissionChecker.isCameraEnabled(CameraConfig.CAMERA_USE_MODE.FORUM)) {
                    -1
                } else {
                    0
                }
            }
        } else {
            if (CameraPermissionChecker.isCameraEnabled(CameraConfig.CAMERA_USE_MODE.PAI)) {
                -1
            } else {
                0
            }

        }
        // The callback hands the picked files to routeSelectedMedia with the same uri, which reads
        // type again to choose the screen.
        PhotoEditSession.getInstance().setCameraType(typ).setMaxCount(maxCount).setIncludeImages(!onlyVideoPlay)
            .setPhotoFirst(isPhotoFirst).setCropEnabled(false)
            .start {
                //选择视频结束后
                routeSelectedMedia(it, uri, context)
            }
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return "paipublishvideo" == host
    }

    /**
     * 选择后逻辑处理
     */
    fun routeSelectedMedia(fileList: List<FileEntity>, uri: Uri, context: Context) {
        // No type opens PaiPublishActivity without a content extra, type 0 opens it with content,
        // and any other type goes to a forum publisher.
        if (uri.getQueryParameter("type") != null) {
            if (uri.getQueryParameter("type")?.toInt() == 0) {//仅圈子支持
                context.startActivity(Intent(context, PaiPublishActivity::class.java).apply {
                    putExtra("BEFORESELECTLIST", fileList as Serializable)
                    putExtra("content", AgreementHelper.getContent(uri))
                })
            } else {
                // Select mode 1 opens NewForumPublish2Activity with an Int fid, taken from the fid
                // query value if set and from AppSettings.getDefaultFid() otherwise; other modes
                // fall through to openForumPublish.
                if (AppSettings.getInstance().getForumSelectMode() == 1) {//可选版块
                    val defFid =
                        if (StringUtil.isEmpty(uri.getQueryParameter("fid"))) {
                            Integer.valueOf(AppSettings.getInstance().getDefaultFid())
                        } else {
                            Integer.valueOf(uri.getQueryParameter("fid"))
                        }
                    NewForumPublish2Activity.navToActivityWithFidFromAlbum(
                        context,
                        defFid,
                        fileList
                    )
                } else {
                    openForumPublish(fileList, uri, context)
                }
            }
        } else {
            //没有类型参数，只进圈子
            context.startActivity(Intent(context, PaiPublishActivity::class.java).apply {
                putExtra("BEFORESELECTLIST", fileList as Serializable)
            })
        }
    }

    fun openForumPublish(fileList: List<FileEntity>, uri: Uri, context: Context) {
        // A given fid is passed on as a String, while the default fid is converted to an Int, so
        // ForumPublishActivity receives fid as either type.
        uri.getQueryParameter("fid").let {
            if (!StringUtil.isEmpty(it)) {//有指定版块调用
                // Both branches stop here when FaceAuthLimitUtil.isLimited(0) is true, which uses
                // a different code from the 2 checked in handle.
                if (FaceAuthLimitUtil.isLimited(0)) {
                    return
                }
                // run yields the Intent because putExtra returns it, so startActivity receives the
                // built Intent.
                context.startActivity(Intent(context, ForumPublishActivity::class.java).run {
                    // The key here is lowercase beforeselectlist, unlike the BEFORESELECTLIST key
                    // used for PaiPublishActivity.
                    putExtra("beforeselectlist", fileList as Serializable)
                    putExtra("fid", it)
                })
            } else {//使用默认版块
                if (FaceAuthLimitUtil.isLimited(0)) {
                    return
                }

                val defFid = Integer.valueOf(AppSettings.getInstance().getDefaultFid())
                context.startActivity(Intent(context, ForumPublishActivity::class.java).run {
                    putExtra("beforeselectlist", fileList as Serializable)
                    putExtra("fid", defFid)
                })
            }
        }
    }
}
