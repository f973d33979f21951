package com.pelmevex.app85648.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.My.PersonHomeActivity;
import com.pelmevex.app85648.util.ChannelUtils;
import com.qianfan.qfim.core.QfImManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import account.UserManager;
import imageloader.DisplayOptions;
import imageloader.ImageLoader;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Chat list adapter: onCreateViewHolder maps each view type to a row layout, and onBindViewHolder
 * picks a bind method by holder class. A new message type needs a case in onCreateViewHolder and a
 * matching instanceof branch in onBindViewHolder.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "ChatActivityAdapter";

    public List<QfMessage> messages2 = new ArrayList<QfMessage>();

    public Custom2btnDialog confirmDialog;

    public ProgressDialog progressDialog;

    // 样式常量定义
    public static final int MESSAGE_TYPE_0 = 0;
    public static final int MESSAGE_TYPE_1 = 1;
    public static final int MESSAGE_TYPE_2 = 2;
    public static final int MESSAGE_TYPE_3 = 3;
    public static final int MESSAGE_TYPE_4 = 4;
    public static final int MESSAGE_TYPE_5 = 5;
    public static final int MESSAGE_TYPE_6 = 6;
    public static final int MESSAGE_TYPE_7 = 7;
    public static final int MESSAGE_TYPE_8 = 8;
    public static final int MESSAGE_TYPE_9 = 9;
    public static final int MESSAGE_TYPE_10 = 10;
    public static final int MESSAGE_TYPE_11 = 11;
    public static final int MESSAGE_TYPE_12 = 12;
    public static final int MESSAGE_TYPE_13 = 13;
    public static final int MESSAGE_TYPE_17 = 17;
    public static final int MESSAGE_TYPE_18 = 18;
    public static final int MESSAGE_TYPE_19 = 19;
    public static final int MESSAGE_TYPE_20 = 20;
    public static final int MESSAGE_TYPE_22 = 22;
    public static final int MESSAGE_TYPE_23 = 23;
    public static final int MESSAGE_TYPE_24 = 24;
    public static final int MESSAGE_TYPE_26 = 26;
    public static final int MESSAGE_TYPE_27 = 27;
    public static final int MESSAGE_TYPE_28 = 28;
    public static final int MESSAGE_TYPE_29 = 29;
    public static final int MESSAGE_TYPE_30 = 30;
    public static final int MESSAGE_TYPE_31 = 31;
    public static final int MESSAGE_TYPE_32 = 32;
    public static final int MESSAGE_TYPE_33 = 33;
    public static final int MESSAGE_TYPE_34 = 34;
    public static final int MESSAGE_TYPE_35 = 35;
    public static final int MESSAGE_TYPE_36 = 36;

    public final AppCompatActivity activity;
    public final Handler handler2;
    public final LayoutInflater inflater;
    public ActionListener actionListener;

    public final String chatId;
    public final String conversationId;
    public final String sessionKey;
    public final String chatTargetName;
    public final String avatarUrl;

    public boolean loading;

    /**
     * Hashtable keeps each timer map operation synchronized. pendingIds and failedIds are plain
     * ArrayLists, so they should only be changed from one thread.
     */
    public final Map<String, Timer> timers = new Hashtable<String, Timer>();
    public final List<String> pendingIds = new ArrayList<String>();
    public final List<String> failedIds = new ArrayList<String>();

    /**
     * copyText starts as an empty string, not null.
     */
    public String copyText = "";
    public class RecallMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage message;

        public RecallMenuItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public String getText() {
            return "撤回";
        }

        @NonNull
        @Override
        public View.OnClickListener getOnClickListener() {
            return new View.OnClickListener() {
                public void onClick(View v) {
                    // The recall is skipped when there is no conversation. Type 1 uses the private
                    // recall call, and any other type uses the group recall call.
                    if (ChatActivityAdapter.getConversation(ChatActivityAdapter.this) != null) {
                        if (ChatActivityAdapter.getConversation(ChatActivityAdapter.this).getType() == 1) {
                            QfImManager.instance.recallPrivateMessage(message);
                        } else {
                            QfImManager.instance.recallGroupMessage(message);
                        }
                    }
                }
            };
        }
    }

    public class QuoteMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage message;

        public QuoteMenuItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public String getText() {
            return "引用";
        }

        @NonNull
        @Override
        public View.OnClickListener getOnClickListener() {
            return new View.OnClickListener() {
                public void onClick(View v) {
                    // Copy callbacks are notified before the quoted message is passed on. The
                    // message listener is looked up twice, and the second lookup is not
                    // null-checked again.
                    notifyCopyCallbacks();
                    if (ChatActivityAdapter.getMessageListener(ChatActivityAdapter.this) != null) {
                        ChatActivityAdapter.getMessageListener(ChatActivityAdapter.this).onMessage(message);
                    }
                }
            };
        }
    }

    /**
     * Holder for type 40, the recall notice row, with a time label and a recall label.
     */
    public class RecallTipViewHolder extends BaseView {

        public TextView timeText;
        public TextView recallText;

        public RecallTipViewHolder(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tv_time);
            recallText = itemView.findViewById(R.id.tv_recall);
        }
    }

    public static class MeetTipsView extends BaseView {

        public TextView tipsText;

        public MeetTipsView(@NonNull View itemView) {
            super(itemView);
            tipsText = itemView.findViewById(R.id.tv_tips1);
        }
    }

    /**
     * Holder for type 42, the sensitive-content hint row, with a title and a body.
     */
    public static class HintViewHolder extends BaseView {

        public TextView hintTitle;
        public TextView hintContent;

        public HintViewHolder(@NonNull View itemView) {
            super(itemView);
            hintTitle = itemView.findViewById(R.id.tv_hint_title);
            hintContent = itemView.findViewById(R.id.tv_hint_content);
        }
    }

    /**
     * 分享
     */
    public static class ReceivedShareViewHolder extends RecyclerView.ViewHolder {

        public TextView timestamp;
        public ImageView avatar;
        public TextView receiveName;
        public TextView shareTitle;
        public TextView shareContent;
        public ImageView shareImage;
        public LinearLayout picContainer;

        public ReceivedShareViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            avatar = (ImageView) itemView.findViewById(R.id.iv_userhead);
            receiveName = (TextView) itemView.findViewById(R.id.tv_receive_name);
            picContainer = (LinearLayout) itemView.findViewById(R.id.row_rec_pic);
            shareTitle = (TextView) itemView.findViewById(R.id.tv_share_title);
            shareContent = (TextView) itemView.findViewById(R.id.tv_share_content);
            shareImage = (ImageView) itemView.findViewById(R.id.smv_image);
        }
    }

    /**
     * This binds a received share card. Any exception, including a failed cast of holder, is
     * caught and only printed, so the row may be left partly bound.
     */
    public final void bindReceivedShare(RecyclerView.ViewHolder holder, final int position, QfMessage message) {
        try {
            final ReceivedShareViewHolder shareHolder = (ReceivedShareViewHolder) holder;
            setTimestamp(shareHolder.timestamp, position);
            loadAvatar(message, shareHolder.avatar);

            bindNickname(message, shareHolder.receiveName);

            // A missing shareInfo, or one that is null, leaves the title, content, image and click
            // listener from the previous message bound to this holder. The long-click listener is
            // set outside this block.
            JSONObject shareInfo = null;
            try {
                if (message.containsKey("shareInfo")) {
                    shareInfo = message.getJsonObjectExt("shareInfo");
                    if (shareInfo != null) {
                        // Each field falls back to an empty string when its key is absent.
                        // getString can still throw JSONException for a JSON null or other value
                        // types; that is caught below and the rest of the fields are skipped.
                        String shareTitle = shareInfo.has("shareTitle") ? shareInfo.getString("shareTitle") : "";
                        String shareContent = shareInfo.has("shareContent") ? shareInfo.getString("shareContent") : "";
                        String shareImageURL = shareInfo.has("shareImageURL") ? shareInfo.getString("shareImageURL") : "";
                        final String shareDirect = shareInfo.has("shareDirect") ? shareInfo.getString("shareDirect") : "";
                        final String shareURL = shareInfo.has("shareURL") ? shareInfo.getString("shareURL") : "";

                        // An empty shareContent falls back to the fixed "tap to view details"
                        // text. The share title has no fallback and may show blank.
                        String title = TextUtils.isEmpty(shareContent)?"点击查看详情":shareContent;

                        shareHolder.shareTitle.setText(shareTitle);
                        shareHolder.shareContent.setText(title);
                        // With no image URL, the launcher icon is shown. Both paths use the same
                        // grey placeholder and error color.
                        if (!TextUtils.isEmpty(shareImageURL)) {
                            // 分享图
                            ImageLoader.instance.loadImage(shareHolder.shareImage, shareImageURL, DisplayOptions.Companion.newBuilder()
                                    .placeholder(R.color.color_c3c3c3)
                                    .error(R.color.color_c3c3c3)
                                    .build());
                        } else {
                            // 默认图标
                            ImageLoader.instance.loadImageResource(shareHolder.shareImage, R.mipmap.ic_launcher, DisplayOptions.Companion.newBuilder()
                                    .placeholder(R.color.color_c3c3c3)
                                    .error(R.color.color_c3c3c3)
                                    .build());
                        }

                        shareHolder.picContainer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String targetURL = "";
                                // shareDirect wins over shareURL whenever it is non-empty. If both
                                // are empty, openLink gets an empty string.
                                if (!TextUtils.isEmpty(shareDirect)) {
                                    targetURL = shareDirect;
                                } else {
                                    // 跳转到URL
                                    targetURL = shareURL;
                                }
                                ChannelUtils.openLink(getAppContext(), targetURL, false);
                            }
                        });
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Received shares offer only quote and delete. Recall is added only on the sent side,
            // in bindSentShare.
            shareHolder.picContainer.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Style 1 is used for received rows here, and style 2 for sent rows in
                    // bindSentShare.
                    ChatLongClickPopupWindow.with(getAppContext())
                            .setStyle(1)
                            .addItem(new QuoteMenuItem(message))
                            .addItem(new DeleteMenuItem(message))
                            .show(shareHolder.picContainer);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This binds a sent share card. The timestamp, own avatar, read/delivered text and sending
     * progress are set before shareInfo is parsed, so they are shown even if parsing fails.
     */
    public final void bindSentShare(RecyclerView.ViewHolder holder, final int position, QfMessage message) {
        try {
            final SentChatShareViewHolder sentShareHolder = (SentChatShareViewHolder) holder;
            setTimestamp(sentShareHolder.timestamp, position);
            bindAvatar(sentShareHolder.userHead);
            bindTextViews(sentShareHolder.ackText, sentShareHolder.deliveredText, message);
            bindProgressIndicator(position, sentShareHolder.sendingProgress, sentShareHolder.statusImage);

            // Unlike the received path, the null check is outside the containsKey test. The effect
            // is the same: without shareInfo, the previous content and click listener stay on the
            // recycled holder.
            JSONObject shareInfo = null;
            try {
                if (message.containsKey("shareInfo")) {
                    shareInfo = message.getJsonObjectExt("shareInfo");
                }

                if (shareInfo != null) {
                    String shareTitle = shareInfo.has("shareTitle") ? shareInfo.getString("shareTitle") : "";
                    String shareContent = shareInfo.has("shareContent") ? shareInfo.getString("shareContent") : "";
                    String shareImageURL = shareInfo.has("shareImageURL") ? shareInfo.getString("shareImageURL") : "";
                    final String shareDirect = shareInfo.has("shareDirect") ? shareInfo.getString("shareDirect") : "";
                    final String shareURL = shareInfo.has("shareURL") ? shareInfo.getString("shareURL") : "";

                    String title = TextUtils.isEmpty(shareContent)?"点击查看详情":shareContent;

                    sentShareHolder.shareTitleText.setText(shareTitle);
                    sentShareHolder.shareContentText.setText(title);
                    if (!TextUtils.isEmpty(shareImageURL)) {
                        // 分享图
                        ImageLoader.instance.loadImage(sentShareHolder.shareImage, shareImageURL, DisplayOptions.Companion.newBuilder()
                                .error(R.color.color_c3c3c3)
                                .placeholder(R.color.color_c3c3c3)
                                .build());
                    } else {
                        // 默认图标
                        ImageLoader.instance.loadImageResource(sentShareHolder.shareImage, R.mipmap.ic_launcher, DisplayOptions.Companion.newBuilder()
                                .error(R.color.color_c3c3c3)
                                .placeholder(R.color.color_c3c3c3)
                                .build());
                    }

                    sentShareHolder.sentPictureLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String targetURL = "";
                            if (!TextUtils.isEmpty(shareDirect)) {
                                targetURL = shareDirect;
                            } else {
                                // 跳转到URL
                                targetURL = shareURL;
                            }
                            ChannelUtils.openLink(getAppContext(), targetURL, false);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The avatar on a sent row always opens the current user's profile. The uid is turned
            // into a string by concatenation.
            sentShareHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", UserManager.getInstance().getUid() + "");
                    getAppContext().startActivity(intent);
                }
            });

            // Sent shares add recall as a third item, after quote and delete.
            sentShareHolder.sentPictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.with(getAppContext())
                            .setStyle(2)
                            .addItem(new QuoteMenuItem(message))
                            .addItem(new DeleteMenuItem(message))
                            .addItem(new RecallMenuItem(message))
                            .show(sentShareHolder.sentPictureLayout);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The message is read by adapter position, so messages2 must be kept in sync with the
        // notify calls. A stale position throws IndexOutOfBoundsException here, before any holder
        // check.
        QfMessage message = messages2.get(position);
        // The meet-tips row is handled outside the else-if chain below, because MeetTipsView
        // matches none of those branches. Its text is fixed HTML, and the middle span is drawn in
        // red.
        if (holder instanceof MeetTipsView) {
            MeetTipsView meetTipsViewHolder = (MeetTipsView) holder;
            String str1 = "<font color='#666666'>在交友过程中，需注意" + "</font>";
            String str2 = "<font color='#FF3939'>资金财产安全</font>";
            String str3 = "<font color='#666666'>。若对方引导你参与网络设置、赌博、炒币等，并承诺带你赚大钱，那就是诈骗！请务必谨慎！</font>";
            // Html.fromHtml turns the font tags into color spans, so the three strings must be
            // joined before parsing, not after.
            Spanned strs = Html.fromHtml(str1 + str2 + str3);
            meetTipsViewHolder.tipsText.setText(strs);
        }
        // Order matters. instanceof stops at the first match, so if one holder class extends
        // another, the subclass must be checked earlier.
        if (holder instanceof SentMessageViewHolder) { // 文本消息
            bindSentMessage(holder, position, message);
        } else if (holder instanceof ReceivedMessageViewHolder) {
            bindTextMessage(holder, position, message);
            // Only branches for incoming messages call markMessageRead, and they call it on every
            // bind. Rebinding, for example when scrolling back, marks the same message again.
            markMessageRead(message);
        } else if (holder instanceof SendImageHolder) { // 图片
            bindSendImage(holder, position, message);
        } else if (holder instanceof ReceivePictureHolder) {
            bindReceivePicture(holder, position, message);
            markMessageRead(message);
        } else if (holder instanceof SendVoiceViewHolder) { // 语音
            bindSendVoice(holder, position, message);
        } else if (holder instanceof ItemVoice_ReceivedViewHolder) {
            // The received-voice branch does not call markMessageRead, unlike the other received
            // types.
            bindReceiveVoice(holder, position, message);
        } else if (holder instanceof ReceiveVideoViewHolder) { // 视频
            bindReceiveVideo(holder, position, message);
        } else if (holder instanceof ReceivedVideoViewHolder) {
            bindSendVideo(holder, position, message);
        } else if (holder instanceof LocationViewHolder) {// 位置
            bindLocationSent(holder, position, message);
        } else if (holder instanceof LocationReceiveViewHolder) {//接收位置
            bindLocationReceived(holder, position, message);
            markMessageRead(message);
        } else if (holder instanceof RecallTipViewHolder) {//撤回消息
            bindRecallMessage(holder, position, message);
        } else if (holder instanceof ReceivedPacketViewHolder) {//接收红包
            bindRedPacketMessage(holder, position, message);
            markMessageRead(message);
        } else if (holder instanceof RedPacketViewHolder) {//红包
            bindRedPacket(holder, position, message);
        } else if (holder instanceof PictureReceivedViewHolder) {//对方打招呼
            bindReceivedPicture(holder, position, message);
            markMessageRead(message);
        } else if (holder instanceof PictureSentViewHolder) {//自己打招呼
            bindSentPicture(holder, position, message);
        } else if (holder instanceof PairViewHolder) {//对方结伴
            bindEncounterReceived(holder, position, message);
            markMessageRead(message);
        } else if (holder instanceof PairSentViewHolder) {//自己结伴
            bindEncounterSent(holder, position, message);
        } else if (holder instanceof GroupHintViewHolder) {//群提示
            bindGroupNotice(holder, position, message);
        } else if (holder instanceof GroupNoticeViewHolder) { // 红包提醒
            bindSystemMessage(holder, position, message);
        } else if (holder instanceof ReceivedGiftViewHolder) {//对方送礼物
            bindReceivedGift(holder, position, message);
            markMessageRead(message);
        } else if (holder instanceof SentGiftViewHolder) {//自己送礼物
            bindSentGift(holder, position, message);
        } else if (holder instanceof ReceivedShareViewHolder) { // 接收分享
            bindReceivedShare(holder, position, message);
            markMessageRead(message);
        }  else if (holder instanceof SentChatShareViewHolder) { // 发送分享
            bindSentShare(holder, position, message);
        } else if (holder instanceof ReceivedChatShareUserViewHolder) {
            bindReceivedShareCard(holder, position, message);
            markMessageRead(message);
        } else if (holder instanceof SentChatShareUserViewHolder) {
            bindSentShareCard(holder, position, message);
        } else if (holder instanceof ClassifyHolder) {
            bindClassify(holder, position, message);
        } else if (holder instanceof ClassifyReceivedViewHolder) { // 接收分类
            bindReceivedClassify(holder, position, message);
            markMessageRead(message);
        }else if (holder instanceof ClassifySentViewHolder) { // 发送分类
            bindSentClassify(holder, position, message);
        } else if (holder instanceof PushTemplateViewHolder) {
            bindServicePushTemplate(holder, position, message);
        } else if (holder instanceof MixedPushViewHolder) {
            bindServicePush(holder, position, message);
        } else if (holder instanceof KeywordReplyView) {
            bindKeywordReply(holder, position, message);
        } else if (holder instanceof HintViewHolder) {
            bindSensitiveHint(holder, position, message);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case MESSAGE_TYPE_1: // 发送文本
                return new SentMessageViewHolder(inflater.inflate(R.layout.row_sent_message, parent, false));
            case MESSAGE_TYPE_0:
            case MESSAGE_TYPE_35: // 接收文本
                return new ReceivedMessageViewHolder(inflater.inflate(R.layout.row_received_message, parent, false));
            case MESSAGE_TYPE_2: // 发送图片
                return new SendImageHolder(inflater.inflate(R.layout.row_sent_picture, parent, false));
            case MESSAGE_TYPE_3: // 接收图片
            case MESSAGE_TYPE_36:
                return new ReceivePictureHolder(inflater.inflate(R.layout.row_received_picture, parent, false));
            case MESSAGE_TYPE_4: // 发送位置
                return new LocationViewHolder(inflater.inflate(R.layout.row_sent_location, parent, false));
            case MESSAGE_TYPE_5: // 接收位置
                return new LocationReceiveViewHolder(inflater.inflate(R.layout.row_received_location, parent, false));
            case MESSAGE_TYPE_6: // 发送语音
                return new SendVoiceViewHolder(inflater.inflate(R.layout.row_sent_voice, parent, false));
            case MESSAGE_TYPE_7: // 接收语音
                return new ItemVoice_ReceivedViewHolder(inflater.inflate(R.layout.row_received_voice, parent, false));
            case MESSAGE_TYPE_8: // 发送视频
                // The names are crossed: type 8 (sent video) builds ReceiveVideoViewHolder, and
                // onBindViewHolder sends that holder to bindReceiveVideo.
                return new ReceiveVideoViewHolder(inflater.inflate(R.layout.row_sent_video, parent, false));
            case MESSAGE_TYPE_9: // 接收视频
                // Type 9 (received video) builds ReceivedVideoViewHolder, which onBindViewHolder
                // binds with bindSendVideo. Keep the two mappings paired if either one is renamed.
                return new ReceivedVideoViewHolder(inflater.inflate(R.layout.row_received_video, parent, false));
            case MESSAGE_TYPE_10:
                return new FileSentViewHolder(inflater.inflate(R.layout.row_sent_file, parent, false));
            case MESSAGE_TYPE_11:
                return new FileReceivedViewHolder(inflater.inflate(R.layout.row_received_file, parent, false));
            case MESSAGE_TYPE_12: // 发送通话消息
                return new SentTextStatusViewHolder(inflater.inflate(R.layout.row_sent_voice_call, parent, false));
            case MESSAGE_TYPE_13: // 接收通话消息
                return new ReceivedTextSimpleViewHolder(inflater.inflate(R.layout.row_received_voice_call, parent, false));
            case 14:
                return new SentTextViewHolder(inflater.inflate(R.layout.row_sent_video_call, parent, false));
            case 15:
                return new ReceivedTextViewHolder(inflater.inflate(R.layout.row_received_video_call, parent, false));
            case MESSAGE_TYPE_18: // 接收结伴
                return new PairViewHolder(inflater.inflate(R.layout.row_received_cmd_pair, parent, false));
            case MESSAGE_TYPE_19: // 发送结伴
                return new PairSentViewHolder(inflater.inflate(R.layout.row_sent_cmd_pair, parent, false));
            case MESSAGE_TYPE_20: // 接收打招呼
                return new PictureReceivedViewHolder(inflater.inflate(R.layout.row_received_cmd_greet, parent, false));
            case 21: // 发送打招呼
                return new PictureSentViewHolder(inflater.inflate(R.layout.row_sent_cmd_greet, parent, false));
            case MESSAGE_TYPE_22: // 群提示
                return new GroupHintViewHolder(inflater.inflate(R.layout.row_group_hint, parent, false));
            case MESSAGE_TYPE_23: // 接收送礼物
                return new ReceivedGiftViewHolder(inflater.inflate(R.layout.row_received_gift, parent, false));
            case MESSAGE_TYPE_24: // 发送送礼物
                return new SentGiftViewHolder(inflater.inflate(R.layout.row_sent_gift, parent, false));
            case 25: // 接收红包
                return new ReceivedPacketViewHolder(inflater.inflate(R.layout.row_received_packet, parent, false));
            case MESSAGE_TYPE_26: // 发送红包
                return new RedPacketViewHolder(inflater.inflate(R.layout.row_sent_packet, parent, false));
            case MESSAGE_TYPE_27: // 红包消息提示
                return new GroupNoticeViewHolder(inflater.inflate(R.layout.row_hint_red_packet, parent, false));
            case MESSAGE_TYPE_28: // 接收分享
                return new ReceivedShareViewHolder(inflater.inflate(R.layout.row_received_chat_share, parent, false));
            case MESSAGE_TYPE_29: // 发送分享
                return new SentChatShareViewHolder(inflater.inflate(R.layout.row_sent_chat_share, parent, false));
            case MESSAGE_TYPE_30:
                return new ReceivedChatShareUserViewHolder(inflater.inflate(R.layout.row_received_chat_share_user, parent, false));
            case MESSAGE_TYPE_31:
                return new SentChatShareUserViewHolder(inflater.inflate(R.layout.row_sent_chat_share_user, parent, false));
            case MESSAGE_TYPE_32:
                return new ClassifySentViewHolder(inflater.inflate(R.layout.row_send_classify_item, parent, false));
            case MESSAGE_TYPE_33:
                return new ClassifyReceivedViewHolder(inflater.inflate(R.layout.row_recv_classify_item, parent, false));
            case MESSAGE_TYPE_34:
                return new ClassifyHolder(inflater.inflate(R.layout.raw_local_classify_info, parent, false));
            case 37:
                return new PushTemplateViewHolder(inflater.inflate(R.layout.row_push_template, parent, false));
            case 38:
                return new MixedPushViewHolder(inflater.inflate(R.layout.row_mixed_push, parent, false));
            case 39:
                return new KeywordReplyView(inflater.inflate(R.layout.row_keyword_reply, parent, false));
            case 40:
                return new RecallTipViewHolder(inflater.inflate(R.layout.row_recall, parent, false));
            case 41:
                return new MeetTipsView(inflater.inflate(R.layout.row_meet_tips, parent, false));
            case 42:
                return new HintViewHolder(inflater.inflate(R.layout.row_sensitive_hint, parent, false));
            // Any unmapped type returns null. RecyclerView does not accept a null holder, so every
            // type produced for the list must have a case here.
            default:
                return null;
        }
    }

}
