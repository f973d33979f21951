package com.pelmevex.app85648.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import transfer.FileLoadCallback;
import transfer.MessageFileLoader;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app85648.activity.Chat.ChatActivity;
import com.qianfan.qfim.core.ConversationManager;
import com.qianfan.qfim.core.ImClient;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;
import com.qianfanyun.base.entity.chat.ServicePushImageEntity;
import com.qianfanyun.base.util.VideoSaveHelper;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.freecopy.FreeCopyHelper;
import com.wangjing.utilslibrary.ContextProvider;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.video.VideoUtils;

import config.AppConfig;
import dialog.ProgressDialogFactory;
import download.DownloadCallback;
import download.DownloadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import okhttp3.Call;

import im.ImManager;

import org.jetbrains.annotations.NotNull;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "ChatActivityAdapter";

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

    public static final int MESSAGE_TYPE_14 = 14;
    public static final int MESSAGE_TYPE_15 = 15;


    public static final int MESSAGE_TYPE_16 = 16;
    public static final int MESSAGE_TYPE_17 = 17;

    public static final int MESSAGE_TYPE_18 = 18;
    public static final int MESSAGE_TYPE_19 = 19;


    public static final int MESSAGE_TYPE_20 = 20;

    public static final int MESSAGE_TYPE_21 = 21;

    public static final int MESSAGE_TYPE_22 = 22;

    public static final int MESSAGE_TYPE_23 = 23;

    public static final int MESSAGE_TYPE_24 = 24;

    public static final int MESSAGE_TYPE_25 = 25;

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

    public static final int MESSAGE_TYPE_37 = 37;


    public static final int MESSAGE_TYPE_38 = 38;

    public static final int MESSAGE_TYPE_39 = 39;

    public static final int MESSAGE_TYPE_40 = 40;

    public static final int MESSAGE_TYPE_41 = 41;

    public static final int MESSAGE_TYPE_42 = 42;

    /**
     * These reuse the values 0 to 2 and are compared against both message types and directions in
     * the reload loop.
     */
    public static final int MESSAGE_TYPE_0_ALT = 0;
    public static final int MESSAGE_TYPE_1_ALT = 1;
    public static final int MESSAGE_TYPE_2_ALT = 2;

    public static Context appContext;
    public final LayoutInflater inflater;
    public final String conversationId;
    public final String chatTargetName;
    public final String sessionKey;
    public final String avatarUrl;
    public final Handler handler2;
    public final AppCompatActivity activity;
    public final String chatId;
    public final String conversationId2;
    public final ClipboardManager clipboardManager;
    public ChatActivityAdapter.ChatEventListener listener;
    public final QfConversation conversation;
    public List<QfMessage> messages, messages2 = new ArrayList<>();
    public String copyText = "";
    public int initialCount;
    public boolean loading;
    public final ImClient.MessageCallback callback;
    public final float baseSize;
    public final float density;
    public final float maxWidth;
    public String targetUrl;
    public final float minWidth;
    public final float minHeight;
    /**
     * This list is static, so it is shared by every adapter instance and outlives any one chat
     * screen.
     */
    public static List<FreeCopyHelper> copyCallbacks = new ArrayList<>();
    public final Drawable cornerBackground;
    public final ColorDrawable transparentDrawable;
    public ChatActivityAdapter.ActionListener actionListener;
    public Custom2btnDialog confirmDialog;
    public String inputText;
    public ProgressDialog progressDialog;
    public final Map<String, Timer> timers = new Hashtable<>();
    public final List<String> pendingIds = new ArrayList<>();
    public final List<String> failedIds = new ArrayList<>();

    public int selectedPosition = -1;

    public boolean playing = false;
    public VoicePlayClickListener actionListener2 = null;

    public Map<String, ItemVoice_ReceivedViewHolder> voiceRecMap = new HashMap<>();

    public Map<String, VoicePlayClickListener> voiceListenerMap = new HashMap<>();

    public ChatActivityAdapter.OnMessageListener messageListener;


    public ChatActivityAdapter(Context context, String conversationId,
                               String chatTargetName, String chatId, String sessionKey,
                               String avatarUrl, int i, String conversationId2,
                               Handler handler, ImClient.MessageCallback callback, boolean refreshMsg) {
        this.inflater = LayoutInflater.from(context);
        appContext = context;
        // The context must be an AppCompatActivity, or this cast throws.
        this.activity = (AppCompatActivity) context;
        this.conversationId = conversationId;
        this.chatTargetName = chatTargetName;
        this.sessionKey = sessionKey;
        this.avatarUrl = avatarUrl;
        this.handler2 = handler;
        this.chatId = chatId;
        this.conversationId2 = conversationId2;
        this.conversation = ConversationManager.INSTANCE.getConversation(conversationId, i);
        this.loading = refreshMsg;
        // Opening the adapter marks the whole conversation as read for the current user.
        if (conversation != null) {
            conversation.markAllMessageRead(ImManager.INSTANCE.getUid());
        }
        this.callback = callback;
        this.clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // With a base of 145dp, the bounds are about 158.6dp (maxWidth), 181.25dp (density),
        // 63.4dp (minWidth) and 72.5dp (minHeight).
        this.baseSize = DensityUtil.dp2px(context, 145.0f);
        this.maxWidth = 1.094f * baseSize;
        this.density = 1.25f * baseSize;
        this.minWidth = maxWidth / 2.5f;
        this.minHeight = density / 2.5f;
        this.cornerBackground = ContextProvider.getContext().getDrawable(com.pelmevex.app85648.R.drawable.corner_3_c3c3c3);
        this.transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));
        // Uses the conversation without a null check, unlike the read marking above.
        List<QfMessage> messages = conversation.getMessageList();
        if (null == messages) {
            messages = new ArrayList<>();
            // initialCount records where the placeholder goes, so an empty or missing list puts it
            // at index 0.
            initialCount = 0;
        } else {
            initialCount = messages.size();
        }
        addMeetTips(messages);
    }

    public static Context getAppContext() {
        return appContext;
    }


    public static List getCopyCallbacks() {
        return copyCallbacks;
    }

    public void clearCopyCallbacks() {
        if (!copyCallbacks.isEmpty()) {
            copyCallbacks.clear();
        }
    }

    /**
     * Copies copyText as plain text. The "" + prefix turns a null copyText into the literal text
     * "null". Copy helpers are reset even when no clipboard service was found.
     */
    public final void copyTextToClipboard() {
        if (clipboardManager != null) {
            ClipData clip = ClipData.newPlainText(null, "" + copyText);
            clipboardManager.setPrimaryClip(clip);
            Toast.makeText(appContext, "内容已复制", Toast.LENGTH_SHORT).show();
        }
        notifyCopyCallbacks();
    }

    public final void removeMessage(QfMessage message, int i) {
        try {
            if (message != null) {
                // The index i must match the message's position in the conversation list, because
                // removal is by index and not by the object.
                conversation.getMessageList().remove(i);
                ImManager.INSTANCE.deleteMessage(message);
            }
            // What 0 reloads the list. What 2 then scrolls to the position carried in arg1, so the
            // reload must be queued first.
            handler.sendEmptyMessage(0);
            Message message2 = handler.obtainMessage(2);
            message2.arg1 = getItemCount() - 1;
            handler.sendMessage(message2);
            notifyCopyCallbacks();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void saveVideo(String videoUrl, final String fileName) {
        final String videoPath = AppConfig.VIDEO_SAVE_PATH + fileName + ".mp4";
        File file = new File(videoPath);
        // An existing file at the target path counts as already saved, so no download starts.
        if (file.exists()) {
            Toast.makeText(appContext, "保存成功", Toast.LENGTH_SHORT).show();
        } else {
            // One dialog is created lazily and reused for later downloads. The message is reset to
            // 0% each time.
            if (progressDialog == null) {
                progressDialog = ProgressDialogFactory.create(appContext);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            }
            progressDialog.setMessage("正在下载中0%");
            DownloadManager.getInstance().download(videoUrl, new DownloadCallback() {
                @Override
                public void onStartDownload(Call call) {
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            // The dialog is not shown while the activity is finishing, because
                            // showing a window for a finishing activity can throw.
                            if (!activity.isFinishing()) {
                                progressDialog.show();
                            }
                        }
                    });
                }

                @Override
                public void onDownloadSuccess(final String path) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the UI thread, so the album callbacks can dismiss the dialog
                            // and show a toast directly.
                            VideoSaveHelper.saveToAlbum(appContext, path, new VideoUtils.SaveCallback() {
                                @Override
                                public void onSuccess() {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    Toast.makeText(appContext, "保存成功", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onFail() {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    Toast.makeText(appContext, "保存失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                    });
                }

                @Override
                public void onDownloadProgress(final long current, final long total, final boolean done) {
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            // Computed in float and then truncated. For example, 512 of 2048 bytes
                            // gives 25. A total of 0 gives 0 when current is 0, or
                            // Integer.MAX_VALUE otherwise, because of Java's float-to-int cast.
                            progressDialog.setMessage("正在下载中" + (int) (current * 1.0f / total * 100) + "%");
                        }
                    });
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onDownloadFailure(final String msg) {
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            Toast.makeText(appContext, "保存失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

            });
        }
    }

    public final void reloadMessage(QfMessage cu, int position) {
        MessageFileLoader.INSTANCE.load(cu, new FileLoadCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int i) {

            }

            @Override
            public void onSuccess(@NotNull String str) {
                // Only the given position is refreshed, so the position must still point to the
                // same message when loading finishes.
                notifyItemChanged(position);
            }

            @Override
            public void onFailure(@NotNull String str) {

            }
        });
    }

    public Handler handler = new Handler() {
        public void handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    reloadMessages();
                    return;
                case 1:
                    try {
                        if (activity instanceof ChatActivity) {
                            LinearLayoutManager mLayoutManager = ((ChatActivity) activity).getListView();
                            // Guards against scrolling an empty list, where position size - 1
                            // would be -1.
                            if (messages2.size() > 0) {
                                mLayoutManager.scrollToPositionWithOffset(messages2.size() - 1, 0);
                            }
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                case 2:
                    try {
                        int num = message.arg1;
                        if (activity instanceof ChatActivity) {
                            LinearLayoutManager mLayoutManager = ((ChatActivity) activity).getListView();
                            mLayoutManager.scrollToPosition(num);
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                default:
                    return;
            }
        }

        public final void reloadMessages() {
            try {
                // Both lists are rebuilt from scratch on every reload, so image positions are
                // renumbered in the current message order.
                pendingIds.clear();
                failedIds.clear();
                messages = new ArrayList<>();
                if (conversation != null) {
                    messages2 = conversation.getMessageList();
                    // Sorting happens before the placeholder is inserted and before positions are
                    // assigned, so the indices follow the sorted order.
                    sortMessages(messages2);
                    // Read state is not updated once the activity has been destroyed.
                    if (!activity.isDestroyed()) {
                        conversation.markAllMessageRead(ImManager.INSTANCE.getUid());
                    }
                }
                addMeetTips(messages2);
                for (QfMessage message : messages2) {
                    if (message.getType() == MESSAGE_TYPE_2_ALT) {
                        QfImageMessageContent imageContent = (QfImageMessageContent) message.getContentObject();
                        // Direction 0, or direction 1 with send status 2, takes the remote URL.
                        // Any other image takes the local file path.
                        if (message.getDirect() == MESSAGE_TYPE_0_ALT || (message.getDirect() == MESSAGE_TYPE_1_ALT && message.getSend_status() == 2)) {
                            failedIds.add(imageContent.getUrl());
                        } else {
                            failedIds.add(imageContent.getLocal_path());
                        }
                        // The position is the index of this image's source in failedIds. For
                        // [image, image] the positions are 0 and 1, which ties each bubble to its
                        // entry in the image list built on this pass.
                        message.setImagePosition(failedIds.size() - 1);
                    }
                    if (message.getType() == MESSAGE_TYPE_1_ALT) {
                        if (message.containsKey("showType")) {
                            if (message.getIntExt("showType") == 200) {
                                ServicePushImageEntity servicePushImageEntity = JSON.parseObject(message.getStringExt("showData"), ServicePushImageEntity.class);
                                failedIds.add(servicePushImageEntity.getIcon());
                            }
                        }
                        // Set even when nothing was appended, so it holds the index of the last
                        // image source added so far, or -1 if none has been added yet.
                        message.setImagePosition(failedIds.size() - 1);
                    }
                    if (message.getType() == MESSAGE_TYPE_3) {
                        // Collects received voice messages that have not been listened to into
                        // messages, which is rebuilt empty at the start of each reload.
                        if (message.getDirect() == MESSAGE_TYPE_0_ALT && !((QfVoiceMessageContent) message.getContentObject()).getListened()) {
                            messages.add(message);
                        }
                    }
                }
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    public QfMessage getFirstMessage() {
        // Throws if the message list is empty.
        return messages2.get(0);
    }

    public String getTitle() {
        return targetUrl;
    }

    public QfConversation getConversationInstance() {
        return conversation;
    }

    public interface OnMessageListener {
        void onMessage(QfMessage qfMessage);
    }

    public interface ActionListener {
        void onSave(String picUrl, String path);
    }

    public interface ChatEventListener {
        void onResult(String type);
    }

    public class ImageSize {
        public float width;
        public float height;
    }

    /**
     * Fits the image bounds into the bubble size limits while keeping the aspect ratio.
     */
    public ImageSize resizeImageSize(ImageSize imageSize) {
        float width = imageSize.width;
        float height = imageSize.height;
        // A zero dimension is replaced by baseSize, which avoids dividing by zero in the ratio
        // below.
        width = width == 0f ? baseSize : width;
        height = height == 0f ? baseSize : height;
        if (width > height) {
            float f = width / height;
            // The ratio f is always at least 1. For example, 300x200 gives f = 1.5, so height
            // becomes baseSize and width becomes baseSize / 1.5.
            if (f <= 2f) {
                height = baseSize;
                width = height / f;
            } else {
                height = maxWidth;
                width = height / f;
                // Very wide images are clamped so this value never drops below minWidth.
                if (width < minWidth) {
                    width = minWidth;
                }
            }
        } else {
            float f = height / width;
            if (f >= 2f) {
                width = density;
                height = width / f;
                // Very tall images are clamped so this value never drops below minHeight.
                if (height < minHeight) {
                    height = minHeight;
                }
            } else {
                width = baseSize;
                height = width / f;
            }
        }
        // The results are written back to the same object that was passed in and then returned.
        imageSize.height = width;
        imageSize.width = height;
        return imageSize;
    }

    public VoicePlayClickListener getPlayer() {
        return actionListener2;
    }

    /**
     * Inserts a single "meet_tips" placeholder message after the initially loaded messages.
     */
    public final synchronized void addMeetTips(List<QfMessage> messages) {
        // Locks the list as well as the adapter, because the same list object can be reached from
        // the conversation outside this adapter.
        synchronized (messages) {
            try {
                // Runs only when the adapter was built with refreshMsg set to true.
                if (loading) {
                    QfMessage message = new QfMessage();
                    message.putExt("meet_tips", "tips");
                    if (messages.contains(message)) {
                        messages.remove(message);
                    }
                    // Inserts the placeholder at index initialCount, the size of the list when the
                    // adapter was built, so it sits after the messages that were loaded first. An
                    // equal placeholder already in the list is removed beforehand so only one
                    // exists. Both checks rely on QfMessage equality.
                    messages.add(initialCount, message);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void notifyCopyCallbacks() {
        try {
            // Every copy helper in the shared list is reset, including those registered by other
            // adapters.
            if (!copyCallbacks.isEmpty() && copyCallbacks.size() > 0) {
                for (FreeCopyHelper copyCallback : copyCallbacks) {
                    copyCallback.reset();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void notifyStringListener(String type) {
        if (listener != null) {
            listener.onResult(type);
        }
    }

    public final void bindTextViews(@Nullable TextView statusView, @Nullable TextView statusView2, QfMessage message) {
        updateSendStatusViews(statusView, statusView2, message);
    }


    public final void bindNickname(QfMessage message, TextView usernameView) {
        // Chat type 1 hides the nickname. A null message leaves the view unchanged.
        if (message != null && message.getChat_type() == 1) {
            usernameView.setVisibility(View.GONE);
        } else if (message != null) {
            usernameView.setVisibility(View.VISIBLE);
            usernameView.setText(message.getStringExt("from_nickname"));
        }
    }


}
