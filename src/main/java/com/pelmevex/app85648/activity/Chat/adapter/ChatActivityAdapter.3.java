package com.pelmevex.app85648.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.My.PersonHomeActivity;
import com.pelmevex.app85648.util.ChannelUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.h0_2;
import com.bumptech.glide.load.resource.bitmap.m_2;
import com.bumptech.glide.request.RequestListener;
import com.qianfan.qfim.core.ImManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.qianfanyun.base.entity.chat.KeyWordReplyEntity;
import com.qianfanyun.base.entity.chat.ServicePushImageEntity;
import com.qianfanyun.base.entity.event.chat.SendClassifyEvent;
import com.qianfanyun.base.util.ImageLoader;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.ClickUtils;
import com.wangjing.utilslibrary.ContextUtils;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.StringUtil;
import com.wangjing.utilslibrary.LogUtils;

import e4.p_2;

import image.ImageLoaderHolder;
import image.ImageOptionsBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONObject;

import p3.c_2;

import picture.ChatPictureUtil;

import urlutil.UrlUtils;

import userdata.UserDataUtils;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Both names hold 2, so either one matches the same view type.
     */
    public static final int MESSAGE_TYPE_2_ALT = 2;

    public static final int MESSAGE_TYPE_2 = 2;
    public static final int MESSAGE_TYPE_3 = 3;

    public static final int MESSAGE_TYPE_4 = 4;
    public static final int MESSAGE_TYPE_5 = 5;

    public static final int MESSAGE_TYPE_6 = 6;

    public static final int MESSAGE_TYPE_7 = 7;

    public static final  int MESSAGE_TYPE_10 = 10;

    public static final int MESSAGE_TYPE_22 = 22;

    public static final int MESSAGE_TYPE_31 = 31;
    public static final int MESSAGE_TYPE_32 = 32;

    public static final int MAX_MESSAGE_COUNT = 37;
    public List<QfMessage> messages2 = new ArrayList<>();

    public static Context appContext;
    public Custom2btnDialog custom2btnDialog;
    public String cachedText;
    public ProgressDialog progressDialog;
    public List<QfMessage> messageList;
    /**
     * Hashtable synchronizes each call, so timers can be put and removed from several threads.
     */
    public final Map<String, Timer> timerMap = new Hashtable<>();
    public final List<String> textList = new ArrayList<>();
    public final List<String> extraTextList = new ArrayList<>();
    public final Drawable cornerBackground = ContextUtils.getContext()
            .getDrawable(R.drawable.corner_3_c3c3c3);
    /**
     * Fully transparent colour, used as the placeholder so nothing shows until the say-hi picture
     * loads.
     */
    public final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));
    public final LayoutInflater inflater;
    public final AppCompatActivity activity;
    public final String targetId;
    public final String targetName;
    public final String targetAvatar;
    public final String selfAvatar;
    public final Handler handler;
    public final String selfName;
    public final String selfId;
    public final QfConversation conversation;
    public boolean meetTipsEnabled;
    public final ImManager.SendCallback sendCallback;
    public final ClipboardManager clipboardManager;
    public final float maxImageWidth;
    public final float maxImageHeight;

    public class ImageSize {
        public float width;
        public float height;
    }

    public static class GroupHintViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public TextView groupNoticeText;
        public GroupHintViewHolder(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.timestamp);
            groupNoticeText = (TextView) itemView.findViewById(R.id.tv_group_notice);
        }
    }

    public final void bindSayHi(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        SayHiHolder sayHiHolder = (SayHiHolder) holder;
        // Any failure while binding is caught and logged, so one bad message leaves its row partly
        // bound instead of crashing the list.
        try {
            setTimestamp(sayHiHolder.timeText, position);
            bindProgressIndicator(position, sayHiHolder.progressBar, sayHiHolder.statusImage);
            bindTextViews(sayHiHolder.ackText, sayHiHolder.deliveredText, message);
            JSONObject jsonObject = message.getJsonObjectExt("sayHi");
            String image;
            String redirectUrl;
            if (jsonObject != null) {
                // these keys are required; a missing one throws and the binding stops
                jsonObject.getString("age");
                jsonObject.getString("distance");
                jsonObject.getString("height");
                image = jsonObject.getString("image");
                jsonObject.getString("msg");
                // redirect_url is optional. When it is empty, a tap opens the current user's home
                // page instead of a link.
                redirectUrl = jsonObject.has("redirect_url") ? jsonObject.getString("redirect_url") : "";
                // A null image becomes empty, so the loader falls back to the failure icon.
                if (image == null) {
                    image = "";
                }
            } else {
                redirectUrl = "";
                image = "";
            }
            // Concatenating with "" means a null selfAvatar becomes the string null instead of a
            // null passed to Uri.parse.
            ImageLoader.INSTANCE.displayAvatar(sayHiHolder.avatarImage, Uri.parse("" + selfAvatar));
            ImageLoaderHolder.INSTANCE.loadUrl(sayHiHolder.pictureImage, UrlUtils.formatUrl(image),
                    ImageOptionsBuilder.Companion.builder().placeholder(transparentDrawable)
                            .error(R.mipmap.icon_pai_friend_failure).build());
            final String finalRedirectUrl = redirectUrl;
            sayHiHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (StringUtil.isEmpty(finalRedirectUrl)) {
                            Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                            intent.putExtra("uid", String.valueOf(UserDataUtils.getInstance().getUid()));
                            intent.putExtra("enter_type", "enter_jiayou");
                            getAppContext().startActivity(intent);
                        } else {
                            ChannelUtils.openUrl(getAppContext(), finalRedirectUrl, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            sayHiHolder.avatarImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", String.valueOf(UserDataUtils.getInstance().getUid()));
                    getAppContext().startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void refreshMessage(QfMessage message) {}

    /**
     * The notice content is shown as plain text under the row timestamp.
     */
    public final void bindGroupNotice(RecyclerView.ViewHolder holder, int position, QfMessage item) {
        try {
            GroupHintViewHolder notice = (GroupHintViewHolder) holder;
            setTimestamp(notice.timeText, position);
            String info = item.getContent();
            notice.groupNoticeText.setText(info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void notifyRefresh() {
        // A refresh with what 0 that is already queued covers this call too, so refresh requests
        // made before it runs collapse into one.
        if (uiHandler.hasMessages(0)) {
            return;
        }
        Message message = uiHandler.obtainMessage(0);
        uiHandler.sendMessage(message);
    }

    public void refreshAndScroll(int position) {
        // The refresh is queued before the scroll and both go to the same handler, so the scroll
        // to arg1 runs after the list has been refreshed.
        uiHandler.sendMessage(uiHandler.obtainMessage(0));
        Message message = uiHandler.obtainMessage(2);
        message.arg1 = position;
        uiHandler.sendMessage(message);
    }

    public void refreshDelayed() {
        // Dropping the pending 0 and 1 messages before reposting them restarts the 50 ms window. A
        // burst of calls therefore ends in one refresh and one message 1, 50 ms after the last
        // call.
        uiHandler.removeMessages(0);
        uiHandler.removeMessages(1);
        uiHandler.sendEmptyMessageDelayed(0, 50L);
        uiHandler.sendEmptyMessageDelayed(1, 50L);
    }

    public void removeMeetTips() {
        // When tips are not enabled, no tip was added, so there is nothing to look for.
        if (!meetTipsEnabled) {
            return;
        }
        // The probe carries only the meet_tips ext. contains and remove match by QfMessage
        // equality, so they find the stored tip only when that equality treats the probe as equal
        // to it.
        QfMessage message = new QfMessage();
        message.putExt("meet_tips", "tips");
        List<QfMessage> messages = messages2;
        if (messages != null && messages.contains(message)) {
            messages2.remove(message);
        }
    }

    public final void resendMessage(QfMessage message, int position) {
        // The status is set to 1 before dispatch so the row rebinds as still sending.
        // bindSendImage shows the 0% counter for this status.
        message.setSend_status(1);
        // Types 1 to 5 map to text, image, voice, video and file sends. Any other type is not sent
        // again, but the row is still refreshed.
        switch (message.getType()) {
            case 1:
                ImManager.Companion.getInstance().sendTextMessage(conversation.getType(), message, sendCallback);
                break;
            case 2:
                ImManager.Companion.getInstance().sendImageMessage(conversation.getType(), message, sendCallback);
                break;
            case 3:
                ImManager.Companion.getInstance().sendVoiceMessage(conversation.getType(), message, sendCallback);
                break;
            case 4:
                ImManager.Companion.getInstance().sendVideoMessage(conversation.getType(), message, sendCallback);
                break;
            case 5:
                ImManager.Companion.getInstance().sendFileMessage(conversation.getType(), message, sendCallback);
                break;
            default:
                break;
        }
        refreshAndScroll(position);
    }

    public final void bindClassify(RecyclerView.ViewHolder holder, int position, QfMessage item) {
        ClassifyHolder classifyHolder = (ClassifyHolder) holder;
        setTimestamp(classifyHolder.timestamp, position);
        try {
            JSONObject jsonObject = null;
            // The classify_temp ext is optional. Without it the row shows only its timestamp and
            // no send button listener is set.
            if (item.containsKey("classify_temp")) {
                jsonObject = item.getJsonObjectExt("classify_temp");
            }
            if (jsonObject != null) {
                // Each key is optional and defaults to empty, so a partial payload still binds.
                String classifyInfoContent = "";
                if (jsonObject.has("classify_info_content")) {
                    classifyInfoContent = jsonObject.getString("classify_info_content");
                }
                String classifyInfoImage = "";
                if (jsonObject.has("classify_info_image")) {
                    classifyInfoImage = jsonObject.getString("classify_info_image");
                }
                if (jsonObject.has("classify_info_direct")) {
                    jsonObject.getString("classify_info_direct");
                }
                classifyHolder.content.setText(classifyInfoContent + "");
                ImageLoaderHolder.INSTANCE.loadUrl(classifyHolder.image, classifyInfoImage, ImageOptionsBuilder.Companion.placeholder(R.mipmap.bg_classify_noimage).error(R.mipmap.bg_classify_noimage).centerCrop().build());

                classifyHolder.sendButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // isFastClick drops repeated taps, so a double tap posts only one
                        // SendClassifyEvent.
                        if (!ClickUtils.isFastClick()) {
                            MyApplication.getBus().post(new SendClassifyEvent());
                        }
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindSendImage(final RecyclerView.ViewHolder holder, final int position, final QfMessage item) {

        try {
            final SendImageHolder sendImageHolder = (SendImageHolder) holder;
            setTimestamp(sendImageHolder.timeText, position);
            bindAvatar(sendImageHolder.headImage);

            bindTextViews(sendImageHolder.ackText, sendImageHolder.deliveredText, item);
            QfImageMessageContent imgb = (QfImageMessageContent) item.getContentObject();

            final String localPath = imgb.getLocal_path();

            ImageSize imgSize1;
            if (localPath != null && new File(localPath).exists()) {
                LogUtils.e("图片", "文件存在");
                BitmapFactory.Options options = new BitmapFactory.Options();//获取图片尺寸
                // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and
                // allocates no bitmap, so reading the size of a large photo stays cheap.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(localPath, options);

                imgSize1 = new ImageSize();
                imgSize1.width = Float.valueOf(options.outWidth);
                imgSize1.height = Float.valueOf(options.outHeight);

                LogUtils.e("bitmap", "bitmapWidth==>" + imgSize1.width);
                LogUtils.e("bitmap", "bitmapHeight==>" + imgSize1.height);
                // A file that cannot be decoded leaves the bounds at zero or below. The view then
                // gets a fixed 200 by 200 pixel box instead of a scaled one.
                if(options.outWidth > 0 && options.outHeight > 0){
                    imgSize1 = fitImageSize(imgSize1);
                }else{
                    imgSize1.width = 200;
                    imgSize1.height = 200;
                }

                // Sent pictures sit on the right, matching the sender side of the chat.
                sendImageHolder.pictureLayout.setGravity(Gravity.RIGHT);

                // 重新计算控件布局
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams((int) imgSize1.width, (int) imgSize1.height);//需要设置宽高
                sendImageHolder.sendPictureImage.setLayoutParams(linearParams);
                Uri uri = ChatPictureUtil.getUri(appContext, localPath);
                ImageLoaderHolder.INSTANCE.loadUri(sendImageHolder.sendPictureImage, uri, ImageOptionsBuilder.Companion.builder().error(R.color.color_c3c3c3).radius(3).placeholder(cornerBackground).build());

                sendImageHolder.sendPictureImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showBigImage(ChatActivityAdapter.this, localPath, item);
                    }
                });
                bindTextViews(sendImageHolder.ackText, sendImageHolder.deliveredText, item);

            } else {
                // 本地不存在图片，从网络加载
                final String largeImagePath = imgb.getUrl();
                final String thumbPath = imgb.getCover();
                String cover;
                if (StringUtil.isEmpty(thumbPath)) {
                    cover = largeImagePath;
                } else {
                    cover = thumbPath;
                }
                // The width and height stored in the message are used, so the box is sized before
                // any bytes arrive.
                float thumbWidth = imgb.getWidth();
                float thumbHeight = imgb.getHeight();
                ImageSize imgSize = new ImageSize();
                imgSize.width = thumbWidth;
                imgSize.height = thumbHeight;
                fitImageSize(imgSize);


                // 更新布局参数
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams((int) imgSize.width, (int) imgSize.height);
                sendImageHolder.sendPictureImage.setLayoutParams(linearParams);

                Glide.with(sendImageHolder.sendPictureImage)
                        .load(Uri.parse(cover))
                        .A0(this.cornerBackground)
                        .z(R.color.color_c3c3c3)
                        .t1(new RequestListener<Drawable>() {
                            @Override
                            public boolean onResourceReady(Drawable drawable, Object o, p_2<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // The ack and delivered labels are bound again once the network
                                // image is ready. Returning false lets the request still set the
                                // drawable on the view.
                                bindTextViewsFor(ChatActivityAdapter.this, sendImageHolder.ackText, sendImageHolder.deliveredText, item);
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object o, p_2<Drawable> target, boolean isFirstResource) {
                                // Returning false keeps the default failure handling, which shows
                                // the error colour.
                                return false;
                            }
                        })
                        .Q0(new c_2<>(new m_2(), new h0_2(DensityUtil.dp2px(appContext, 3.0F))))
                        .into(sendImageHolder.sendPictureImage);
                sendImageHolder.sendPictureImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showBigImage(ChatActivityAdapter.this, largeImagePath, item);
                    }
                });
            }
            // The long press menu for a sent picture offers delete, quote and recall. Type 2 is
            // the popup style used for sent items.
            sendImageHolder.sendPictureImage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ChatLongClickPopupWindow.create(getAppContext())
                            .addItem(new DeleteMenuItem(item))
                            .addItem(new QuoteMenuItem(item))
                            .addItem(new RecallMenuItem(item))
                            .setType(2)
                            .show(sendImageHolder.sendPictureImage);
                    return true;
                }
            });
            bindProgressIndicator(position, sendImageHolder.progressBar, sendImageHolder.statusImage);
            // Status 1 means the message is still being sent. Only then is a progress listener
            // attached and the counter started at 0%.
            if (item.getSend_status() == 1) {
                sendImageHolder.percentageText.setVisibility(View.VISIBLE);
                sendImageHolder.percentageText.setText("0%");
                item.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                    @Override
                    public void onError(int code, String error) {

                        // Send callbacks may arrive off the main thread, so every view change is
                        // posted with runOnUiThread.
                        getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sendImageHolder.progressBar.setVisibility(View.GONE);
                                sendImageHolder.percentageText.setVisibility(View.GONE);
                                // On error the status image becomes visible, and it is the only
                                // sign left that the send failed.
                                sendImageHolder.statusImage.setVisibility(View.VISIBLE);
                            }
                        });
                    }

                    @Override
                    public void onProgress(final int progress) {
                        getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sendImageHolder.percentageText.setText(progress + "%");
                            }
                        });
                    }

                    @Override
                    public void onSuccess() {
                        getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sendImageHolder.progressBar.setVisibility(View.GONE);
                                sendImageHolder.percentageText.setVisibility(View.GONE);
                            }
                        });
                    }
                });
            } else {
                // A recycled holder may still show a counter from an earlier message, so the
                // counter is hidden for any other status.
                sendImageHolder.percentageText.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static class ReceivePictureHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView avatarView;
        public TextView nameText;
        public ImageView pictureView;
        public ProgressBar progressBar;
        public TextView percentText;

        public ReceivePictureHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.timestamp);
            nameText = (TextView) itemView.findViewById(R.id.tv_receive_name);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_userhead);
            pictureView = (ImageView) itemView.findViewById(R.id.iv_receive_Picture);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            percentText = (TextView) itemView.findViewById(R.id.percentage);
        }
    }


    /**
     * 绑定数据
     */
    public final void bindReceivePicture(final RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        final ReceivePictureHolder receiveHolder = (ReceivePictureHolder) holder;
        try {
            setTimestamp(receiveHolder.timeText, position);
            loadAvatar(message, receiveHolder.avatarView);
            bindNickname(message, receiveHolder.nameText);
            // The bar is tagged with its adapter position, so code holding only the view can tell
            // which row it belongs to.
            receiveHolder.progressBar.setTag(position);
            String largeImagePath = "";
            String thumbPath = "";
            String cover = "";
            float thumbWidth = 0;
            float thumbHeight = 0;
            // Only type 3 carries a QfImageMessageContent. Any other type reaches here as a
            // service push, whose showData JSON is parsed as ServicePushImageEntity.
            if (getItemViewType(position) == MESSAGE_TYPE_3) {
                QfImageMessageContent picContent = (QfImageMessageContent) message.getContentObject();
                thumbWidth = picContent.getWidth();
                thumbHeight = picContent.getHeight();
                largeImagePath = picContent.getUrl();
                thumbPath = picContent.getCover();
                // An empty cover falls back to the full image URL, so the preview always has a
                // source.
                if (StringUtil.isEmpty(thumbPath)) {
                    cover = largeImagePath;
                } else {
                    cover = thumbPath;
                }
            } else {
                String jsonString = message.getStringExt("showData");
                ServicePushImageEntity pushImageEntity = JSON.parseObject(jsonString, ServicePushImageEntity.class);
                thumbWidth = pushImageEntity.getWidth();
                thumbHeight = pushImageEntity.getHeight();
                // A pushed image has a single icon URL. It serves as the preview and also as the
                // picture opened on tap.
                largeImagePath = pushImageEntity.getIcon();
                thumbPath = pushImageEntity.getIcon();
                cover = thumbPath;
            }
            ImageSize imageSize = new ImageSize();
            imageSize.width = thumbWidth;
            imageSize.height = thumbHeight;
            imageSize = fitImageSize(imageSize);

            // 更新布局参数
            RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams((int) imageSize.width, (int) imageSize.height);
            receiveHolder.pictureView.setLayoutParams(relativeParams);
            // Concatenating with "" keeps a null cover from being handed to Uri.parse as null.
            Uri pictureUrl = Uri.parse(cover + "");
            ImageLoaderHolder.INSTANCE.loadUri(receiveHolder.pictureView, pictureUrl, ImageOptionsBuilder.Companion.builder().radius(3).placeholder(cornerBackground).error(R.color.color_c3c3c3).build());
            final String finalLargeImagePath = largeImagePath;

            receiveHolder.pictureView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showBigImage(ChatActivityAdapter.this, finalLargeImagePath, message);
                }
            });


            receiveHolder.pictureView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    LogUtils.e("setOnLongClickListener", "iv_receive_Picture");
                    // Paths containing bigface are treated as large emoticons and get their own
                    // handling. Other pictures get save, quote and delete.
                    if (finalLargeImagePath.contains("bigface")) {
                        showBigEmoticons(ChatActivityAdapter.this, receiveHolder.pictureView, finalLargeImagePath, message);
                    } else {
                        ChatLongClickPopupWindow.create(getAppContext())
                                .setType(1)
                                .addItem(new SaveImageMenuItem(finalLargeImagePath))
                                .addItem(new QuoteMenuItem(message))
                                .addItem(new DeleteMenuItem(message))
                                .show(receiveHolder.pictureView);
                    }
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class SaveImageMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final String content;

        public SaveImageMenuItem(String content) {
            this.content = content;
        }

        @NonNull
        @Override
        public String getText() {
            return "保存";
        }

        @NonNull
        @Override
        public View.OnClickListener getOnClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ChatActivityAdapter.saveImage(ChatActivityAdapter.this, SaveImageMenuItem.this.content);
                }
            };
        }
    }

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
                @Override
                public void onClick(View v) {
                    // With no conversation, recall does nothing. Type 1 recalls as a one-to-one
                    // message, and any other type recalls as a group message.
                    if (getConversation(ChatActivityAdapter.this) != null) {
                        if (getConversation(ChatActivityAdapter.this).getType() == 1) {
                            ImManager.Companion.recallC2CMessage(message);

                        } else {
                            ImManager.Companion.recallGroupMessage(message);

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
                @Override
                public void onClick(View v) {
                    // The copy callbacks are notified before the message is handed to the
                    // listener, which only happens when one is set.
                    ChatActivityAdapter.this.notifyCopyCallbacks();
                    if (getMessageListener(ChatActivityAdapter.this) != null) {
                        getMessageListener(ChatActivityAdapter.this).onMessage(message);
                    }
                }
            };
        }
    }

    public final void bindKeywordReply(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        KeywordReplyView keywordReplyView = (KeywordReplyView) holder;
        String jsonString = message.getStringExt("showData");
        // showData holds a JSON array of replies. A null or empty result leaves the inner adapter
        // and its click listener untouched.
        List<KeyWordReplyEntity> results = JSON.parseArray(jsonString, KeyWordReplyEntity.class);
        setTimestamp(keywordReplyView.timeText, position);
        loadAvatar(message, keywordReplyView.avatar);
        bindNickname(message, keywordReplyView.nameText);
        if (results != null && results.size() > 0) {
            keywordReplyView.keywordAdapter.setData(results);
            // A tapped reply is passed to the string listener as it is.
            keywordReplyView.keywordAdapter.setOnItemClickListener(info -> {
                notifyStringListener(info);
            });
        }
    }

}
