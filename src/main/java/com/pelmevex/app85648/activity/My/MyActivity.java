/*
 * Hosts the personal "my" page as a full-screen activity with custom slide transitions and
 * swipe-to-close. setAppTheme builds the skin Module: it starts from the "my" module in
 * ConfigProvider, or a hard-coded default, then sets a fixed left section and the status bar icon
 * colour. init then creates the MyFragment and hands it whatever Module the field holds at that
 * moment. The activity is registered on the app bus in init and unregistered in onDestroy, and
 * night mode events from that bus trigger setNightFrame.
 */
package com.pelmevex.app85648.activity.My;

import android.os.Bundle;

import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.fragment.my.MyFragment;
import com.pelmevex.app85648.util.StatusBarSkinUtil;
import com.qianfanyun.base.base.BaseActivity;
import com.pelmevex.app85648.base.BaseHomeFragment;
import com.qianfanyun.base.wedgit.slideback.SwipePanel;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Center;
import com.qianfanyun.skinlibrary.bean.config.Entrance;
import com.qianfanyun.skinlibrary.bean.config.Left;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.bean.config.Right;
import com.wangjing.utilslibrary.PlatformConfigUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import event.NightModeEvent;

public class MyActivity extends BaseActivity {

    public Module module;

    @Override
    public void finish() {
        super.finish();
        // The exit animation is set after super.finish(), so it replaces the default closing
        // animation each time the activity finishes, including after a full swipe.
        overridePendingTransition(R.anim.user_center_slide_in_right, R.anim.user_center_slide_out_left);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.user_center_slide_in_left,
                R.anim.user_center_slide_out_right);
        setContentView(R.layout.activity_my);
        // A full swipe first closes the panel with animation, then finishes the activity just as
        // back navigation does.
        setSlideBack(new SwipePanel.OnFullSwipeListener() {
            @Override
            public void onFullSwipe(SwipePanel swipePanel, int state) {
                swipePanel.close(true);
                MyActivity.this.finish();
            }
        });
        // Must stay paired with the unregister in onDestroy, or the bus keeps a reference to this
        // activity.
        MyApplication.getBus().register(this);
        // The title comes from the launch scheme's "pagettitle" parameter. The fragment gets the
        // module field as it stands now, so it must have been filled by setAppTheme first.
        BaseHomeFragment myFragment = MyFragment.newInstance(true, getValueFromScheme("pagettitle"));
        myFragment.setModule(module);
        loadRootFragment(R.id.fl_container, myFragment);
    }


    @Override
    public void setAppTheme() {
        setIsShowLoadingView(false);// 不使用加载动画
        initModuleConfig();

        // Replaces the module built by initModuleConfig with one from StatusBarSkinUtil. Its
        // callback switches status bar icons between dark and light whenever the skin reports
        // isDark.
        module = StatusBarSkinUtil.INSTANCE.createModule(mContext, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isDark) {
                setStatusBarIconDark(isDark);
                // The Kotlin Unit result is not used by this callback, so null is returned.
                return null;
            }
        });
    }

    public final Left createLeftConfig() {
        Left left = new Left().setLeft_option(100);
        return left;
    }

    public final void initModuleConfig() {
        // The provider is asked twice. Only a non-null result is cloned into the field, so edits
        // below go to the clone rather than to the object the provider returned.
        if (ConfigProvider.getInstance(mContext).getModuleByType("my") != null) {
            module = ConfigProvider.getInstance(mContext).getModuleByType("my").clone();
        }
        // Reached when the provider has no "my" module and the field was still empty. The default
        // has white bars, a centred black title, black status icons and one settings entrance on
        // the right.
        if (module == null) {
            module = new Module();
            module.setBar_color(new String[]{"#ffffff", "#ffffff", "#ffffff"});
            List<Entrance> flatEntrances = new ArrayList<>();
            flatEntrances.add(new Entrance().setIcon("icon_my_set").setDirect(PlatformConfigUtil
                    .getString(R.string.app_name_pinyin) + "://setting"));
            Right right = new Right()
                    .setFlat_entrances(flatEntrances);
            module.setRight(right);
            module.setCenter(new Center()
                    .setCenter_option(2)
                    .setTitle("我")
                    .setTitle_color("#333333"));
            module.setStatusbar_icon_color("black");
        }

        // 修改主题左侧
        Left left = createLeftConfig();
        module.setLeft(left);
        // Any value other than "black", including null, takes the light branch. For example,
        // "white" gives light icons and turns the left back button to #ffffff so it stays visible.
        if ("black".equals(module.getStatusbar_icon_color())) {
            setStatusBarIconDark(true);// 设置为黑色
        } else {
            setStatusBarIconDark(false);// 设置为白色
            module.getLeft().setBack_color("#ffffff");
        }
    }

    @Override
    public void onDestroy() {
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    public void onEvent(NightModeEvent event) {
        setNightFrame();
    }

}
