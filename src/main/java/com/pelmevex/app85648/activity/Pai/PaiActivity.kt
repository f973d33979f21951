/*
 * Hosts PaiCustomFragment_New in fl_container, configured by a Module copied from ConfigProvider's
 * quanzi entry or built from defaults. init reads module, so initModuleConfig must already have
 * run through setAppTheme for the fragment to receive a configuration. init registers the activity
 * on the app bus and onDestroy unregisters it.
 */
package com.pelmevex.app85648.activity.Pai

import android.os.Bundle
import com.pelmevex.app85648.MyApplication
import com.pelmevex.app85648.R
import com.pelmevex.app85648.fragment.pai.PaiCustomFragment_New as PaiCustomFragment
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.skinlibrary.ConfigProvider
import com.qianfanyun.skinlibrary.bean.config.Center
import com.qianfanyun.skinlibrary.bean.config.Left
import com.qianfanyun.skinlibrary.bean.config.Module
import event.NightModeEvent

class PaiActivity:BaseActivity()  {
    /**
     * Bus handler for NightModeEvent, reached only while the activity is registered from init.
     */
    fun onEvent(event: NightModeEvent?) {
        setNightFrame();
    }
    var module: Module? = null

    override fun init(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_pai)
        setSlideBack()
        MyApplication.getBus().register(this);
        val bundle = Bundle()
        // Falls back to 本地圈 when there is no module or its tab_name is null or empty.
        bundle.putString("top_tab_name",
            if (module == null || module!!.tab_name == null || module!!.tab_name.isNullOrEmpty()) "本地圈" else module!!.tab_name)
        bundle.putBoolean("isInMaintab", false)
        val paiCustomFragment = PaiCustomFragment.newInstance(bundle)
        paiCustomFragment.setModule(module)
        loadRootFragment(R.id.fl_container, paiCustomFragment)
    }

    override fun setAppTheme() {
        setIsShowLoadingView(false)
        initModuleConfig()
    }

    fun initModuleConfig() {
        if (ConfigProvider.getInstance(mContext).getModuleByType("quanzi") != null) {
            module = ConfigProvider.getInstance(mContext)
                .getModuleByType("quanzi")
                .clone()

        }
        // With no quanzi module configured, the defaults are a white bar, a centered 本地圈 title in
        // #333333 and black status icons.
        if (module == null) {
            module = Module()
            module!!.bar_color =
                arrayOf("#ffffff", "#ffffff", "#ffffff")
            val center = Center()
            center
                .setCenter_option(2)
                .setTitle("本地圈")
                .setTitle_color("#333333")
            module!!.center = center
            module!!.statusbar_icon_color =
                  "black"
            module!!.info_list_type = 1
        }
        // Every path ends with left set to option 100 and right cleared, whatever the config held.
        val left = Left()
        left.setLeft_option(100)
        module!!.left = left
        module!!.right = null
        // Only the exact string black gives dark status icons; any other value gives light icons
        // and a white back color.
        if ("black" == module!!.statusbar_icon_color) {
            setStatusBarIconDark(true)
        } else {
            setStatusBarIconDark(false)
            module!!.left.back_color = "#ffffff"
        }
    }

    override fun onDestroy() {
        // Matches the register in init so the bus stops delivering events once the activity is
        // destroyed.
        MyApplication.getBus().unregister(this);
        super.onDestroy()
    }

}
