package com.wangjing.utilslibrary;

/** The fast-click guard of ClickUtils, sharing its last click. */
public class ClickUtil {
    /**
     * This shares ClickUtils' last click, so a click through either guard counts against the
     * other.
     */
    public static boolean isFastClick() {
        return ClickUtils.isFastClick();
    }
}
