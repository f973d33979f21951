/*
 * Finds this process's name by matching Process.myPid() against the running processes;
 * isMainProcess compares it with the package name, which is the default process's name.
 */
package com.wangjing.utilslibrary;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

/**
 * Which process the code runs in.
 */
public class ProcessUtil {
    public static String getProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        // Null when the manager or its list is missing or the pid is not listed, so isMainProcess
        // then returns false.
        return null;
    }

    public static boolean isMainProcess(Context context) {
        return context.getPackageName().equals(getProcessName(context));
    }
}
