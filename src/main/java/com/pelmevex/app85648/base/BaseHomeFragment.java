/*
 * Abstract home-page base that holds a configuration Module and applies it once the activity is
 * created. It paints the root background from the module's bar colors, sets up the top bar from
 * the module for pages other than HomeFragment and ChannelFragment, and then notifies subclasses
 * through onModuleChanged. recycleGdtViews releases the native ad containers held by GDT info-flow
 * adapters.
 */
package com.pelmevex.app85648.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelmevex.app85648.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app85648.fragment.HomeFragment;
import com.pelmevex.app85648.fragment.channel.ChannelFragment;
import com.pelmevex.app85648.activity.infoflowmodule.InfoFlowGdtAdapter;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import lib.app.common.module.helper.ModuleHelper;
import lib.base.core.ad.AdViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 封装对于module设置部分
 */
public abstract class BaseHomeFragment extends BaseLazyFragment {

    //每个页面具体的module，子类可以使用，父类统一设置背景渐变色
    public Module module;

    /**
     * Does nothing when module is null. Empty color strings are dropped. Two or more remaining
     * colors make a left-to-right gradient, one makes a solid fill, and none falls back to the
     * app's main color. For example, ["#FF0000", "", "#00FF00"] keeps two colors and gives a
     * gradient. Color.parseColor throws on a malformed string.
     */
    private void setupBackground() {
        if (module != null) {
            String[] bar_color = module.getBar_color();
            List<String> colors = new ArrayList<>();
            if (bar_color != null && bar_color.length > 0) {
                for (int i = 0; i < bar_color.length; i++) {
                    if (!TextUtils.isEmpty(bar_color[i])) {
                        colors.add(bar_color[i]);
                    }
                }
            }

            int[] colorInts = new int[colors.size()];
            for (int i = 0; i < colors.size(); i++) {
                colorInts[i] = Color.parseColor(colors.get(i));
            }
            // A GradientDrawable needs at least two colors, so a single color is drawn as a plain
            // ColorDrawable instead.
            if (colorInts.length > 1) {
                GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorInts);
                rootView.setBackground(drawable);
            } else if (colorInts.length == 1) {
                ColorDrawable drawable = new ColorDrawable(colorInts[0]);
                rootView.setBackground(drawable);
            } else {
                ColorDrawable drawable = new ColorDrawable(ConfigHelper.getColorMainInt(context));
                rootView.setBackground(drawable);
            }
        }
    }

    /**
     * 用于释放掉外部设置的gdt原生广告
     */
    public void recycleGdtViews(BaseQfDelegateAdapter qfDelegateAdapter) {
        if (qfDelegateAdapter == null || qfDelegateAdapter.getAdapters() == null) {
            return;
        }
        // Only GDT info-flow adapters are handled; all other adapters in the list are skipped.
        for (int j = 0; j < qfDelegateAdapter.getAdapters().size(); j++) {
            if (qfDelegateAdapter.getAdapters().get(j) instanceof InfoFlowGdtAdapter) {
                InfoFlowGdtAdapter adapter1 = (InfoFlowGdtAdapter) qfDelegateAdapter.getAdapters().get(j);
                if (adapter1 != null && adapter1.getModuleData() != null && adapter1.getModuleData().getViewGroup() != null) {
                    ViewGroup nativeAdContainerRecycling = adapter1.getModuleData().getViewGroup();
                    // The container is recycled only when AdViewHelper allows it. It is then
                    // detached from the module data, so a later call cannot recycle it a second
                    // time.
                    if (nativeAdContainerRecycling != null && AdViewHelper.canRecycle(nativeAdContainerRecycling)) {
                        AdViewHelper.recycle(nativeAdContainerRecycling);
                        adapter1.getModuleData().setViewGroup(null);
                    }
                }
            }
        }
    }

    public Module getModule() {
        return module;
    }

    public void setModule(Module module) {
        this.module = module;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // super runs first, so BaseLazyFragment's load attempt happens before the module is
        // applied.
        super.onActivityCreated(savedInstanceState);
        //设置所有页面的子fragment可以在旋转屏幕的时候保留
        setRetainInstance(true);

        //设置页面的渐变背景色
        setupBackground();

        // HomeFragment and ChannelFragment are left out of the general top bar setup here.
        if (!(this instanceof HomeFragment) && !(this instanceof ChannelFragment)){
            ModuleHelper.setupModule(module, null, topBar);
        }

        //给子类留一个module更改的回调方法
        onModuleChanged(module);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 设置对应的module数据
     *
     * @param module
     */
    public abstract void onModuleChanged(Module module);

    /**
     * 刷新方法
     */
    public abstract void refreshData();

    @Override
    public abstract void refreshModuleData();


    @Override
    public abstract void onThemeChanged();
}
