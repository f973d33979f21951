package com.qianfanyun.base.wedgit.dialog.permission;

import android.content.Context;

import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

/** Tells why storage is asked for (use: what for) before the system asks. */
public class StoragePermissionDialog extends Custom2btnDialog {
    public StoragePermissionDialog(Context context, String use) {
        super(context);
        // Also shows the dialog at once; both buttons only dismiss until listeners are replaced.
        setContent("需要存储权限，用于" + use, "去授权", "取消");
    }
}
