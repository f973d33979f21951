/*
 * Holds one process-wide host string, computed once when the class loads. Only the build whose
 * configured package name equals one fixed value prefers a persisted local_host entry, falling
 * back to the configured host; every other build uses the configured host directly. updateHost
 * replaces the static value and persists it.
 */
package com.pelmevex.app85648.base.retrofit;

import com.pelmevex.app85648.R;
import com.wangjing.utilslibrary.PlatformConfigUtil;

import preferences.MiniProgramPreferences;

public class HostManager {

    public static String HOST = initHost();

    private static String initHost() {
        String host;

        if (PlatformConfigUtil.getString(R.string.package_name).equals("com.qianfanyidong.forum")) {
            host = MiniProgramPreferences.getInstance()
                    .getString(
                            "local_host",
                            PlatformConfigUtil.getString(R.string.host)
                    );
        } else {
            host = PlatformConfigUtil.getString(R.string.host);
        }

        return host;
    }

    public static void updateHost(String newHost) {
        HOST = newHost;
        // Persisting under the same local_host key means a later process start picks up this
        // value, but only in the one package branch that reads it.
        MiniProgramPreferences.getInstance().putString("local_host", newHost);
    }

}
