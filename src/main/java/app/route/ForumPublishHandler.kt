/*
 * Routes a "forumpublish" link to one of several post editors. It first requires a logged-in user
 * and a positive VipPermissionChecker result. It then parses tid, is_sort, sid and ext from the
 * query and picks a screen in priority order: a tid, then fid with the sort flag and the
 * configured publish type, and finally a channel publish page keyed by sid. Only the classic
 * ForumPublishActivity branch returns an Intent. The other branches navigate themselves and return
 * null, or defer to SchemeDispatcher.
 */
package app.route

import com.pelmevex.app85648.util.UserManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.pelmevex.app85648.activity.Forum.ForumPublishActivity
import com.pelmevex.app85648.activity.Forum.SelectTypeActivity
import com.pelmevex.app85648.newforum.activity.NewForumPublish2Activity
import com.pelmevex.app85648.util.AgreementHelper
import com.pelmevex.app85648.util.ChannelUtils
import com.qianfanyun.base.util.VipPermissionChecker
import com.wangjing.utilslibrary.StringUtil
import config.AppSettings
import dispatch.SchemeDispatcher
import scheme.BaseSchemeHandler

/**
 * 帖子发布
 */
class ForumPublishHandler : BaseSchemeHandler() {
    override fun matchesHost(context: Context, host: String) = "forumpublish" == host
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        if (!UserManager.getInstance().isLogin()) {
            AgreementHelper.toLogin(context)
            return null
        }
        // The checker is called with the value 1. When it refuses, nothing is launched and no
        // login prompt is shown.
        if (!VipPermissionChecker.hasPermission(context, 1)) {
            return null
        }
        val fid = uri.getQueryParameter("fid")
        // A non-numeric is_sort such as "x" is caught and leaves isSort at 0, so the link is
        // treated as unsorted.
        var isSort = 0
        try {
            if (!TextUtils.isEmpty(uri.getQueryParameter("is_sort"))) {
                isSort = uri.getQueryParameter("is_sort")?.toInt()!!
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        // tid and sid follow the same rule: absent, empty or non-numeric values stay 0.
        var tid = 0
        if (!StringUtil.isEmpty(uri.getQueryParameter("tid"))) {
            try {
                tid = uri.getQueryParameter("tid")!!.toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // getQueryParameter returns null when ext is absent, so the "" start value is replaced by
        // null in that case.
        var ext: String? = ""
        try {
            ext = uri.getQueryParameter("ext")
        } catch (e: Exception) {
        }
        var sid = 0
        if (!StringUtil.isEmpty(uri.getQueryParameter("sid"))) {
            try {
                sid = uri.getQueryParameter("sid")!!.toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // A positive tid wins over every other parameter. For example, tid=7&fid=3 opens the tid
        // editor and ignores fid.
        if (tid > 0) {
            NewForumPublish2Activity.navToActivityWithTid(context, tid)
            return null
        }

        if (!TextUtils.isEmpty(fid)) {
            if (isSort == 0) {
                // Publish type 0 returns the Intent instead of starting it, unlike the sibling
                // branches. Type 1 opens the newer editor directly, and any other type goes to the
                // generic dispatcher.
                if (AppSettings.getInstance().getPublishType() == 0) {
                    val intent = Intent(context, ForumPublishActivity::class.java)
                    intent.putExtra("fid", fid)
                    return intent
                } else if (AppSettings.getInstance().getPublishType() == 1) {
                    NewForumPublish2Activity.navToActivityWithFid(
                        context,
                        fid.toInt(),
                        ext,
                        sid
                    )
                    return null
                }
                return SchemeDispatcher.dispatch(context, url, bundle)
            }
            // A non-zero isSort reaches this point. The raw sortid string is passed through, and
            // it may be null.
            val intent = Intent(context, SelectTypeActivity::class.java)
            intent.putExtra("fid", fid)
            intent.putExtra("sortid", uri.getQueryParameter("sortid"))
            context.startActivity(intent)
            return null
        } else {
            // With no fid, the publish page is chosen by sid alone. sid defaults to 0 when it is
            // missing.
            ChannelUtils.openPublish(context, sid)
        }
        return null
    }
}
