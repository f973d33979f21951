package com.pelmevex.app85648.activity.Chat.adapter;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import download.DownloadCallback;
import download.MessageFileDownloader;

import account.UserManager;
import audio.AudioPlayer;
import callback.HttpCallback;
import com.alibaba.fastjson.JSON;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.My.PersonHomeActivity;
import com.pelmevex.app85648.activity.Pai.MapAddressPicker;
import com.pelmevex.app85648.activity.Pai.VideoPlayActivity;
import com.pelmevex.app85648.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app85648.util.ChannelUtils;
import com.pelmevex.app85648.util.MessagePreviewUtil;
import com.pelmevex.app85648.util.SmileUtils;
import com.pelmevex.app85648.wedgit.dialog.DisplayTextDialog;
import com.qianfan.qfim.core.ImManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfLocationMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;
import com.qianfanyun.base.util.ImageLoader;
import com.qianfanyun.base.util.ImageSaveUtil;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.expression.entity.EveryBigSmileExpression;
import com.qianfanyun.base.wedgit.expression.entity.ExpressionCollectionState;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.UserStateUtil;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import app.upload.DataCallback;
import network.ApiClient;
import org.json.JSONException;
import org.json.JSONObject;
import service.ExpressionService;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int MESSAGE_TYPE_20 = 20;
    public static final int MESSAGE_TYPE_21 = 21;
    public static final int MESSAGE_TYPE_22 = 22;
    public static final int MESSAGE_TYPE_23 = 23;
    public static final int MESSAGE_TYPE_10 = 10;
    public static final int MESSAGE_TYPE_31 = 31;

    public static final int MESSAGE_TYPE_2 = 2;

    public static Context appContext;
    public final AppCompatActivity activity;

    public final Handler handler;

    public final float baseSize;


    public final LayoutInflater inflater;
    public final ClipboardManager clipboardManager;
    public final Drawable cornerBackground = UserStateUtil.getContext()
            .getDrawable(R.drawable.corner_3_c3c3c3);

    public boolean loading = false;

    public final String sessionKey;

    public final List<String> cloneMessages = new ArrayList<>();

    public final List<String> messageKeys = new ArrayList<>();

    /**
     * Voice listeners are keyed by message id. Quoted voice messages look up this map to reuse an
     * existing player.
     */
    public Map<String, VoicePlayClickListener> listenersByKey = new HashMap<>();

    /**
     * A Hashtable is used so that access from different threads is synchronized per call.
     */
    public final Map<String, Timer> timers = new Hashtable<String, Timer>();

    public Custom2btnDialog confirmDialog;

    public final String avatarUrl;


    public final String conversationId;
    public final String targetId;
    public final String chatTargetName;
    public final String chatId;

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
                public void onClick(View view) {
                    // The conversation is checked for null before its type is read. Type 1 is
                    // recalled with recallMessage and every other type with recallGroupMessage.
                    if (getConversation(ChatActivityAdapter.this) == null) {
                        return;
                    }
                    if (getConversation(ChatActivityAdapter.this).getType() == 1) {
                        ImManager.INSTANCE.recallMessage(message);
                    } else {
                        ImManager.INSTANCE.recallGroupMessage(message);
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
                public void onClick(View view) {
                    // The copy callbacks are notified before the message is handed to the
                    // listener. The quote is simply dropped when no listener is set.
                    notifyCopyCallbacks();
                    if (getMessageListener(ChatActivityAdapter.this) != null) {
                        getMessageListener(ChatActivityAdapter.this).onMessage(message);
                    }
                }
            };
        }
    }

    public class AddEmojiMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final String messageText;

        public AddEmojiMenuItem(String messageText) {
            this.messageText = messageText;
        }

        @NonNull
        @Override
        public String getText() {
            return "添加到表情";
        }

        @NonNull
        @Override
        public View.OnClickListener getOnClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    requestCollectExpression(ChatActivityAdapter.this, messageText);
                }
            };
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
                    requestSaveImage(ChatActivityAdapter.this, content);
                }
            };
        }
    }

    public static class HintViewHolder extends BaseView {
        public TextView hintTitle;
        public TextView hintContent;

        public HintViewHolder(@NonNull View itemView) {
            super(itemView);
            this.hintTitle = itemView.findViewById(R.id.tv_hint_title);
            this.hintContent = itemView.findViewById(R.id.tv_hint_content);
        }
    }

    /**
     * 绑定红包消息
     */
    public final void bindRedPacket(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        try {
            final RedPacketViewHolder redPacketViewHolder = (RedPacketViewHolder) holder;
            setTimestamp(redPacketViewHolder.timestamp, position);
            bindAvatar(redPacketViewHolder.userHead);
            bindProgressIndicator(position, redPacketViewHolder.sendingProgress, redPacketViewHolder.statusImage);
            String redPacketMessage = "";
            int redPacketStatus = 0;
            // If the message has no "red_packet" key, redPacket stays null and the has() call
            // throws. JSONException is not a NullPointerException, so only the outer catch handles
            // it and the rest of the binding is skipped. When the fields are present, a missing
            // field falls back to an empty message and status 0, which shows the default "查看红包"
            // look.
            try {
                JSONObject redPacket = null;
                if (message.containsKey("red_packet")) {
                    redPacket = message.getJsonObjectExt("red_packet");
                }
                if (redPacket.has("red_packet_msg")) {
                    redPacketMessage = redPacket.getString("red_packet_msg");
                }
                if (redPacket.has("red_packet_status")) {
                    redPacketStatus = redPacket.getInt("red_packet_status");
                }

                LogUtils.debug("绑定红包状态 -->" + redPacket.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            redPacketViewHolder.messageText.setText(redPacketMessage);
            // 2是已领取3是已领完4是已失效
            switch (redPacketStatus) {
                case 4:
                    redPacketViewHolder.statusText.setText("红包已失效");
                    redPacketViewHolder.sentPictureLayout.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                case 3:
                    redPacketViewHolder.statusText.setText("红包已领完");
                    redPacketViewHolder.sentPictureLayout.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                case 2:
                    redPacketViewHolder.statusText.setText("已领取");
                    redPacketViewHolder.sentPictureLayout.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                default:
                    redPacketViewHolder.statusText.setText("查看红包");
                    redPacketViewHolder.sentPictureLayout.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f)));
                    break;
            }
            redPacketViewHolder.sentPictureLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openRedPacket(ChatActivityAdapter.this, message);
                }
            });

            redPacketViewHolder.sentPictureLayout.setOnLongClickListener(new View.OnLongClickListener() {


                @Override
                public boolean onLongClick(View view) {
                    // Red packets get a menu with only delete and recall, in mode 2. Text messages
                    // use mode 1 and a different set of items.
                    ChatLongClickPopupWindow.create(getAppContext())
                            .setMode(2)
                            .addItem(new DeleteMenuItem(message))
                            .addItem(new RecallMenuItem(message))
                            .show(redPacketViewHolder.sentPictureLayout);
                    return true;
                }
            });

        } catch (Exception exception) {
        }
    }

    /**
     * The dialog is created once and then reused. Both button listeners are replaced on every
     * call, so the positive button always resends the message and position from the latest call.
     */
    public final void showResendDialog(QfMessage message, int position) {
        if (confirmDialog == null) {
            confirmDialog = new Custom2btnDialog(appContext);
        }
        confirmDialog.showInfo("重发该消息？", "重发", "取消");
        confirmDialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss first so the dialog is already closed while the resend runs.
                getConfirmDialog(ChatActivityAdapter.this).dismiss();
                resendMessage(ChatActivityAdapter.this, message, position);
            }
        });
        confirmDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getConfirmDialog(ChatActivityAdapter.this).dismiss();
            }
        });
    }

    /**
     * 绑定引用
     */
    public final void bindReference(ViewGroup reference, QfMessage message) {
        // The quoted message is stored as a JSON string under "reference_message" and parsed back
        // into a QfMessage. Without that key the reference view is hidden, so a recycled row never
        // shows a stale quote.
        if (message.containsKey("reference_message")) {
            QfMessage referenceMessage = JSON.parseObject(message.getStringExt("reference_message"), QfMessage.class);
            reference.setVisibility(View.VISIBLE);
            TextView tvReference = reference.findViewById(R.id.tv_reference);
            // The preview reads "nickname：preview". SmileUtils turns emoji codes into images and
            // uses color_15bfff for the span.
            String referenceText = referenceMessage.getStringExt("from_nickname") + "：" + MessagePreviewUtil.getMessagePreview(referenceMessage);
            Spannable span = SmileUtils.getSmiledText(appContext, referenceText, tvReference, com.pelmevex.app85648.R.color.color_15bfff);
            tvReference.setText(span);
            reference.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int type = referenceMessage.getType();
                    switch (type) {
                        case 5:
                            //点击位置类型的时候
                            QfLocationMessageContent contentObject = referenceMessage.getContentObject();
                            String name = contentObject.getAddress();
                            double lng = contentObject.getLng();
                            double lat = contentObject.getLat();

                            MapAddressPicker.open(getAppContext(), lat + "", lng + "", name, true, "聊天发送位置信息", new DataCallback<MapAddressResultData>() {
                                @Override
                                public void getData(MapAddressResultData createPostPictureDirectEntity) {

                                }
                            });
                            break;
                        case 4:
                            //点击视频类型的时候
                            QfVideoMessageContent content = referenceMessage.getContentObject();
                            Intent intent = new Intent(getActivity(ChatActivityAdapter.this), VideoPlayActivity.class);
                            intent.putExtra("video_path", content.getUrl());
                            intent.putExtra("show_long_click_dialog", false);
                            intent.putExtra("cover_url", content.getCover());
                            intent.putExtra("width", content.getWidth());
                            intent.putExtra("height", content.getHeight());
                            intent.putExtra("no_loop", false);
                            getActivity(ChatActivityAdapter.this).startActivity(intent);
                            break;
                        case 3:
                            // If a voice listener is already registered under the quoted message's
                            // id, that listener plays the clip, marked as coming from a reference.
                            // Otherwise the file is downloaded and played once with its own
                            // MediaPlayer.
                            if (listenersByKey.containsKey(referenceMessage.getId())) {
                                VoicePlayClickListener voicePlayClickListener = listenersByKey.get(referenceMessage.getId());
                                voicePlayClickListener.setFromReference(Boolean.TRUE);
                                voicePlayClickListener.play();
                            } else {
                                MessageFileDownloader.INSTANCE.download(referenceMessage, new DownloadCallback() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(@NonNull String filePath) {
                                        // Stop every other player first so two clips never sound
                                        // at the same time.
                                        AudioPlayer.INSTANCE.stopAll(UserStateUtil.getTopActivity());

                                        MediaPlayer mediaPlayer = new MediaPlayer();
                                        try {
                                            mediaPlayer.setDataSource(filePath);
                                            mediaPlayer.prepare();
                                            // The completion listener releases this player, so
                                            // each downloaded clip frees its MediaPlayer when it
                                            // finishes. A clip that is stopped before it ends does
                                            // not reach this release.
                                            mediaPlayer.start();
                                            // 添加播放完成监听器
                                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                @Override
                                                public void onCompletion(MediaPlayer mp) {
                                                    // 播放完成时释放资源
                                                    mediaPlayer.release();
                                                }
                                            });
                                        } catch (IOException e) {
                                            // A file that cannot be read is rethrown as an
                                            // unchecked exception from the download callback
                                            // instead of being ignored.
                                            throw new RuntimeException(e);
                                        }
                                    }


                                    @Override
                                    public void onFailure(@NonNull String error) {
                                    }

                                    @Override
                                    public void onProgress(int progress) {

                                    }
                                });
                            }
                            break;

                        case 2:
                            //点击photo的时候
                            QfImageMessageContent imageMessageContent = referenceMessage.getContentObject();
                            String url = imageMessageContent.getUrl();
                            List<PhotoPreviewEntity> list = new ArrayList<>();//图片地址
                            PhotoPreviewEntity entity = new PhotoPreviewEntity();
                            entity.src = url;
                            list.add(entity);
                            // The single image opens at index 0 of a one-item list.
                            PhotoSeeAndSaveChatActivity.navToActivity(getAppContext(), list, 0, true);
                            break;
                        case 1:
                            //点击文本的时候
                            if (referenceMessage.containsKey("classify_info")) {
                                //点击分类信息
                                if (referenceMessage.containsKey("classify_info")) {
                                    String classifyInfoContent = "";
                                    String classifyDirect = "";
                                    String classifyInfoImage = "";
                                    // Classify info opens only its direct link. The content and
                                    // image values are read but not used for navigation.
                                    JSONObject classifyInfo = referenceMessage.getJsonObjectExt("classify_info");
                                    if (classifyInfo != null) {
                                        try {
                                            if (classifyInfo.has("classify_info_content")) {
                                                classifyInfoContent = classifyInfo.getString("classify_info_content");
                                            }
                                            if (classifyInfo.has("classify_info_image")) {
                                                classifyInfoImage = classifyInfo.getString("classify_info_image");
                                            }
                                            if (classifyInfo.has("classify_info_direct")) {
                                                classifyDirect = classifyInfo.getString("classify_info_direct");
                                            }

                                            ChannelUtils.openDirect(getAppContext(), classifyDirect, false);
                                        } catch (JSONException e) {
                                            throw new RuntimeException(e);
                                        }

                                    }
                                }
                            } else if (referenceMessage.containsKey("shareInfo")) {
                                //如果是分享
                                boolean share = referenceMessage.getFastJsonObjectExt("shareInfo").getInteger("shareType") == 5;
                                if (share) {
                                    if (referenceMessage.containsKey("shareInfo")) {
                                        JSONObject applyGroup = referenceMessage.getJsonObjectExt("shareInfo");
                                        try {
                                            String shareDirect = "";
                                            if (applyGroup.has("shareDirect")) {
                                                shareDirect = applyGroup.getString("shareDirect");
                                            }
                                            ChannelUtils.openDirect(getAppContext(), shareDirect, false);
                                        } catch (JSONException e) {
                                            throw new RuntimeException(e);
                                        }
                                    }
                                } else {
                                    if (referenceMessage.containsKey("shareInfo")) {
                                        String shareContent = "";
                                        String shareDirect = "";
                                        String shareTitle = "";
                                        String shareImageURL = "";
                                        String shareURL = "";
                                        JSONObject shareInfo = referenceMessage.getJsonObjectExt("shareInfo");
                                        if (shareInfo != null) {
                                            try {
                                                if (shareInfo.has("shareTitle")) {
                                                    shareTitle = shareInfo.getString("shareTitle");
                                                }
                                                if (shareInfo.has("shareContent")) {
                                                    shareContent = shareInfo.getString("shareContent");
                                                }
                                                if (shareInfo.has("shareImageURL")) {
                                                    shareImageURL = shareInfo.getString("shareImageURL");
                                                }
                                                if (shareInfo.has("shareDirect")) {
                                                    shareDirect = shareInfo.getString("shareDirect");
                                                }
                                                if (shareInfo.has("shareURL")) {
                                                    shareURL = shareInfo.getString("shareURL");
                                                }

                                                if (!TextUtils.isEmpty(shareContent)) {

                                                }

                                                if (TextUtils.isEmpty(shareDirect)) {
                                                    shareDirect = shareURL;
                                                }
                                                ChannelUtils.openDirect(getAppContext(), shareDirect, false);
                                            } catch (JSONException e) {
                                                throw new RuntimeException(e);
                                            }


                                        }
                                    }
                                }
                            } else {
                                //都不是 放开点击
                                DisplayTextDialog dialog = new DisplayTextDialog();
                                dialog.setDisplayText(referenceMessage.getContent());
                                dialog.show(getActivity(ChatActivityAdapter.this).getSupportFragmentManager(), "");
                            }
                            break;
                        default:
                            break;
                    }
                }
            });
        } else {
            reference.setVisibility(View.GONE);
        }
    }

    /**
     * 按发送时间升序排序
     */
    public void sortMessages(List<QfMessage> messages) {
        // Returns -1, 0 or 1 by comparing send times rather than subtracting them, so large time
        // values cannot overflow an int result. For example, times 1000 and 2000 compare as -1 and
        // keep that order. Collections.sort is stable, so messages with equal send times keep the
        // order they arrived in.
        Collections.sort(messages, new Comparator<QfMessage>() {
            @Override
            public int compare(QfMessage o1, QfMessage o2) {
                if (o1.getSend_time() > o2.getSend_time()) {
                    return 1;
                } else if (o1.getSend_time() == o2.getSend_time()) {
                    return 0;
                } else {
                    return -1;
                }
            }


        });
    }

    /**
     * 绑定头像与点击事件
     */
    public final void bindAvatar(ImageView imageView) {
        // Appending "" turns a null avatarUrl into the string "null" instead of passing null to
        // Uri.parse.
        ImageLoader.INSTANCE.load(imageView, Uri.parse(avatarUrl + ""));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                // The click opens the home page of the logged-in user's uid, not the uid of the
                // chat target.
                intent.putExtra("uid", UserManager.getInstance().getUid() + "");
                getAppContext().startActivity(intent);
            }
        });
    }

    public final void showMessageMenu(final View anchor, final String text, final QfMessage message) {
        // The menu is built only after the collection state comes back. Status 0 adds the "添加到表情"
        // item first. A null data payload, a failure or any other return shows no menu at all.
        ApiClient.getInstance().create(ExpressionService.class).getCollectionState(text).f(new HttpCallback<BaseEntity<ExpressionCollectionState>>() {
            @Override
            public void onSuc(BaseEntity<ExpressionCollectionState> httpResultEntity) {
                List<EveryBigSmileExpression> list = new ArrayList<>();
                if (httpResultEntity.getData() != null) {
                    if (httpResultEntity.getData().getStatus() == 0) {
                        ChatLongClickPopupWindow.create(getAppContext())
                                .setMode(1)
                                .addItem(new AddEmojiMenuItem(text))
                                .addItem(new QuoteMenuItem(message))
                                .addItem(new SaveImageMenuItem(text))
                                .addItem(new DeleteMenuItem(message))
                                .show(anchor);
                    } else {
                        ChatLongClickPopupWindow.create(getAppContext())
                                .setMode(1)
                                .addItem(new QuoteMenuItem(message))
                                .addItem(new SaveImageMenuItem(text))
                                .addItem(new DeleteMenuItem(message))
                                .show(anchor);
                    }
                }
            }

            @Override
            public void onFail(retrofit2.b_2<BaseEntity<ExpressionCollectionState>> call, Throwable e, int code) {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<ExpressionCollectionState> data, int code) {

            }
        });
    }

    public final void collectExpression(String text) {
        // Only success gives feedback, as a toast. Failures and other return codes are silent.
        ApiClient.getInstance().create(ExpressionService.class).addExpression(text).f(new HttpCallback<BaseEntity<EveryBigSmileExpression>>() {
            @Override
            public void onSuc(BaseEntity<EveryBigSmileExpression> httpResultEntity) {

                Toast.makeText(getAppContext(), "收藏成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(retrofit2.b_2<BaseEntity<EveryBigSmileExpression>> call, Throwable e, int code) {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<EveryBigSmileExpression> data, int code) {

            }
        });
    }

    public final void bindSensitiveHint(RecyclerView.ViewHolder holder, int pos, QfMessage message) {
        HintViewHolder hintViewHolder = (HintViewHolder) holder;
        String text = message.getStringExt("sensitive_hint");
        // The "sensitive_hint" extra is a JSON string whose "title" and "des" fields fill the two
        // hint views.
        com.alibaba.fastjson.JSONObject hintInfo = JSON.parseObject(text);
        hintViewHolder.hintTitle.setText(hintInfo.getString("title"));
        hintViewHolder.hintContent.setText(hintInfo.getString("des"));
    }

    public final void saveImage(String pic) {
        // Both outcomes are reported with a long toast. On error the toast shows the error text
        // itself.
        ImageSaveUtil.save(pic, new ImageSaveUtil.SaveCallback() {
            @Override
            public void onError(String error) {
                Toast.makeText(getAppContext(), error, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(String filePath) {
                Toast.makeText(getAppContext(), "保存成功", Toast.LENGTH_LONG).show();
            }
        });
    }
}
