package com.pelmevex.app85648.activity.Chat.adapter;
import android.content.ClipData;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import account.UserManager;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.Chat.ChatActivity;
import com.pelmevex.app85648.entity.chat.ChatAdminDirectEntity;
import com.pelmevex.app85648.util.SmileUtils;
import com.pelmevex.app85648.util.TimeFormatUtil;
import com.qianfan.qfim.core.QfImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.chat.ChatRedPacketEntity;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.util.NumericStringUtil;
import com.qianfanyun.base.util.RedPacketUtil;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.freecopy.FreeCopyCallback;
import com.wangjing.utilslibrary.ClickUtil;
import com.wangjing.utilslibrary.StringUtil;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import listener.OnNoDoubleClickListener;

import messagedb.MessageStore;

import msgtype.MessageTypeUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timeutil.DateFormatUtil;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int MESSAGE_TYPE_2 = 2;
    public static Context appContext;
    public static final int MESSAGE_TYPE_16 = 16;
    public static final int MESSAGE_TYPE_17 = 17;
    public static List<FreeCopyCallback> copyCallbacks = new ArrayList<>();

    public static final int MESSAGE_TYPE_18 = 18;
    public static final int MESSAGE_TYPE_19 = 19;

    public final Map<String, Timer> timers = new Hashtable<String, Timer>();
    public final List<String> pendingIds = new ArrayList<String>();
    public final List<String> failedIds = new ArrayList<String>();

    public static final int MESSAGE_TYPE_31 = 31;

    public static final int MESSAGE_TYPE_32 = 32;

    public final String conversationId;

    public VoicePlayClickListener actionListener2 = null;
    public Map<String, VoicePlayClickListener> listenersByKey = new HashMap<>();
    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap<>();

    public static class GroupNoticeViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public TextView groupNoticeText;

        public GroupNoticeViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.ResourceIds.timestamp);
            groupNoticeText = itemView.findViewById(R.ResourceIds.tv_group_notice);
        }
    }

    public final LayoutInflater inflater;
    public final AppCompatActivity activity;

    public final Handler handler2;


    public final String conversationId2;
    public final String chatTargetName;

    public List<QfMessage> messages2 = new ArrayList<QfMessage>();

    public final String sessionKey;
    public final String avatarUrl;
    public boolean loading;
    public final QfConversation conversation;
    public final String chatId;
    public final float baseSize;
    public final float minWidth;
    public final float minHeight;

    public Context getContext() {
        return appContext;
    }

    public void setActionListener(VoicePlayClickListener listener) {
        actionListener2 = listener;
    }

    @Override
    public int getItemCount() {
        List<QfMessage> messages = this.messages2;
        return messages == null ? 0 : messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Order matters here: a non-empty "meet_tips" ext wins over every other rule, then plain
        // text, then the message type, then the text ext keys in the order checked below. Moving a
        // check changes which layout a message carrying several keys gets.
        QfMessage message = messages2.get(position);
        if (message == null) {
            return -1;
        }
        // A failure reading "meet_tips" is only logged, so such a message still gets a layout from
        // the rules that follow.
        try {
            if (!StringUtil.isEmpty(message.getStringExt("meet_tips"))) {
                return 41;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Plain text messages never reach the ext checks. Direct 0 maps to type 0 and any other
        // value to type 1.
        if (MessageTypeUtil.isPlainTextMessage(message)) {
            if (message.getDirect() == 0) {
                return 0;
            }
            return 1;
        }
        // Types 0 and 1 fall through to the ext checks below. Type 0 with "sys_msg" returns 27 at
        // once. Types 2 to 5 each map to a pair of view types chosen by direct. Unknown types get
        // the same pair as plain text.
        switch (message.getType()) {
            case -1:
                return 40;
            case 0:
                if (message.containsKey("sys_msg")) {
                    return 27;
                }
                break;
            case 1:
                break;
            case 2:
                if (message.getDirect() == 0) {
                    return 3;
                }
                return 2;
            case 3:
                if (message.getDirect() == 0) {
                    return 7;
                }
                return 6;
            case 4:
                if (message.getDirect() == 0) {
                    return 9;
                }
                return 8;
            case 5:
                if (message.getDirect() == 0) {
                    return 5;
                }
                return 4;
            default:
                if (message.getDirect() == 0) {
                    return 0;
                }
                return 1;
        }
        // Text messages: the ext fields decide the layout
        if (message.containsKey("sensitive_hint")) {
            // "sensitive_hint" is checked before every other ext key, so it takes precedence over
            // red packet, card and the rest.
            return 42;
        }
        if (message.containsKey("red_packet")) {
            if (message.getDirect() == 0) {
                return 25;
            }
            return 26;
        }
        if (message.containsKey("card")) {
            if (message.getDirect() == 0) {
                return 23;
            }
            return 24;
        }
        // "sayHi" and "encounter" count only when present and non-empty. An empty string or an
        // empty object falls through to the later checks.
        if (message.containsKey("sayHi") && !TextUtils.isEmpty(message.getStringExt("sayHi"))) {
            return message.getDirect() == 0 ? 20 : 21;
        }
        if (message.containsKey("encounter") && message.getJsonObjectExt("encounter") != null
                && message.getJsonObjectExt("encounter").length() > 0) {
            return message.getDirect() == 0 ? 18 : 19;
        }
        if (message.containsKey("sys_msg")) {
            return 27;
        }
        // In a group chat (chat_type 2), a message with no "from_uid" is shown as a group notice
        // (22) before "showType", classify or share keys are looked at.
        if (message.getChat_type() == 2 && TextUtils.isEmpty(message.getStringExt("from_uid"))) {
            return 22;
        }
        // Only showType values 100, 101, 200, 201 and 300 have layouts. Any other value continues
        // to the classify and share checks.
        if (message.containsKey("showType")) {
            int showType = message.getIntExt("showType");
            if (showType == 100) {
                return 35;
            }
            if (showType == 101) {
                return 37;
            }
            if (showType == 200) {
                return 36;
            }
            if (showType == 201) {
                return 38;
            }
            if (showType == 300) {
                return 39;
            }
        }
        if (message.containsKey("classify_temp")) {
            return 34;
        }
        if (message.containsKey("classify_info")) {
            return message.getDirect() == 0 ? 33 : 32;
        }
        if (message.containsKey("shareInfo")) {
            // A shareInfo of shareType 5 gets its own pair (30/31). Every other shareType uses
            // 28/29. A shareInfo with no shareType fails when the Integer is unboxed.
            if (message.getFastJsonObjectExt("shareInfo").getInteger("shareType") == 5) {
                return message.getDirect() == 0 ? 30 : 31;
            }
            return message.getDirect() == 0 ? 28 : 29;
        }
        // Group messages that do have a from_uid still become a notice when the "group_notice" ext
        // is 1.
        if (message.getChat_type() == 2 && message.getIntExt("group_notice") == 1) {
            return 22;
        }
        // Fallback for text messages matched by no key: the same 0/1 pair as plain text.
        if (message.getDirect() == 0) {
            return 0;
        }
        return 1;
    }

    public class RecallTipViewHolder extends BaseView {
        public TextView timeText;
        public TextView recallText;

        public RecallTipViewHolder(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.ResourceIds.tv_time);
            recallText = itemView.findViewById(R.ResourceIds.tv_recall);
        }
    }

    /**
     * The first row always shows its time. Later rows hide it when their send time is within
     * DateFormatUtil's interval of the previous message, so bursts of messages share one header.
     */
    public final void bindTimestamp(TextView timestamp, int position) {
        long timestampTime = messages2.get(position).getSend_time();
        if (position == 0) {
            timestamp.setText(TimeFormatUtil.formatChatTime(new Date(timestampTime)));
            timestamp.setVisibility(View.VISIBLE);
        } else {
            QfMessage preMessage = messages2.get(position - 1);
            // A null previous message forces the time to show rather than comparing against
            // nothing.
            if (preMessage != null && DateFormatUtil.isWithinInterval(timestampTime, preMessage.getSend_time())) {
                timestamp.setVisibility(View.GONE);
            } else {
                timestamp.setText(TimeFormatUtil.formatChatTime(new Date(timestampTime)));
                timestamp.setVisibility(View.VISIBLE);
            }
        }
    }
    public final void bindRecallMessage(RecyclerView.ViewHolder holder, int position, QfMessage message){
        RecallTipViewHolder recallTipViewHolder = (RecallTipViewHolder) holder;
        setTimestamp(recallTipViewHolder.timeText, position);
        // For direct 1 a fixed string from resources is shown; otherwise the message content
        // itself is the recall text.
        if (message.getDirect() == 1){
            recallTipViewHolder.recallText.setText(appContext.getString(R.string.send_recall));
        }else {
            String recallString = message.getContent();
            recallTipViewHolder.recallText.setText(recallString);
        }
    }
    public final void bindRedPacketMessage(RecyclerView.ViewHolder holder, int position, QfMessage message){
        try {
            ReceivedPacketViewHolder receivedPacketViewHolder = (ReceivedPacketViewHolder) holder;
            setTimestamp(receivedPacketViewHolder.timestamp, position);
            loadAvatar(message, receivedPacketViewHolder.userHead);
            bindNickname(message, receivedPacketViewHolder.receiverName);
            com.alibaba.fastjson.JSONObject redPacketJson = message.getFastJsonObjectExt("red_packet");
            String content = redPacketJson.getString("red_packet_msg");
            // A missing "red_packet_status" counts as 0 and lands in the default branch, so the
            // packet shows as unopened with the full-colour background.
            int redPacketStatus = 0;
            if (redPacketJson.containsKey("red_packet_status")){
                redPacketStatus = redPacketJson.getIntValue("red_packet_status");
            }
            receivedPacketViewHolder.messageText.setText(content);

            // Statuses 2, 3 and 4 share the faded (_40) tint and differ only in label. Any other
            // value is treated as openable.
            switch (redPacketStatus){
                case 2:
                    receivedPacketViewHolder.statusText.setText("已领取");
                    receivedPacketViewHolder.receivePictureLayout.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                case 3:
                    receivedPacketViewHolder.statusText.setText("红包已领完");
                    receivedPacketViewHolder.receivePictureLayout.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                case 4:
                    receivedPacketViewHolder.statusText.setText("红包已失效");
                    receivedPacketViewHolder.receivePictureLayout.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                default:
                    receivedPacketViewHolder.statusText.setText("查看红包");
                    receivedPacketViewHolder.receivePictureLayout.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f)));
                    break;
            }

            receivedPacketViewHolder.receivePictureLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openRedPacket(ChatActivityAdapter.this, message);
                }
            });
            receivedPacketViewHolder.receivePictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ChatLongClickPopupWindow.with(getAppContext()).setType(1).setListener(new MessageLongClickListener(message)).showAt(receivedPacketViewHolder.receivePictureLayout);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public final void bindSystemMessage(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            GroupNoticeViewHolder groupNoticeViewHolder = (GroupNoticeViewHolder) holder;
            setTimestamp(groupNoticeViewHolder.timestamp, position);
            // The content is the fallback text. It is replaced only when "sys_msg" parses with
            // both "type" and "text".
            String text = message.getContent();
            JSONObject sysMsgObj;
            int type = 0;
            try {
                if (message.containsKey("sys_msg")) {
                    sysMsgObj = message.getJsonObjectExt("sys_msg");
                    JSONObject messageObj = sysMsgObj;
                    type = messageObj.getInt("type");
                    text = messageObj.getString("text");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Type 0 clears the drawable explicitly because holders are reused and may still carry
            // the red-packet icon from an earlier bind. Other type values leave the drawable
            // untouched.
            if (type == 0) {
                groupNoticeViewHolder.groupNoticeText.setCompoundDrawables(null, null, null, null);
            } else if (type == 1) {
                
                Drawable drawable = appContext.getResources().getDrawable(R.mipmap.icon_chat_red_packet);
                // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
                // drawable's intrinsic minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                groupNoticeViewHolder.groupNoticeText.setCompoundDrawables(drawable, null, null, null);
                groupNoticeViewHolder.groupNoticeText.setCompoundDrawablePadding(14);
            }

            // Link spans are added to this same builder after emoji replacement, so the links sit
            // on top of the smiley-processed text.
            SpannableStringBuilder spanText = SmileUtils.getSmiledText(appContext, text, groupNoticeViewHolder.groupNoticeText, R.color.color_15bfff);
            JSONArray jsonArray = null;
            if (message.containsKey("redirct")) {
                try {
                    jsonArray = message.getJsonArrayExt("redirct");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (jsonArray != null) {
                String jsonArrayStr = jsonArray.toString();
                // Each redirect entry adds one link span, matched by its redirect name within the
                // text.
                List<ChatAdminDirectEntity> chatAdminDirectEntities = JSON.parseArray(jsonArrayStr, ChatAdminDirectEntity.class);
                for (ChatAdminDirectEntity chatAdminDirectEntity:chatAdminDirectEntities) {
                    NumericStringUtil.addLinkSpan(appContext, groupNoticeViewHolder.groupNoticeText, spanText, chatAdminDirectEntity.getRedirect_name(), chatAdminDirectEntity.getRedirct_url(), R.color.color_15bfff);
                }
            }
            groupNoticeViewHolder.groupNoticeText.setText(spanText);

        } catch (Exception e) {

        }
    }

    /**
     * button_status picks what the first menu slot does. 1 copies the content, 3 saves an image or
     * adds a "bigface" to smiles, 4 saves a video, 5 and 6 hide the slot, and 2 and anything else
     * turn it into a cancel button.
     */
    public final void showMessageMenu(final View view, String message, int button_status,final int getposition) {
        // Other copy callbacks are notified before this menu opens.
        notifyCopyCallbacks();
        final QfMessage selectedMessage = messages2.get(getposition);
        LayoutInflater layoutInflater = LayoutInflater.from(appContext);
        View popupWindowContainer = layoutInflater.inflate(R.layout.chat_popwindow_choose, null);

        TextView copyMessageTextView = popupWindowContainer.findViewById(R.ResourceIds.tv_copy);
        TextView deleteMessageTextView = popupWindowContainer.findViewById(R.ResourceIds.tv_delete);
        TextView addSmileTextView = popupWindowContainer.findViewById(R.ResourceIds.tv_add_smile);
        View addSmileDividerView = popupWindowContainer.findViewById(R.ResourceIds.add_smile_divier);
        addSmileTextView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {//表情
            }
        });
        View dividerCopyDelete = popupWindowContainer.findViewById(R.ResourceIds.divier);

        // 创建popupWindow
        PopupWindow popupWindow = new PopupWindow(popupWindowContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable (here fully transparent) is set so that outside touches can
        // dismiss the popup.
        ColorDrawable colorDrawable = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(colorDrawable);
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        switch (button_status) {
            case 1:
                copyMessageTextView.setVisibility(View.VISIBLE);
                dividerCopyDelete.setVisibility(View.VISIBLE);
                copyMessageTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getClipboardManager(ChatActivityAdapter.this) != null){
                            try {
                                if (selectedMessage != null){
                                    getClipboardManager(ChatActivityAdapter.this).setPrimaryClip(ClipData.newPlainText(null, "" + selectedMessage.getContent()));
                                    Toast.makeText(copyMessageTextView.getContext(), "复制成功", Toast.LENGTH_SHORT).show();
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                        popupWindow.dismiss();
                    }
                });
                break;
                case 2:{
                    copyMessageTextView.setVisibility(View.VISIBLE);
                    dividerCopyDelete.setVisibility(View.VISIBLE);
                    copyMessageTextView.setText("取消");
                    copyMessageTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                        }
                    });
                    break;
                }
                case 3:{
                    if (!message.contains("bigface")) {
                        copyMessageTextView.setVisibility(View.VISIBLE);
                        dividerCopyDelete.setVisibility(View.VISIBLE);
                        copyMessageTextView.setText("保存");
                        copyMessageTextView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                saveImage(ChatActivityAdapter.this, message);
                                popupWindow.dismiss();
                            }
                        });
                    } else {
                        copyMessageTextView.setVisibility(View.VISIBLE);
                        dividerCopyDelete.setVisibility(View.VISIBLE);
                        copyMessageTextView.setText("添加到表情");
                        copyMessageTextView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                addToSmiles(ChatActivityAdapter.this, message);
                                popupWindow.dismiss();
                            }
                        });
                    }
                    break;
                }
                case 4:{
                    copyMessageTextView.setVisibility(View.VISIBLE);
                    dividerCopyDelete.setVisibility(View.VISIBLE);
                    copyMessageTextView.setText("保存");
                    copyMessageTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                            QfVideoMessageContent qfVideoMessageContent;
                            // Menu type 4 assumes the content object is a QfVideoMessageContent.
                            // Any other content type throws ClassCastException inside this click
                            // handler.
                            qfVideoMessageContent = (QfVideoMessageContent)selectedMessage.getContentObject();
                            String videoUrl = qfVideoMessageContent.getUrl();
                            // The current time in the file name gives each save a different name.
                            String fileName = "qf_im_video_" + System.currentTimeMillis();
                            saveVideo(ChatActivityAdapter.this, videoUrl, fileName);
                        }
                    });
                    break;
                }
                case 5:{
                    copyMessageTextView.setVisibility(View.GONE);
                    dividerCopyDelete.setVisibility(View.GONE);
                    break;
                }
                case 6:{
                    copyMessageTextView.setVisibility(View.GONE);
                    dividerCopyDelete.setVisibility(View.GONE);
                    break;
                }
            default:{
                copyMessageTextView.setVisibility(View.VISIBLE);
                dividerCopyDelete.setVisibility(View.VISIBLE);
                copyMessageTextView.setText("取消");
                copyMessageTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                break;
            }
        }

        //撤回
        final View recallDivider = popupWindowContainer.findViewById(R.ResourceIds.divier_recall);
        final TextView recallTextView = popupWindowContainer.findViewById(R.ResourceIds.tv_recall);
        // Recall is offered only for direct 1. A conversation of type 1 recalls through the chat
        // API and every other type through the group API.
        if (selectedMessage.getDirect() == 1){
            recallDivider.setVisibility(View.VISIBLE);
            recallTextView.setVisibility(View.VISIBLE);
            recallTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getConversation(ChatActivityAdapter.this).getType() == 1){
                        QfImCore.INSTANCE.recallChatMessage(selectedMessage);
                    }else {
                        QfImCore.INSTANCE.recallGroupMessage(selectedMessage);
                    }
                    popupWindow.dismiss();
                }
            });
        }else {
            recallDivider.setVisibility(View.GONE);
            recallTextView.setVisibility(View.GONE);
        }
        deleteMessageTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    if (selectedMessage != null){
                        // Removal is by position, so getposition must still index the same message
                        // in the conversation's list as in messages2 when delete is tapped.
                        getConversation(ChatActivityAdapter.this).getMessageList().remove(getposition);
                        MessageStore.INSTANCE.deleteMessage(selectedMessage);
                    }
                    // The handler gets message 0 and then message 2, with arg1 set to the last
                    // index computed after the removal.
                    handler.sendEmptyMessage(0);
                    Message msg = handler.obtainMessage(2);
                    msg.arg1 = getItemCount() - 0x1;
                    handler.sendMessage(msg);
                    popupWindow.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] - popupWindow.getHeight());
    }

    public final void sendRefreshMessage() {
        // What 2 means here is up to the handler that owns it. This method only posts it.
        handler2.sendEmptyMessage(2);
    }

    public final void handleRedPacketMessage(final QfMessage message) {
        // Message 4 is posted even when the fast-click guard below then drops the tap.
        handler2.sendEmptyMessage(4);
        if (ClickUtil.isFastClick()) {
            return;
        }
        org.json.JSONObject redPacket = null;
        try {
            if (message.containsKey("red_packet")){
                redPacket = message.getJsonObjectExt("red_packet");
            }
            if (redPacket == null){
                return;
            }
            // Missing fields fall back to id 0, an empty title, status 0 and an empty failure
            // message, so a sparse packet still opens.
            int redPacketId = 0;
            if (redPacket.has("red_packet_id")) {
                redPacketId = redPacket.getInt("red_packet_id");
            }
            String redPacketTitle = "";
            if (redPacket.has("red_packet_msg")) {
                redPacketTitle = redPacket.getString("red_packet_msg");
            }
            int status = 0;
            if (redPacket.has("red_packet_status")) {
                status = redPacket.getInt("red_packet_status");
            }
            String redPacketFailureMsg = "";
            if (redPacket.has("red_packet_failure_msg")) {
                redPacketFailureMsg = redPacket.getString("red_packet_failure_msg");
            }

            ChatRedPacketEntity chatRedPacketEntity = new ChatRedPacketEntity();
            chatRedPacketEntity.setEmMessageId(message.getId());
            chatRedPacketEntity.setEid(conversationId2);

            // chat_type 1 is a one-to-one chat, and every other value is treated as a group.
            if (message.getChat_type() == 1) {
                chatRedPacketEntity.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT);
                // For direct 1 the sender is the current user, so the sender fields come from
                // UserManager and the adapter's own avatar.
                if (message.getDirect() == 1) {
                    chatRedPacketEntity.setUid(UserManager.getInstance().getUid());
                    chatRedPacketEntity.setUserName(UserManager.getInstance().getUserName());
                    chatRedPacketEntity.setUserAvatar(avatarUrl);
                } else {
                    // In a one-to-one chat the other side's uid comes from ChatActivity.toUserUid.
                    // A non-numeric value throws NumberFormatException, which is caught below, and
                    // the packet is not opened.
                    chatRedPacketEntity.setUid(Integer.parseInt(ChatActivity.toUserUid));
                    chatRedPacketEntity.setUserName(chatId);
                    chatRedPacketEntity.setUserAvatar(sessionKey);
                }
            } else {
                chatRedPacketEntity.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP);
                if (message.getDirect() == 1) {
                    chatRedPacketEntity.setUid(UserManager.getInstance().getUid());
                    chatRedPacketEntity.setUserName(UserManager.getInstance().getUserName());
                    chatRedPacketEntity.setUserAvatar(avatarUrl);
                } else {
                    // In a group the sender comes from the message's "from_uid", "from_nickname"
                    // and "from_avatar" ext. A missing or non-numeric uid ends in the same caught
                    // NumberFormatException.
                    chatRedPacketEntity.setUid(Integer.parseInt(message.getStringExt("from_uid")));
                    chatRedPacketEntity.setUserName(message.getStringExt("from_nickname"));
                    chatRedPacketEntity.setUserAvatar(message.getStringExt("from_avatar"));
                }
            }
            chatRedPacketEntity.setPid(redPacketId);
            chatRedPacketEntity.setStatus(status);
            chatRedPacketEntity.setMsg(redPacketTitle);
            chatRedPacketEntity.setFailureMsg(redPacketFailureMsg);
            RedPacketUtil.open(chatRedPacketEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

}
