package com.qianfanyun.base.util;

import androidx.fragment.app.FragmentActivity;

import com.pelmevex.app85648.wedgit.dialog.ChatRedPacketDialog;
import com.qianfanyun.base.entity.chat.ChatRedPacketEntity;
import com.wangjing.utilslibrary.UserStateUtil;

/** Opens a chat red packet in its dialog over the screen on top. */
public class RedPacketUtil {
    public static void open(ChatRedPacketEntity packet) {
        // The cast requires the top activity to be a FragmentActivity; the dialog needs its
        // fragment manager.
        FragmentActivity activity = (FragmentActivity) UserStateUtil.getTopActivity();
        new ChatRedPacketDialog().showPacket(activity.getSupportFragmentManager(), packet);
    }
}
