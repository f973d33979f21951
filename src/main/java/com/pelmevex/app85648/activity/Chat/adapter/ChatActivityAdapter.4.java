package com.pelmevex.app85648.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import account.UserManager;
import app.upload.DataCallback;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.My.PersonHomeActivity;
import com.pelmevex.app85648.activity.Pai.MapAddressPicker;
import com.pelmevex.app85648.util.ChannelUtils;
import com.pelmevex.app85648.util.LatLng;
import com.qianfan.qfim.core.MessageManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfLocationMessageContent;
import com.qianfanyidong.bury_point.BuryPointManager;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.chat.ServicePushMixedEntity;
import com.qianfanyun.base.util.ImageLoader;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.freecopy.FreeCopy;
import com.wangjing.utilslibrary.ClickUtils;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.StringUtil;
import config.AppSettings;
import image.DisplayOptions;
import image.ImageLoadManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONObject;

/**
 * RecyclerView adapter for one chat conversation. It binds each kind of message row:
 * encounter/pair cards, location bubbles, service push cards, and the send-status indicators. Rows
 * are indexed into messages2, so any position passed to a bind method must be valid for that list.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "ChatActivityAdapter";

    public static final int MESSAGE_TYPE_0 = 0;
    public static final int MESSAGE_TYPE_1 = 1;
    public static final int MESSAGE_TYPE_2 = 2;

    public static final int MESSAGE_TYPE_8 = 8;
    public static final int MESSAGE_TYPE_9 = 9;
    public static final int MESSAGE_TYPE_10 = 10;
    public static final int MESSAGE_TYPE_11 = 11;
    public static final int MESSAGE_TYPE_12 = 12;
    public static final int MESSAGE_TYPE_13 = 13;
    public static final int MESSAGE_TYPE_14 = 14;
    public static final int MESSAGE_TYPE_15 = 15;
    public static final int MESSAGE_TYPE_16 = 16;
    public static final int MESSAGE_TYPE_22 = 22;
    public static final int MESSAGE_TYPE_31 = 31;
    public static final int MESSAGE_TYPE_32 = 32;

    public final Handler handler2;
    public final Map<String, Timer> timers = new Hashtable<>();

    public final ClipboardManager clipboardManager;

    public final String chatTargetName;
    public final String chatTargetId;
    public final String sessionKey;
    public final String avatarUrl;
    public final String chatId;

    public boolean loading;
    public final AppCompatActivity activity;

    public final List<String> pendingIds = new ArrayList<>();
    public final List<String> failedIds = new ArrayList<>();

    public ChatEventListener listener;
    public static Context appContext;

    public ActionListener actionListener;
    public Custom2btnDialog confirmDialog;
    public ProgressDialog progressDialog;
    public String targetUrl;
    public int selectedPosition = -1;
    public final float density;
    public final LayoutInflater inflater;
    public Map<String, VoicePlayClickListener> listenersByKey = new HashMap<>();
    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap<>();
    public String conversationId;
    public List<QfMessage> messages2 = new ArrayList<>();
    public OnMessageListener messageListener;
    public String copyText = "";
    public int initialCount;

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public interface ActionListener {
        void onSave(String targetUrl, String chatMessageId);
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setChatEventListener(ChatEventListener chatEventListener) {
        this.listener = chatEventListener;
    }

    public void setMessageListener(OnMessageListener onMessageListener) {
        this.messageListener = onMessageListener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Enables free text selection on a text bubble. Long-press selections are collected in
     * getCopyCallbacks(), and a reset clears them. Any exception while building the selector is
     * only printed, so the bubble simply stays unselectable.
     */
    public void showTextSelectionMenu(QfMessage qfChatMessage, TextView tvMessage, int position, boolean isSend) {
        try {
            new FreeCopy.Builder(tvMessage)
                    .setCursorColor(ContextCompat.getColor(appContext, R.color.color_ff5964))
                    .setCursorSize(12f)
                    .setSelectedColor(ContextCompat.getColor(appContext, R.color.label_unselected))
                    .setShowPop(true)
                    .setShowMagnifier(false)
                    .setScrollShow(false)
                    .setSelectAll(false)
                    .setPopStyle(2)
                    .build()
                    .setSelectListener(new FreeCopy.SelectionCallback() {
                        @Override
                        public void onDismiss() {
                            LogUtils.debug("====", "onDismiss--" + getCopyCallbacks().size());
                        }

                        @Override
                        public void onReset() {
                            LogUtils.debug("====", "onReset--" + getCopyCallbacks().size());
                            getCopyCallbacks().clear();
                        }

                        @Override
                        public void onScrolling() {
                            LogUtils.debug("====", "onScrolling--" + getCopyCallbacks().size());
                        }

                        @Override
                        public void onSelectAllShowCustomPop() {
                            LogUtils.debug("====", "onSelectAllShowCustomPop--" + getCopyCallbacks().size());

                        }

                        @Override
                        public void onDismissCustomPop() {
                            LogUtils.debug("====", "onDismissCustomPop--" + getCopyCallbacks().size());

                        }

                        @Override
                        public void onLongClick(@Nullable View v, FreeCopy freeCopy) {
                            LogUtils.debug("====", "onLongClick--" + getCopyCallbacks().size());

                            getCopyCallbacks().add(freeCopy);
                        }

                        @Override
                        public void onClick(@Nullable View v, @Nullable String content) {
                            LogUtils.debug("====", "onClick--" + getCopyCallbacks().size());
                        }

                        @Override
                        public void onSelectText(@Nullable String content) {
                            // The "" + content concatenation turns a null selection into the text
                            // "null", not into null.
                            ChatActivityAdapter.setCopyText(ChatActivityAdapter.this, "" + content);
                        }

                        @Override
                        public void onShowCustomPop() {
                            ChatLongClickPopupWindow chatLongClickPopupWindow = ChatLongClickPopupWindow.with(getAppContext())
                                    .setType(!isSend ? 1 : 2)
                                    .addItem(new CopyMenuItem())
                                    .addItem(new QuoteMenuItem(qfChatMessage))
                                    .addItem(new DeleteMenuItem(qfChatMessage));
                            if (isSend) {
                                chatLongClickPopupWindow.addItem(new RecallMenuItem(qfChatMessage));
                            }
                            chatLongClickPopupWindow.show(tvMessage);
                        }

                        @Override
                        public void onClickUrl(@Nullable String content) {
                            LogUtils.debug("====", "onClickUrl--" + getCopyCallbacks().size());
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public class QuoteMenuItem implements ChatLongClickPopupWindow.PopupMenuItem {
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
                @Override
                public void onClick(View v) {
                    // Pending text selections are notified before the quote is handed over. The
                    // message listener is optional, and nothing is passed on when it is unset.
                    notifyCopyCallbacks();
                    if (getMessageListener(ChatActivityAdapter.this) != null) getMessageListener(ChatActivityAdapter.this).onMessage(message);
                }
            };
        }
    }

    public class CopyMenuItem implements ChatLongClickPopupWindow.PopupMenuItem {
        @NonNull
        @Override
        public String getText() {
            return "复制";
        }

        @NonNull
        @Override
        public View.OnClickListener getOnClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatActivityAdapter.copySelectedText(ChatActivityAdapter.this);
                }
            };
        }
    }

    public class RecallMenuItem implements ChatLongClickPopupWindow.PopupMenuItem {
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
                @Override
                public void onClick(View v) {
                    // Recall does nothing when there is no conversation. Conversation type 1 uses
                    // the single-chat recall call, and every other type uses the group recall
                    // call.
                    if (getConversation(ChatActivityAdapter.this) != null) {
                        if (getConversation(ChatActivityAdapter.this).getType() == 1) {
                            MessageManager.instance.recallMessage(message);
                        } else {
                            MessageManager.instance.recallMessageInGroup(message);
                        }
                    }
                }
            };
        }
    }

    public class LocationClickListener implements View.OnClickListener {
        public LatLng latLng;
        public String address;

        public LocationClickListener(LatLng latLng, String address) {
            this.latLng = latLng;
            this.address = address;
        }

        @Override
        public void onClick(View v) {
            // Rapid repeat taps are dropped so the map is not opened twice.
            if (ClickUtils.isFastClick()) {
                return;
            }
            // Coordinates are passed as decimal strings built by concatenation. The result
            // callback is intentionally empty, so nothing picked on the map comes back to the
            // chat.
            MapAddressPicker.openMap(getAppContext(), latLng.latitude + "", latLng.longitude + "", address, true, "聊天发送位置信息", new DataCallback<MapAddressResultData>() {
                @Override
                public void getData(MapAddressResultData mapAddressResultData) {

                }
            });
        }
    }

    public interface ChatEventListener {
        void onResult(String result);
    }

    public static class LocationReceiveViewHolder extends RecyclerView.ViewHolder {
        public TextView receiveName;
        public TextView timestamp;
        public ImageView userHead;
        public TextView location;
        public RelativeLayout locationLayout;

        public LocationReceiveViewHolder(View itemView) {
            super(itemView);
            receiveName = (TextView) itemView.findViewById(R.id.tv_receive_name);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            userHead = (ImageView) itemView.findViewById(R.id.iv_userhead);
            location = (TextView) itemView.findViewById(R.id.tv_location);
            locationLayout = (RelativeLayout) itemView.findViewById(R.id.rel_location);
        }
    }

    /**
     * Binds a sent encounter card. Any exception during binding is caught and printed, so a
     * malformed extension leaves the row partly bound rather than crashing the list.
     */
    public final void bindEncounterSent(RecyclerView.ViewHolder mHolder, int position, QfMessage message) {
        try {
            PairSentViewHolder holder = ((PairSentViewHolder) mHolder);
            setTimestamp(holder.timestamp, position);
            bindTextViews(holder.ack, holder.delivered, message);

            bindProgressIndicator(position, holder.progressBar, holder.statusIcon);

            // org.json getString throws when age, distance or height is missing. That jumps to the
            // catch and skips the rest of the binding, including the avatars already queued. Only
            // redirect_url is probed with has() first.
            JSONObject jsonObject = message.getJsonObjectExt("encounter");
            String age = "";
            String height = "";
            String redirect_url = "";
            if (jsonObject != null) {
                age = jsonObject.getString("age");
                // distance is read but the value is discarded. A missing key therefore still
                // aborts the binding.
                jsonObject.getString("distance");
                height = jsonObject.getString("height");
                redirect_url = jsonObject.has("redirect_url") ? jsonObject.getString("redirect_url") : "";
            }
            if (age == null) {
                age = "";
            }
            if (height == null) {
                height = "";
            }
            String to_avatar = message.getStringExt("to_avatar");

            // Building the URI with "" + value turns a null URL into the text "null", so Uri.parse
            // never receives null.
            ImageLoader.instance.displayImage(holder.userHead, Uri.parse("" + avatarUrl));
            ImageLoader.instance.displayImage(holder.myHeader, Uri.parse("" + avatarUrl));
            ImageLoader.instance.displayImage(holder.heHeader, Uri.parse("" + to_avatar));
            holder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", "" + UserManager.getInstance().getUid());
                    getAppContext().startActivity(intent);
                }
            });
            // A local copy is needed because the click listener can capture only effectively final
            // variables.
            String finalRedirect_url = redirect_url;
            holder.sentPicLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // With no redirect URL, a tap opens the chat partner's profile with
                        // enter_type "enter_jiayou". Otherwise the tap goes to the redirect link.
                        if (StringUtil.isEmpty(finalRedirect_url)) {
                            Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                            intent.putExtra("uid", ChatActivityAdapter.getChatUid(ChatActivityAdapter.this));
                            intent.putExtra("enter_type", "enter_jiayou");
                            getAppContext().startActivity(intent);
                        } else {
                            ChannelUtils.jump(getAppContext(), finalRedirect_url, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // An age of "0岁" is treated like a missing age. Both the age text and its separator
            // line are hidden.
            if ("0岁".equals(age) || StringUtil.isEmpty(age)) {
                holder.age.setVisibility(View.GONE);
                holder.line.setVisibility(View.GONE);
            } else {
                holder.age.setVisibility(View.VISIBLE);
                holder.line.setVisibility(View.VISIBLE);
                holder.age.setText(age);
            }
            // The partner's name goes into the HTML without escaping, so markup characters in it
            // are rendered as HTML.
            holder.pairDesc.setText(Html.fromHtml("你和 <b><font>" + chatId + "</font></b> 互相喜欢了对方"));
            holder.height.setText(height);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Binds a received encounter card. The nickname and avatar default to the chat and message
     * extension values, and the encounter JSON overrides them when it has from_nickname or
     * from_avatar.
     */
    public final void bindEncounterReceived(RecyclerView.ViewHolder mHolder, int position, QfMessage message) {
        try {
            PairViewHolder holder = ((PairViewHolder) mHolder);
            String nickname = chatId;
            setTimestamp(holder.timestamp, position);

            JSONObject jsonObject = message.getJsonObjectExt("encounter");
            String age = "";
            String height = "";
            String redirect_url = "";
            String from_avatar = message.getStringExt("from_avatar");
            if (jsonObject != null) {
                age = jsonObject.getString("age");
                jsonObject.getString("distance");
                height = jsonObject.getString("height");
                if (jsonObject.has("from_nickname")) {
                    nickname = jsonObject.getString("from_nickname");
                }
                if (jsonObject.has("from_avatar")) {
                    from_avatar = jsonObject.getString("from_avatar");
                }
                redirect_url = jsonObject.has("redirect_url") ? jsonObject.getString("redirect_url") : "";
            }
            if (age == null) {
                age = "";
            }
            if (height == null) {
                height = "";
            }

            ImageLoader.instance.displayImage(holder.myHeader, Uri.parse("" + avatarUrl));
            ImageLoader.instance.displayImage(holder.heHeader, Uri.parse("" + from_avatar));
            // The user head image here is loaded from sessionKey, not from an avatar field.
            ImageLoader.instance.displayImage(holder.userHead, Uri.parse("" + sessionKey));
            holder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", "" + ChatActivityAdapter.getChatUid(ChatActivityAdapter.this));
                    getAppContext().startActivity(intent);
                }
            });
            String finalRedirect_url = redirect_url;
            holder.sentPicLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (StringUtil.isEmpty(finalRedirect_url)) {
                            Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                            intent.putExtra("uid", ChatActivityAdapter.getChatUid(ChatActivityAdapter.this));
                            intent.putExtra("enter_type", "enter_jiayou");
                            getAppContext().startActivity(intent);
                        } else {
                            ChannelUtils.jump(getAppContext(), finalRedirect_url, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            if ("0岁".equals(age) || StringUtil.isEmpty(age)) {
                holder.age.setVisibility(View.GONE);
                holder.line.setVisibility(View.GONE);
            } else {
                holder.age.setVisibility(View.VISIBLE);
                holder.line.setVisibility(View.VISIBLE);
                holder.age.setText(age);
            }
            holder.pairDesc.setText(Html.fromHtml("你和 <b><font>" + nickname + "</font></b> 互相喜欢了对方"));
            holder.height.setText(height);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Binds a sent location bubble. The cast requires the message content to be a
     * QfLocationMessageContent, and a different content type throws here. This method has no
     * catch.
     */
    public final void bindLocationSent(RecyclerView.ViewHolder mHolder, int position, QfMessage message) {
        LocationViewHolder holder = ((LocationViewHolder) mHolder);
        setTimestamp(holder.time, position);
        bindAvatar(holder.headImage);
        bindTextViews(holder.ack, holder.delivered, message);

        QfLocationMessageContent locationContent = (QfLocationMessageContent) message.getContentObject();
        final String address = locationContent.getAddress();
        double longitude = locationContent.getLng();
        double latitude = locationContent.getLat();
        holder.location.setText(address);
        final LatLng loc = new LatLng(latitude, longitude);

        holder.locationLayout.setOnClickListener(new LocationClickListener(loc, address));
        holder.locationLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Sent locations get quote, delete and recall in popup type 2. Received ones
                // (further down) omit recall and use type 1.
                ChatLongClickPopupWindow
                        .with(getAppContext())
                        .setType(2)
                        .addItem(new QuoteMenuItem(message))
                        .addItem(new DeleteMenuItem(message))
                        .addItem(new RecallMenuItem(message))
                        .show(holder.locationLayout);
                return true;
            }
        });

        bindProgressIndicator(position, holder.progressBar, holder.statusIcon);
    }

    /**
     * Sets the voice bubble width from the clip length. Lengths of 2 or less keep the 60dp base
     * width. Lengths from 3 to 60 add 2dp each, so a length of 10 gives 60 + 20 = 80dp. Anything
     * over 60 is fixed at 180dp, which is also exactly what a length of 60 gives.
     */
    public final void setVoiceBubbleWidth(int length, RelativeLayout layout) {
        // This cast requires the bubble's parent to be a RelativeLayout. A different parent type
        // throws ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
        int width = DensityUtil.dp2px(appContext, 60.0F);
        int stepWidth = DensityUtil.dp2px(appContext, 2.0F);
        // 基础宽度 60dp，超过 2 后按长度递增，超过 60 固定为 180dp
        if (length > 2) {
            if (length <= 60) {
                width += length * stepWidth;
            } else {
                width = DensityUtil.dp2px(appContext, 180.0F);
            }
        }
        layoutParams.width = width;
        layout.setLayoutParams(layoutParams);
    }


    public final void bindLocationReceived(RecyclerView.ViewHolder mHolder, int position, QfMessage message) {
        LocationReceiveViewHolder holder = ((LocationReceiveViewHolder) mHolder);
        setTimestamp(holder.timestamp, position);
        loadAvatar(message, holder.userHead);
        bindNickname(message, holder.receiveName);

        QfLocationMessageContent locationContent = (QfLocationMessageContent) message.getContentObject();
        final String address = locationContent.getAddress();
        double longitude = locationContent.getLng();
        double latitude = locationContent.getLat();
        holder.location.setText(address);
        final LatLng loc = new LatLng(latitude, longitude);
        holder.locationLayout.setOnClickListener(new LocationClickListener(loc, address));
        holder.locationLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ChatLongClickPopupWindow
                        .with(getAppContext())
                        .setType(1)
                        .addItem(new QuoteMenuItem(message))
                        .addItem(new DeleteMenuItem(message))
                        .show(holder.locationLayout);
                return true;
            }
        });
    }

    public final void bindServicePush(RecyclerView.ViewHolder mHolder, int position, QfMessage message) {
        MixedPushViewHolder holder = ((MixedPushViewHolder) mHolder);
        // fastjson parseArray returns null for a null or empty showData, and the loop below would
        // then throw.
        List<ServicePushMixedEntity> dataList = JSON.parseArray(message.getStringExt("showData"), ServicePushMixedEntity.class);

        setTimestamp(holder.timestamp, position);

        String service_message_id = message.getStringExt("service_message_id");
        // Every pushed entry is stamped with this message's service id, which the click tracking
        // reports.
        for (ServicePushMixedEntity mixedEntity : dataList) {
            mixedEntity.setService_message_id(service_message_id);
        }

        // An empty list leaves the timestamp as the only thing bound. Views from a recycled holder
        // keep their old content.
        if (dataList.size() > 0) {
            ServicePushMixedEntity innerEntity = dataList.get(0);

            ImageLoadManager.instance.loadImage(holder.topImage, innerEntity.getIcon(), DisplayOptions.Companion.newBuilder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).crossFade(true).build());
            holder.topImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BuryPointManager.getInstance().toutiaoClick(innerEntity.getId(), "" + innerEntity.getService_message_id());
                    ChannelUtils.jump(getAppContext(), innerEntity.getDirect(), false);
                }
            });
            // A single entry shows its title outside the image and hides the nested list. With
            // several entries, the first is the header and the rest, from index 1, fill the nested
            // list.
            if (dataList.size() == 1) {
                holder.topInnerTitle.setVisibility(View.GONE);
                holder.topOuterTitle.setVisibility(View.VISIBLE);
                holder.topOuterTitle.setText(innerEntity.getTitle());
                holder.topOuterTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BuryPointManager.getInstance().toutiaoClick(innerEntity.getId(), "" + innerEntity.getService_message_id());
                        ChannelUtils.jump(getAppContext(), innerEntity.getDirect(), false);
                    }
                });
                holder.recyclerView.setVisibility(View.GONE);
            } else {
                holder.topOuterTitle.setVisibility(View.GONE);
                holder.topInnerTitle.setVisibility(View.VISIBLE);
                holder.topInnerTitle.setText(innerEntity.getTitle());
                holder.recyclerView.setVisibility(View.VISIBLE);
                holder.getMixedAdapter().setData(dataList.subList(1,dataList.size()));
            }
        }
    }

    public interface OnMessageListener {
        void onMessage(QfMessage message);
    }

    public final void updateSendStatusViews(TextView ack, TextView delivered, QfMessage message) {
        // Read and delivered labels appear only when all three hold: the app setting is 1, chat
        // type is 1, and send status is 2. In every other case both labels are made invisible.
        // INVISIBLE keeps their space in the layout.
        if (AppSettings.getInstance().getShowReadState() == 1 && message.getChat_type() == 1 && message.getSend_status() == 2) {
            // A status other than 1 shows the ack label, and a status of exactly 1 shows the
            // delivered label. Each view may be null, so every visibility call is guarded.
            if ((1 != message.getStatus())) {
                if (delivered != null) {
                    delivered.setVisibility(View.INVISIBLE);
                }
                if (ack != null) {
                    ack.setVisibility(View.VISIBLE);
                }
            } else {
                if (ack != null) {
                    ack.setVisibility(View.INVISIBLE);
                }

                if (delivered != null) {
                    delivered.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (ack != null) {
                ack.setVisibility(View.INVISIBLE);
            }

            if (delivered != null) {
                delivered.setVisibility(View.INVISIBLE);
            }
        }
    }

    public final void bindProgressIndicator(int position, ProgressBar progressBar, ImageView statusIcon) {
        updateSendProgress(position, progressBar, statusIcon);
    }

    /**
     * The status widgets only change for messages whose direct value is 1. For other messages the
     * progress bar and status icon are left exactly as the recycled holder had them.
     */
    public final void updateSendProgress(final int position, ProgressBar progressBar, ImageView statusIcon) {
        // This reads from messages2 by position, not from the message being bound. The position
        // must match the index in messages2, or the indicator shows another message's state.
        final QfMessage message = messages2.get(position);

        if (1 == message.getDirect())
        {
            // Send status 2 hides both widgets, and 3 shows the tappable status icon. Status 1 and
            // any unknown value show the spinner.
            switch (message.getSend_status()) {
                case 2:
                    progressBar.setVisibility(View.GONE);
                    statusIcon.setVisibility(View.GONE);
                    break;
                case 3:
                    progressBar.setVisibility(View.GONE);
                    statusIcon.setVisibility(View.VISIBLE);
                    // The retry listener captures this message and position. If rows shift before
                    // the tap, the resend still targets the captured message, but with the old
                    // position.
                    statusIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ChatActivityAdapter.sendMsgInBackground(ChatActivityAdapter.this, message, position);
                        }
                    });
                    break;

                case 1:
                    progressBar.setVisibility(View.VISIBLE);
                    statusIcon.setVisibility(View.GONE);
                    break;
                default:
                    progressBar.setVisibility(View.VISIBLE);
                    statusIcon.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
