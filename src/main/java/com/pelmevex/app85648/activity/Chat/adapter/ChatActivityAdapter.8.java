package com.pelmevex.app85648.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.Chat.ServiceDetailActivity;
import com.pelmevex.app85648.activity.My.PersonHomeActivity;
import com.pelmevex.app85648.entity.chat.ChatAdminDirectEntity;
import com.pelmevex.app85648.util.ChannelUtils;
import com.pelmevex.app85648.util.SmileUtils;
import com.qianfan.qfim.core.ImClient;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfTextMessageContent;
import com.qianfanyun.base.entity.chat.ServicePushTemplateEntity;
import com.qianfanyun.base.entity.chat.ServicePushTextEntity;
import com.qianfanyun.base.util.ImageLoader;
import com.qianfanyun.base.util.NumericStringUtil;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.wangjing.utilslibrary.PlatformConfigUtil;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import imageloader.DisplayOptions;
import imageloader.ImageLoaderHolder;
import messagecheck.MessageLimitChecker;

/**
 * Adapter for the chat message list. Each bind method casts the holder to the type it expects and
 * renders one message at the given position; most catch every exception and only log it, so a bad
 * message leaves its row partly bound rather than crashing the list.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static Context appContext;

    public final static int MESSAGE_TYPE_2 = 2;
    public final static int MESSAGE_TYPE_10 = 10;
    public final static int MESSAGE_TYPE_21 = 21;
    public final static int MESSAGE_TYPE_16 = 16;
    public final static int MESSAGE_TYPE_22 = 22;
    public final static int MESSAGE_TYPE_26 = 26;
    public final static int MESSAGE_TYPE_27 = 27;
    public final static int MESSAGE_TYPE_28 = 28;
    public final static int MESSAGE_TYPE_29 = 29;
    public final static int MESSAGE_TYPE_30 = 30;
    public final static int MESSAGE_TYPE_31 = 31;
    public final static int MESSAGE_TYPE_32 = 32;

    //撤回消息
    public class RecallMenuItem implements ChatLongClickPopupWindow.PopupItem {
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
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no conversation the tap does nothing, since the recall call depends on
                    // the conversation type.
                    if(getConversation(ChatActivityAdapter.this) != null) {
                        if(getConversation(ChatActivityAdapter.this).getType() == 1) {
                            ImClient.INSTANCE.recallPrivateMessage(message);
                        }else {
                            ImClient.INSTANCE.recallGroupMessage(message);
                        }
                    }
                }
            };
        }
    }

    //引用消息
    public class QuoteMenuItem implements ChatLongClickPopupWindow.PopupItem {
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
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copy callbacks are notified before the listener gets the quote, and the
                    // quote is sent only when a message listener is set.
                    notifyCopyCallbacks();
                    if(getMessageListener(ChatActivityAdapter.this) != null) {
                        getMessageListener(ChatActivityAdapter.this).onQuote(message);
                    }
                }
            };
        }
    }

    public final AppCompatActivity activity;
    public ProgressDialog progressDialog;
    public final String conversationId;
    public final String chatTargetName;
    public final String chatId;
    public final LayoutInflater inflater;
    public final Handler handler2;
    public final String sessionKey;


    public final String avatarUrl;

    /**
     * Timers keyed by string id. Hashtable keeps each get or put synchronized, so timer threads
     * and the UI thread can both touch the map.
     */
    public final Map<String, Timer> timers = new Hashtable<String, Timer>();
    public final List<String> pendingIds = new ArrayList<String>();
    public final List<String> failedIds = new ArrayList<String>();
    public boolean loading;
    /**
     * -1 means no service is selected. A value of 0 or more is passed as the service id when an
     * avatar is tapped.
     */
    public int selectedPosition = -1;

    /**
     * Holder for a received business-card row. Tapping picRow opens the card link and
     * long-pressing it opens the message menu.
     */
    public static class ReceivedChatShareUserViewHolder extends RecyclerView.ViewHolder{
        public ImageView avatarView ;
        //时间
        public TextView timestamp ;
        //人
        public ImageView avatarImage;
        //接收人
        public TextView receiverName;
        //人名
        public TextView userNameText;
        //图片
        public LinearLayout picRow;
        //消息
        public TextView messageText;
        public ReceivedChatShareUserViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_userhead);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            avatarImage = (ImageView) itemView.findViewById(R.id.smv_avatar);
            receiverName = (TextView) itemView.findViewById(R.id.tv_receive_name);
            userNameText = (TextView) itemView.findViewById(R.id.tv_user_name);
            picRow =  (LinearLayout) itemView.findViewById(R.id.row_recv_pic);
            messageText = (TextView) itemView.findViewById(R.id.tv_msg);
        }
    }

    /**
     * 接收名片
     *
     * @param viewHolderF
     * @param position
     */
    public final void bindReceivedShareCard(RecyclerView.ViewHolder viewHolderF, final int position, final com.qianfan.qfim.db.dbhelper.model.im.QfMessage message) {
        try {
            ReceivedChatShareUserViewHolder viewHolder = (ReceivedChatShareUserViewHolder)viewHolderF;
            setTimestamp(viewHolder.timestamp, position);

            loadAvatar(message, viewHolder.avatarView);

            this.bindNickname(message, viewHolder.receiverName);

            //个人名片接收
            String title = "";
            String shareImageUrl ="";
            // A missing "is_user" defaults to 1, which labels the card as personal. Any other
            // value labels it as a business card.
            int is_business =1;
            String shareDirect = "";
            try {
                if(message.containsKey("shareInfo")) {
                    JSONObject jsonObject = message.getJsonObjectExt("shareInfo");
                    if (jsonObject != null) {
                        if(jsonObject.has("shareTitle"))title = jsonObject.getString("shareTitle");
                        if(jsonObject.has("shareImageURL"))shareImageUrl = jsonObject.getString("shareImageURL");
                        if(jsonObject.has("is_user"))  is_business = jsonObject.getInt("is_user");
                        if(is_business == 1){  viewHolder.messageText.setText("个人名片");  }
                        else {  viewHolder.messageText.setText("企业名片"); }
                        if(jsonObject.has("shareDirect"))  shareDirect = jsonObject.getString("shareDirect");
                        viewHolder. userNameText.setText(title);
                        // An empty image URL falls back to the app launcher icon, so the card
                        // never shows a blank image.
                        if (!TextUtils.isEmpty(shareImageUrl)) {
                            ImageLoaderHolder.INSTANCE.loadUrl(viewHolder.avatarImage,shareImageUrl, DisplayOptions.Companion.builder().setPlaceholder(R.color.color_c3c3c3).setError(R.color.color_c3c3c3).build());
                        }else {
                            ImageLoaderHolder.INSTANCE.loadResource(viewHolder.avatarImage,R.mipmap.ic_launcher,DisplayOptions.Companion.builder().setPlaceholder(R.color.color_c3c3c3).setError(R.color.color_c3c3c3).build());
                        }

                        // The link is copied into a local variable so the click listener captures
                        // its final value.
                        String clickUrl = shareDirect;
                        viewHolder.picRow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ChannelUtils.openLink(getAppContext(), clickUrl, false);
                            }
                        });
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The long-press menu is set even when shareInfo is missing or fails to parse. Menu
            // type 1 marks a received message, so there is no recall entry.
            viewHolder.picRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.with(getAppContext())
                            .setMessageType(1)
                            .addItem(new QuoteMenuItem(message))
                            .addItem(new DeleteMenuItem(message))
                            .showAt(viewHolder.picRow);
                    return true;
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送名片
     *
     * @param viewHolderF
     * @param position
     */
    public final void bindSentShareCard(RecyclerView.ViewHolder viewHolderF, final int position, final com.qianfan.qfim.db.dbhelper.model.im.QfMessage message) {
        try {
            SentChatShareUserViewHolder viewHolder =(SentChatShareUserViewHolder)viewHolderF;
            setTimestamp(viewHolder.timestamp, position);

            bindAvatar(viewHolder.userHead);

            bindProgressIndicator(position, viewHolder.sendingProgress,viewHolder.statusImage);

            //个人名片发送
            String title = "";
            String shareImageUrl ="";
            int is_business =1;
            String shareDirect = "";
            try {
                if(message.containsKey("shareInfo")) {
                    JSONObject jsonObject = message.getJsonObjectExt("shareInfo");
                    if (jsonObject.has("shareTitle"))
                        title = jsonObject.getString("shareTitle");
                    if (jsonObject.has("shareImageURL"))
                        shareImageUrl = jsonObject.getString("shareImageURL");
                    if(jsonObject.has("is_user"))  is_business = jsonObject.getInt("is_user");
                    if(is_business == 1){  viewHolder.messageText.setText("个人名片");  }
                    else {  viewHolder.messageText.setText("企业名片"); }
                    if(jsonObject.has("shareDirect"))  shareDirect = jsonObject.getString("shareDirect");
                    viewHolder.userNameText.setText(title);

                    if (!TextUtils.isEmpty(shareImageUrl)) {
                        ImageLoaderHolder.INSTANCE.loadUrl(viewHolder.avatarImage,shareImageUrl, DisplayOptions.Companion.builder().setError(R.color.color_c3c3c3).setPlaceholder(R.color.color_c3c3c3).build());
                    }else {
                        ImageLoaderHolder.INSTANCE.loadResource(viewHolder.avatarImage,R.mipmap.ic_launcher,DisplayOptions.Companion.builder().setError(R.color.color_c3c3c3).setPlaceholder(R.color.color_c3c3c3).build());
                    }

                    String clickUrl = shareDirect;
                    viewHolder.sentPictureLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ChannelUtils.openLink(getAppContext(), clickUrl, false);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


            viewHolder.sentPictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Menu type 2 marks a sent message, and only sent messages get the recall
                    // entry.
                    ChatLongClickPopupWindow.with(getAppContext())
                            .setMessageType(2)
                            .addItem(new QuoteMenuItem(message))
                            .addItem(new DeleteMenuItem(message))
                            .addItem(new RecallMenuItem(message))
                            .showAt(viewHolder.sentPictureLayout);
                    return true;
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders a service push card from the JSON in the "showData" extra. Here a parse failure is
     * not caught, unlike the other bind methods.
     */
    public final void bindServicePushTemplate(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        PushTemplateViewHolder pushTemplateViewHolder = (PushTemplateViewHolder) holder;
        setTimestamp(pushTemplateViewHolder.timestamp, position);

        final String stringData = message.getStringExt("showData");
        final ServicePushTemplateEntity template = JSON.parseObject(stringData, ServicePushTemplateEntity.class);

        pushTemplateViewHolder.title.setText(template.getTitle());
        pushTemplateViewHolder.date.setText(template.getDate());

        // The settings list is shown only when it has at least one entry. Its visibility must be
        // set before the content margin below, because that margin reads it.
        if (template.getSetting() != null && template.getSetting().size() > 0) {
            pushTemplateViewHolder.recyclerView.setVisibility(View.VISIBLE);
            pushTemplateViewHolder.getTemplateAdapter().setData(template.getSetting());
        } else {
            pushTemplateViewHolder.recyclerView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(template.getContent())) {
            pushTemplateViewHolder.content.setVisibility(View.VISIBLE);
            pushTemplateViewHolder.content.setText(template.getContent());
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) pushTemplateViewHolder.content.getLayoutParams();
            // Content placed right under a hidden list gets no top margin. It gets the
            // dimension-resource gap only when the list is visible.
            if (pushTemplateViewHolder.recyclerView.getVisibility() == View.GONE) {
                lp.topMargin = 0;
            } else {
                lp.topMargin = (int) PlatformConfigUtil.getDimension(R.dimen.template_content_margin_top);
            }
        } else {
            pushTemplateViewHolder.content.setVisibility(View.GONE);
        }

        // With a URL, the detail row, the divider and a tap-to-open listener are shown on the
        // whole card. Without one, the row and the divider are hidden.
        if (!TextUtils.isEmpty(template.getUrl())) {
            pushTemplateViewHolder.detailLayout.setVisibility(View.VISIBLE);
            pushTemplateViewHolder.divider.setVisibility(View.VISIBLE);
            pushTemplateViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChannelUtils.openLink(getAppContext(), template.getUrl(), false);
                }
            });
        } else {
            pushTemplateViewHolder.detailLayout.setVisibility(View.GONE);
            pushTemplateViewHolder.divider.setVisibility(View.GONE);
        }
    }

    /**
     * 接收消息
     *
     * @param viewHolderF
     * @param position
     */
    public final void bindTextMessage(RecyclerView.ViewHolder viewHolderF, final int position, final com.qianfan.qfim.db.dbhelper.model.im.QfMessage message) {
        try {
            ReceivedMessageViewHolder viewHolder = (ReceivedMessageViewHolder)viewHolderF;
            setTimestamp(viewHolder.timestamp, position);
            loadAvatar(message, viewHolder.userHead);
            this.bindNickname(message, viewHolder.receiverName);
            SpannableStringBuilder mEvery;
            String text = "";

            if(getItemViewType(position) == 0) {
                //文本消息
                if(message.getContentObject() instanceof QfTextMessageContent) {
                    text = ((QfTextMessageContent) message.getContentObject()).getMessageText();
                }
            }else {
                final ServicePushTextEntity pushTextEntity = JSON.parseObject(message.getStringExt("showData"), ServicePushTextEntity.class);
                text = pushTextEntity.getContent();
            }

            // A limited message shows its own "limitedStr" in place of the body. When that is
            // empty it shows the fixed "not supported" notice.
            if (MessageLimitChecker.isLimited(message)) {
                String limitedStr = message.getStringExt("limitedStr");
                if (TextUtils.isEmpty(limitedStr)) {
                    limitedStr = "暂不支持此类型消息";
                }
                mEvery = SmileUtils.getSmiledText(appContext, limitedStr);
            } else {
               mEvery = SmileUtils.getSmiledText(appContext, text, viewHolder.contentText, R.color.color_15bfff);
            }

            // Optional "redirct" array of named links. A read or parse failure is logged and
            // skipped, so the text is still shown without links.
            JSONArray jsonArray = null;
            try {
                jsonArray = message.getJsonArrayExt("redirct");
            }catch (Exception e){
                e.printStackTrace();
            }
            try {
                if (jsonArray != null) {
                    List<ChatAdminDirectEntity> chatAdminDirectEntitys = JSON.parseArray(jsonArray.toString(), ChatAdminDirectEntity.class);
                    // Each entry turns its redirect_name into a link to its redirct_url inside the
                    // same spannable, so every link lands in the text set below.
                    for (ChatAdminDirectEntity chatAdminDirectEntity : chatAdminDirectEntitys) {
                        NumericStringUtil.addLink(appContext, viewHolder.contentText,mEvery, chatAdminDirectEntity.getRedirect_name(), chatAdminDirectEntity.getRedirct_url(), R.color.color_15bfff);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }


           // SPANNABLE keeps the span objects so the link and emoji spans stay active.
           viewHolder.contentText.setText(mEvery, TextView.BufferType.SPANNABLE);

            showTextSelectionMenu(message, viewHolder.contentText, position, false);
            bindReference(viewHolder.referenceLayout, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送消息
     * @param holderF
     * @param position
     * @param msg
     */
    public final void bindSentMessage(final RecyclerView.ViewHolder  holderF,  final int position, final QfMessage msg) {
        try {
            SentMessageViewHolder holder = (SentMessageViewHolder)holderF;
            setTimestamp(holder.timeText, position);
            bindAvatar(holder.headImage);
            bindTextViews(holder.ackText, holder.deliveredText,msg);
            bindProgressIndicator(position, holder.sendingProgress, holder.sendFailImage);
            bindReference(holder.referenceLayout, msg);
            SpannableStringBuilder mEvery;
            // The content is cast straight to text content. Any other content type throws and is
            // swallowed by the outer catch, leaving the row unbound.
            String mEveryText = ((QfTextMessageContent) msg.getContentObject()).getMessageText();

            // String.matches tests the whole text against the resource as a regular expression. So
            // only text that is exactly a file, map, picture, voice or video placeholder is
            // replaced with the error string.
            if(mEveryText.matches(appContext.getResources().getString(R.string.chat_file))){
                mEveryText =  mEveryText.replace( appContext.getResources().getString(R.string.chat_file),appContext.getResources().getString(R.string.replace_chat_error));
                mEvery = SmileUtils.getSmiledText(appContext, mEveryText);
            }else if(mEveryText.matches(appContext.getResources().getString(R.string.chat_map))){
                mEveryText =  mEveryText.replace( appContext.getResources().getString(R.string.chat_map),appContext.getResources().getString(R.string.replace_chat_error));
                mEvery = SmileUtils.getSmiledText(appContext, mEveryText);
            }else if(mEveryText.matches(appContext.getResources().getString(R.string.chat_picture))){
                mEveryText =  mEveryText.replace( appContext.getResources().getString(R.string.chat_picture),appContext.getResources().getString(R.string.replace_chat_error));
                mEvery = SmileUtils.getSmiledText(appContext, mEveryText);
            }else if(mEveryText.matches(appContext.getResources().getString(R.string.chat_voice))){
                mEveryText =  mEveryText.replace( appContext.getResources().getString(R.string.chat_voice),appContext.getResources().getString(R.string.replace_chat_error));
                mEvery = SmileUtils.getSmiledText(appContext, mEveryText);
            }else if(mEveryText.matches(appContext.getResources().getString(R.string.chat_video))){
                mEveryText =  mEveryText.replace( appContext.getResources().getString(R.string.chat_video),appContext.getResources().getString(R.string.replace_chat_error));
                mEvery = SmileUtils.getSmiledText(appContext, mEveryText);
            }else if (MessageLimitChecker.isLimited(msg)) {
                String limitedStr = msg.getStringExt("limitedStr");
                if (TextUtils.isEmpty(limitedStr)) {
                    limitedStr = "暂不支持此类型消息";
                }
                mEvery = SmileUtils.getSmiledText(appContext, limitedStr);
            } else {
                mEvery = SmileUtils.getSmiledText(appContext, mEveryText, holder.contentText, R.color.color_b0edff);
            }
            holder.contentText.setText(mEvery, TextView.BufferType.SPANNABLE);
            showTextSelectionMenu(msg, holder.contentText, position, true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setTimestamp(TextView tv, int position) {
        bindTimestamp(tv, position);
    }

    /**
     * Loads the sender avatar. In chat type 1 a non-empty sessionKey is used as the image URI in
     * place of the sender's "from_avatar".
     */
    public final void loadAvatar(QfMessage message, ImageView imageView) {
        final String avatar = message.getStringExt("from_avatar");
        final String temmodelavatar = sessionKey;
        if(!TextUtils.isEmpty(temmodelavatar)  && message.getChat_type()== 1) {
            // The empty-string prefix turns a null value into the text "null" rather than passing
            // null to Uri.parse.
            ImageLoader.INSTANCE.load(imageView, Uri.parse(""+temmodelavatar));
        }else {
            ImageLoader.INSTANCE.load(imageView, Uri.parse(""+avatar));
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no selected service (below 0), a tap opens the sender's profile by
                // "from_uid". Otherwise it opens the service detail for the selected position.
                if (getSelectedPosition(ChatActivityAdapter.this) < 0) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", message.getStringExt("from_uid"));
                    getAppContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(getAppContext(), ServiceDetailActivity.class);
                    intent.putExtra("service_id", getSelectedPosition(ChatActivityAdapter.this));
                    getAppContext().startActivity(intent);
                }
            }
        });


        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // In chats other than type 1, a long press hands the sender's uid and nickname to
                // the pair listener when one is set. The press is consumed (returns true) in every
                // case, so no other long-click action runs.
                if (message.getChat_type() != 1) {
                    final String nickName = message.getStringExt("from_nickname");
                    final String uid = message.getStringExt("from_uid");
                    if(getPairListener(ChatActivityAdapter.this) != null) {
                        getPairListener(ChatActivityAdapter.this).onSave(uid, nickName);
                    }
                }
                return true;
            }
        });

    }
}
