package com.qianfanyun.base.util;

import com.wangjing.utilslibrary.LogUtils;

/**
 * Sets up the base library once the app config is in place.
 */
public class BaseInitializer {
    public static void init() {
        LogUtils.init();
    }
}
