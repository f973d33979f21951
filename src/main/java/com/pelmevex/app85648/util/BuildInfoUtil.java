package com.pelmevex.app85648.util;

import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;

/**
 * The build's channel and type, from the resources the build writes.
 */
public class BuildInfoUtil {
    public static String getBuildChannel() {
        return MyApplication.mContext.getString(R.string.build_channel);
    }

    public static String getBuildType() {
        return MyApplication.mContext.getString(R.string.build_type);
    }
}
