package com.qianfanyun.base.util;

import android.content.Context;
import android.widget.Toast;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.util.UserManager;
import com.wangjing.dbhelper.model.UserDataEntity;

import config.AppSettings;

/**
 * Whether the signed-in user may do an action the site may keep for VIP members (type 1 publish a thread, 2 publish
 * to pai, 3 reply); tells the user when not.
 */
public class VipPermissionChecker {

    public static boolean check(Context context, int type) {
        UserDataEntity user = UserManager.getInstance().getUserData();
        // Allowed when the type is not VIP-limited or the user is VIP. A signed-out user (null)
        // passes only unlimited types.
        if (!AppSettings.getInstance().getVipLimitTypes().contains(type) || (user != null && user.is_vip == 1)) {
            return true;
        }
        Toast.makeText(context, R.string.vip_permission_denied, Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * Same as check, including the toast on refusal.
     */
    public static boolean hasPermission(Context context, int type) {
        return check(context, type);
    }
}
