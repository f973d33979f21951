package com.qianfanyun.base.util;

import android.app.Activity;
import android.content.Intent;

import com.pelmevex.app85648.activity.redpacket.RedPacketDetailsActivity;
import com.qianfanyun.base.entity.chat.ChatRedPacketEntity;
import com.wangjing.utilslibrary.UserStateUtil;

/** Opens a chat red packet: its page over the screen on top. */
public class RedPacketUtil {
    public static void open(ChatRedPacketEntity packet) {
        Activity activity = UserStateUtil.getTopActivity();
        activity.startActivity(new Intent(activity, RedPacketDetailsActivity.class).putExtra("pid", packet.getPid()));
    }
}
