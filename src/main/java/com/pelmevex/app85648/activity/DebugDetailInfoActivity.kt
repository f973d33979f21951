/*
 * Builds a list of label/value rows for an internal test screen, choosing which rows to show from
 * the "type" intent extra. init sets up a vertical RecyclerView backed by DebugDetailInfoAdapter.
 * For types 1–3 it fills the shared `list` at once from config, device and push state, then passes
 * it to the adapter with setData. Type 4 asks for location permission instead. Its callbacks later
 * append rows to the same `list` and call setData again with the whole list.
 */
package com.pelmevex.app85648.activity

import location.LocationCallback
import location.LocationHelper
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app85648.MyApplication
import com.pelmevex.app85648.R
import com.pelmevex.app85648.activity.adapter.DebugDetailInfoAdapter
import com.pelmevex.app85648.databinding.ActivityDebuginfoDetailBinding
import com.pelmevex.app85648.entity.DebugBean
import com.pelmevex.app85648.util.ChannelUtils
import com.pelmevex.app85648.util.PermissionUtils
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.entity.LocationResultEntity
import com.qianfanyun.base.util.DeviceInfoUtil
import com.qianfanyun.base.util.SystemInfoUtil
import com.wangjing.utilslibrary.AppInstallUtil
import com.wangjing.utilslibrary.DensityUtil
import com.wangjing.utilslibrary.PlatformConfigUtil
import host.HostConfig
import device.DeviceIdUtil
import kotlin.properties.Delegates

/**
 * 内部测试用
 */
class DebugDetailInfoActivity : BaseActivity() {

    val binding by binding<ActivityDebuginfoDetailBinding>()

    /**
     * Assigned from the intent early in init; Delegates.notNull throws if it is read before that
     * assignment.
     */
    var type: Int by Delegates.notNull()
    var infoAdapter: DebugDetailInfoAdapter? = null
    /**
     * One shared row buffer. init fills it, the location and permission-denied callbacks append to
     * it, and every setData call passes this same instance.
     */
    var list: MutableList<DebugBean> = mutableListOf()

