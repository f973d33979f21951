package com.pelmevex.app85648.util;

import com.pelmevex.app85648.R;
import com.wangjing.utilslibrary.UserStateUtil;

/**
 * The build's channel and type, from the resources the build writes.
 */
public class BuildInfoUtil {
    public static String getBuildChannel() {
        // Set by the build; "" if the build wrote an empty value.
        return UserStateUtil.getContext().getString(R.string.build_channel);
    }

    public static String getBuildType() {
        return UserStateUtil.getContext().getString(R.string.build_type);
    }
}