    override fun init(savedInstanceState: Bundle?) {
        setSlideBack()
        binding.toolbar.setContentInsetsAbsolute(0, 0)
        val linearLayoutManager = LinearLayoutManager(this).apply {
            orientation = RecyclerView.VERTICAL
        }
        binding.recyclerView.layoutManager = linearLayoutManager
        infoAdapter = DebugDetailInfoAdapter(this)
        binding.recyclerView.adapter = infoAdapter
        // A missing extra falls back to 1, the basic-info rows. A value outside 1–4 matches no
        // branch, so the adapter receives an empty list.
        type = intent.getIntExtra("type", 1)
        when (type) {
            1 -> {
                binding.tvTitle.text = "基础信息"
                list.add(
                    DebugBean(
                        "内部版本号:", PlatformConfigUtil.getString(R.string.inner_version),
                        false
                    )
                )
                list.add(
                    DebugBean(
                        "外部版本号:", PlatformConfigUtil.getString(R.string.versionName),
                        false
                    )
                )
                list.add(DebugBean("渠道号:", ChannelUtils.channelCode(), false))
                list.add(DebugBean("当前host地址:", HostConfig.host(), false))
                list.add(DebugBean("当前聊天服务:", "千信", false))
                // The integer resource picks the description: 0, 1 and 2 map to fixed labels, and
                // any other value, for example 3, shows "All".
                val contentType = resources.getInteger(R.integer.cloud_content_open)
                var desc: String = when (contentType) {
                    0 -> {
                        "无"
                    }
                    1 -> {
                        "云小说"
                    }
                    2 -> {
                        "云视频-云内容"
                    }
                    else -> {
                        "All"
                    }
                }
                list.add(DebugBean("当前穿山甲集成:", desc, false))
            }
            2 -> {
                binding.tvTitle.text = "设备信息"
                list.add(DebugBean("安卓版本:", Build.VERSION.SDK_INT.toString(), false))
                list.add(DebugBean("操作系统:", SystemInfoUtil.osVersion(), false))
                list.add(DebugBean("手机厂商名称:", SystemInfoUtil.manufacturer(), false))
                list.add(DebugBean("是否支持64位：", DensityUtil.is64Bit().toString(), false))
                list.add(DebugBean("设备号：", DeviceIdUtil.deviceId(), false))
                list.add(DebugBean("UMID：", DeviceInfoUtil.instance.umid(), false))
            }
            3 -> {
                binding.tvTitle.text = "友盟信息"
                list.add(
                    DebugBean(
                        "友盟的DeviceToken:",
                        DeviceInfoUtil.instance.deviceToken(),
                        true
                    )
                )
                // A second row with a blank label and value, carrying the token only in the fourth
                // constructor argument.
                list.add(DebugBean("", "", false, DeviceInfoUtil.instance.deviceToken()))
                var pushStatus = false
                var pushErrMsg = MyApplication.pushErrStr
                // Push is reported as on only when both the app-level flag and system notification
                // permission are true. For example, flag true with notifications off still reports
                // off.
                if (MyApplication.pushStatus && AppInstallUtil.isNotificationEnabled(mContext)) {
                    pushStatus = true
                }
                // The notification notice is prefixed whenever notifications are off, whatever the
                // app flag says, so it shows up in the "off" text.
                if (!AppInstallUtil.isNotificationEnabled(mContext)) {
                    pushErrMsg = "手机系统通知权限未开启  " + MyApplication.pushErrStr
                }
                list.add(
                    DebugBean(
                        "设备推送开启状态:", if (pushStatus) {
                            "开启"
                        } else {
                            "关闭 ==>$pushErrMsg"
                        }, false
                    )
                )
                // A non-empty token adds three rows. An empty or null token (TextUtils.isEmpty
                // treats both as empty) adds one row with the error text, and "" + a null error
                // renders as the string "null".
                if (!TextUtils.isEmpty(MyApplication.thirdPushToken)) {
                    list.add(DebugBean("设备对厂商推送的支持情况:", "支持", false))
                    list.add(DebugBean("厂商推送平台的token:", MyApplication.thirdPushToken, true))
                    list.add(DebugBean("", "", false, MyApplication.thirdPushToken))
                } else {
                    list.add(
                        DebugBean(
                            "设备对厂商推送的支持情况:",
                            "" + MyApplication.thirdPushTokenErr, false
                        )
                    )
                }
            }
            4 -> {
                // Adds nothing synchronously; its rows arrive later through the permission and
                // location callbacks.
                checkLocationPermission()
            }
        }
        // For types 1–3 this is the only fill. For type 4 it first shows an empty list until a
        // callback appends rows and calls setData again.
        infoAdapter?.setData(list)
    }

    /**
     * 检查定位权限
     */
    fun checkLocationPermission() {
        // Routes to exactly one path: a granted permission starts locating, and a denied one adds
        // the explanation row.
        PermissionUtils.requestPermission(this, "", object : PermissionUtils.PermissionCallback {
            override fun hasPermission() {
                locateByBaidu()
            }

            override fun noPermission() {
                showLocationPermissionDenied()
            }
        })
    }

    /**
     * 百度定位
     */
    fun locateByBaidu() {
        binding.tvTitle.text = "百度定位"
        // The entity is nullable. With a null entity the safe calls make each value read "null",
        // for example "经度Longitude=>null".
        LocationHelper.getInstance().locate(mContext, object : LocationCallback {
            override fun locationSuccess(entity: LocationResultEntity?) {
                if (list != null) {
                    list.add(
                        DebugBean(
                            "经纬度:",
                            "经度Longitude=>" + entity?.longitude + "\n纬度" + "Latitude=>" + entity?.latitude,
                            true
                        )
                    )
                    list.add(DebugBean("地址Address", "" + entity?.address, true))
                }
                if (infoAdapter != null && infoAdapter != null) {
                    // The whole accumulated list is re-sent, so the location rows show after
                    // anything added earlier.
                    infoAdapter?.setData(list)
                }
            }

            override fun locationError(errMsg: String?) {
            }
        }, true)
    }

    fun showLocationPermissionDenied() {
        binding.tvTitle.text = "百度定位"
        // A single row whose label holds the message and whose value is blank.
        list.add(DebugBean("没有定位权限，请先打开定位权限~~", "", false))
        if (infoAdapter != null) {
            infoAdapter?.setData(list)
        }
    }

    fun viewClick(v: View?) {
        // Only the back row's id is handled; any other id, or a null view, does nothing.
        when (v?.id) {
            R.id.rl_finish_debuginfo_detail -> finish()
        }
    }

    override fun setAppTheme() {
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
