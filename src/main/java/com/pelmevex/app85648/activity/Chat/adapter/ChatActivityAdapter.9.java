package com.pelmevex.app85648.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.Pai.VideoPlayActivity;
import com.pelmevex.app85648.wedgit.MaxWidthRecyclerView;
import com.qianfan.qfim.core.QfImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.UserStateUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import dateutil.DateFormatUtil;
import fileutil.FileSizeUtil;
import imageloader.ImageLoaderHolder;
import imageloader.ImageOptionsBuilder;
import imageutil.ImageUrlHelper;
import store.MessageStore;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final LayoutInflater inflater;

    public final AppCompatActivity activity;

    public final String conversationId;

    public final String conversationId2;

    public final QfConversation conversation;

    public final String chatId;

    public final String chatTargetName;

    public final String sessionKey;

    public final String avatarUrl;

    public final QfImCore.MessageCallback callback;
    /**
     * A Hashtable is used for timers, so single get and put calls are synchronized if timers are
     * touched from more than one thread.
     */
    public final Map<String, Timer> timers = new Hashtable<>();
    public final List<String> pendingIds = new ArrayList<>();
    public final List<String> failedIds = new ArrayList<>();
    public ChatEventListener listener;
    public static Context appContext;
    public Map<String, VoicePlayClickListener> listenersByKey = new HashMap<>();
    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap<>();
    public final Drawable cornerBackground = UserStateUtil.getContext().getDrawable(R.drawable.corner_3_c3c3c3);
    /**
     * Alpha 00, so this drawable is fully transparent.
     */
    public final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));
    public static final int MESSAGE_TYPE_2 = 2;
    public boolean loading = false;
    public static final int MESSAGE_TYPE_10 = 10;

    public static final int MESSAGE_TYPE_0_ALT = 0;
    public static final int MESSAGE_TYPE_22 = 22;
    public static final int MESSAGE_TYPE_41 = 41;
    public static List<com.qianfanyun.base.wedgit.freecopy.CopyCallback> copyCallbacks = new ArrayList<>();

    public static final int MESSAGE_TYPE_31 = 31;
    public static final int MESSAGE_TYPE_32 = 32;

    public static final int MESSAGE_TYPE_33 = 33;
    public static final int MESSAGE_TYPE_34 = 34;
    public static final int MESSAGE_TYPE_35 = 35;
    public static final int MESSAGE_TYPE_36 = 36;
    public final float minWidth;
    public final float minHeight;
    public final Handler handler2;
    public Custom2btnDialog dialog;
    public ProgressDialog progressDialog;
    public String inputText;
    public final ClipboardManager clipboardManager;

    public static class HintViewHolder extends BaseView {
        public TextView hintTitle;
        public TextView hintContent;

        public HintViewHolder(@NonNull View itemView) {
            super(itemView);
            hintTitle = (TextView) itemView.findViewById(R.id.tv_hint_title);
            hintContent = (TextView) itemView.findViewById(R.id.tv_hint_content);
        }
    }

    public static class MeetTipsView extends BaseView {
        public TextView tipsText;

        public MeetTipsView(@NonNull View itemView) {
            super(itemView);
            tipsText = (TextView) itemView.findViewById(R.id.tv_tips1);
        }

    }

    /**
     * Binds a video message sent by the current user. It shows the user's own avatar, ack and
     * delivered state, and a long-press menu that includes recall. The outgoing-only views
     * (percentage and status icon) are set up here.
     */
    public final void bindReceiveVideo(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        final ReceiveVideoViewHolder viewHolder = (ReceiveVideoViewHolder) holder;

        setTimestamp(viewHolder.time, position);

        // 加载头像
        bindAvatar(viewHolder.headImage);
        // 绑定消息状态
        bindTextViews(viewHolder.ack, viewHolder.delivered, message);

        QfVideoMessageContent videoMessageContent = (QfVideoMessageContent) message.getContentObject();
        final String localPath = videoMessageContent.getLocal_path();
        final String localCover = videoMessageContent.getLocal_cover();
        final String url = videoMessageContent.getUrl();
        final String cover = videoMessageContent.getCover();
        float length = videoMessageContent.getLength();
        long size = videoMessageContent.getSize();
        viewHolder.contentImage.setVisibility(View.GONE);
        viewHolder.coverImage.setVisibility(View.VISIBLE);
        Uri coverParse;
        if (!TextUtils.isEmpty(localCover)) {
            coverParse = Uri.parse("file://" + ImageUrlHelper.getRealPath(localCover));
        } else {
            coverParse = Uri.parse(cover);
        }
        ImageLoaderHolder.INSTANCE.load(viewHolder.coverImage,
                coverParse,
                ImageOptionsBuilder.INSTANCE.placeholderImage(cornerBackground).errorImage(cornerBackground).radius(3).build());
        viewHolder.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback also prefers the local file and falls back to the remote url. The paths
                // are read again at click time from the captured finals, so they match what was
                // shown at bind time.
                String playPath = TextUtils.isEmpty(localPath) ? url : localPath;
                String pendingCover = TextUtils.isEmpty(localCover) ? cover : localCover;
                Intent intent = new Intent(ChatActivityAdapter.getActivity(ChatActivityAdapter.this), VideoPlayActivity.class);
                intent.putExtra("video_path", playPath);
                intent.putExtra("show_long_click_dialog", false);
                intent.putExtra("cover_url", pendingCover);
                intent.putExtra("width", videoMessageContent.getWidth());
                intent.putExtra("height", videoMessageContent.getHeight());
                intent.putExtra("no_loop", false);
                ChatActivityAdapter.getActivity(ChatActivityAdapter.this).startActivity(intent);
            }
        });
        // Length is cut to whole units before formatting: 12.7 shows as 12. When the length is 0
        // or less, the old text stays on a recycled holder.
        if (length > 0) { // 时长不为0则显示
            String formatDate = DateFormatUtil.formatDuration((int) length);
            viewHolder.lengthText.setText(formatDate);
        }
        // Size is only written when positive, so a recycled holder can keep a previous size label.
        if (size > 0) {
            String formatSize = FileSizeUtil.formatSize(size);
            viewHolder.sizeText.setText(formatSize);
        }
        viewHolder.coverImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.with(ChatActivityAdapter.getAppContext())
                        .setType(2)
                        .addItem(new QuoteMenuItem(message))
                        .addItem(new DeleteMenuItem(message))
                        .addItem(new RecallMenuItem(message))
                        .show(viewHolder.contentImage);
                return true;
            }
        });
        bindProgressIndicator(position, viewHolder.progressBar, viewHolder.statusIcon);
        // Status 1 is the only case that gets live progress. The percentage starts at "0%" and is
        // replaced by each progress callback.
        if (message.getSend_status() == 1) {
            viewHolder.percentage.setVisibility(View.VISIBLE);
            viewHolder.percentage.setText("0%");
            // The listener may fire off the main thread, so every view change is posted through
            // runOnUiThread. The views it touches belong to this holder even if the holder is
            // later rebound to another message.
            message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                @Override
                public void onError(int code, String error) {
                    ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On error the spinner and percentage go away and the status icon
                            // becomes visible so the failure shows.
                            viewHolder.progressBar.setVisibility(View.GONE);
                            viewHolder.percentage.setVisibility(View.GONE);
                            viewHolder.statusIcon.setVisibility(View.VISIBLE);
                        }
                    });
                }

                @Override
                public void onProgress(int progress) {
                    ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            viewHolder.percentage.setText(progress + "%");
                        }
                    });

                }

                @Override
                public void onSuccess() {
                    ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On success only the spinner and percentage are hidden. The status
                            // icon keeps whatever bindProgressIndicator set.
                            viewHolder.progressBar.setVisibility(View.GONE);
                            viewHolder.percentage.setVisibility(View.GONE);
                        }
                    });

                }
            });
        } else {
            // For any other status, hide the percentage so a recycled holder does not show a stale
            // value.
            viewHolder.percentage.setVisibility(View.GONE);
        }
    }

    /**
     * Binds a video message from another participant. It shows their avatar and nickname, and a
     * long-press menu with save and quote but no recall.
     */
    public final void bindSendVideo(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        final ReceivedVideoViewHolder viewHolder = (ReceivedVideoViewHolder) holder;
        setTimestamp(viewHolder.timestamp, position);

        // 加载头像
        loadAvatar(message, viewHolder.userHead);
        bindNickname(message, viewHolder.receiveName);
        viewHolder.coverImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.with(ChatActivityAdapter.getAppContext()).setType(1)
                        .addItem(new SaveVideoMenuItem(message))
                        .addItem(new QuoteMenuItem(message))
                        .addItem(new DeleteMenuItem(message))
                        .show(viewHolder.contentImage);
                return true;
            }
        });
        QfVideoMessageContent contentObject = (QfVideoMessageContent) message.getContentObject();
        String localPath = contentObject.getLocal_path();
        String localCover = contentObject.getLocal_cover();
        String url = contentObject.getUrl();
        String cover = contentObject.getCover();
        float length = contentObject.getLength();
        long size = contentObject.getSize();

        if (length > 0) { // 时长不为0则显示
            String formatDate = DateFormatUtil.formatDuration((int) length);
            viewHolder.lengthText.setText("" + formatDate);
        }
        if (size > 0) {
            String formatSize = FileSizeUtil.formatSize(size);
            viewHolder.sizeText.setText(formatSize);
        }
        viewHolder.contentImage.setVisibility(View.GONE);
        viewHolder.coverImage.setVisibility(View.VISIBLE);

        // Unlike the outgoing side, the cover here always comes from the remote cover url. Any
        // local cover is ignored.
        ImageLoaderHolder.INSTANCE.load(
                viewHolder.coverImage,
                Uri.parse(cover),
                ImageOptionsBuilder.INSTANCE.failureImage(cornerBackground).placeholderImage(cornerBackground).radius(3).build()
        );
        viewHolder.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChatActivityAdapter.getActivity(ChatActivityAdapter.this), VideoPlayActivity.class);
                intent.putExtra("video_path", url);
                intent.putExtra("show_long_click_dialog", false);
                intent.putExtra("cover_url", cover);
                intent.putExtra("width", contentObject.getWidth());
                intent.putExtra("height", contentObject.getHeight());
                intent.putExtra("no_loop", false);
                // onVideoOpened is called before the player starts, so the message is marked
                // before the activity takes over.
                ChatActivityAdapter.onVideoOpened(ChatActivityAdapter.this, message);
                ChatActivityAdapter.getActivity(ChatActivityAdapter.this).startActivity(intent);
            }
        });
    }

    public class RecallTipViewHolder extends BaseView {
        public TextView timeText;
        public TextView recallText;

        public RecallTipViewHolder(@NonNull View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            recallText = (TextView) itemView.findViewById(R.id.tv_recall);
        }
    }

    public class KeywordReplyView extends BaseView {
        public TextView timeText;
        public ImageView avatar;
        public TextView nameText;
        public RelativeLayout picRow;
        public LinearLayout messageLayout;
        public MaxWidthRecyclerView keywordList;
        public LinearLayoutManager layoutManager;
        public KeyWordReplyAdapter keywordAdapter;

        public KeywordReplyView(@NonNull View itemView) {
            super(itemView);
            timeText = (TextView) getView(R.id.timestamp);
            avatar = (ImageView) getView(R.id.iv_userhead);
            nameText = (TextView) getView(R.id.tv_receive_name);
            picRow = (RelativeLayout) getView(R.id.row_recv_pic);
            messageLayout = (LinearLayout) getView(R.id.ll_received_message);
            keywordList = (MaxWidthRecyclerView) getView(R.id.rlv_keyword_list);
            // Each keyword holder builds its own layout manager and adapter once at creation.
            // Rebinding only has to feed new data.
            layoutManager = new LinearLayoutManager(ChatActivityAdapter.getAppContext());
            keywordList.setLayoutManager(layoutManager);
            keywordAdapter = new KeyWordReplyAdapter(ChatActivityAdapter.getAppContext());
            keywordList.setAdapter(keywordAdapter);
        }
    }

    /**
     * Binds an incoming voice message. It keeps per-message references to the holder and the click
     * listener so playback state can be updated later by message id.
     */
    public final void bindReceiveVoice(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        final ItemVoice_ReceivedViewHolder viewHolder = (ItemVoice_ReceivedViewHolder) holder;
        if (!voiceHolders.containsValue(message.getId())) {
            voiceHolders.put(message.getId(), viewHolder);
        }
        setTimestamp(viewHolder.timestamp, position);

        loadAvatar(message, viewHolder.userHead);
        bindNickname(message, viewHolder.receiveName);
        // The avatar is pushed down 7dp only when the nickname row is visible, which keeps the
        // avatar level with the bubble. Otherwise the margin is reset to 0, because recycled
        // holders keep the old value.
        if (viewHolder.receiveName.getVisibility() == View.VISIBLE) {
            RelativeLayout.LayoutParams userHeadLayoutParams = (RelativeLayout.LayoutParams) viewHolder.userHead.getLayoutParams();
            userHeadLayoutParams.topMargin = DensityUtil.dip2px(appContext, 7.0F);
        } else {
            RelativeLayout.LayoutParams userHeadLayoutParams = (RelativeLayout.LayoutParams) viewHolder.userHead.getLayoutParams();
            userHeadLayoutParams.topMargin = DensityUtil.dip2px(appContext, 0.0F);
        }
        QfVoiceMessageContent contentObject = (QfVoiceMessageContent) message.getContentObject();

        int length = contentObject.getLength();
        if (length > 0) {
            // Length is shown with a trailing quote mark, for example 5 becomes 5". INVISIBLE
            // rather than GONE keeps the bubble layout the same width when the length is unknown.
            viewHolder.length.setText(length + "\"");
            viewHolder.length.setVisibility(View.VISIBLE);
        } else {
            viewHolder.length.setVisibility(View.INVISIBLE);
        }

        boolean listened = contentObject.getListened();

        // The last argument is true only for voice messages not yet listened to. The listener gets
        // the unread dot so it can clear it on play.
        VoicePlayClickListener voicePlayClickListener = new VoicePlayClickListener(message, viewHolder.voiceIcon, viewHolder.unreadIcon, this, !listened);
        // Replacing the map entry means only the newest listener for a message id is reachable by
        // key.
        listenersByKey.remove(message.getId());
        listenersByKey.put(message.getId(), voicePlayClickListener);
        viewHolder.voiceLayout.setOnClickListener(voicePlayClickListener);

        viewHolder.voiceLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.with(ChatActivityAdapter.getAppContext()).setType(1)
                        .addItem(new QuoteMenuItem(message))
                        .addItem(new DeleteMenuItem(message))
                        .show(viewHolder.voiceLayout);
                return true;
            }
        });

        //判断是否正在播放
        boolean isPlaying = getTitle() != null && getTitle().equals(message.getId());
        if (isPlaying) {
            viewHolder.voiceIcon.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.voice_from_icon));
            AnimationDrawable animationDrawable = (AnimationDrawable) viewHolder.voiceIcon.getDrawable();
            animationDrawable.start();
        } else {
            // When not playing, the icon is set to a static frame, replacing any running animation
            // left on a recycled holder.
            viewHolder.voiceIcon.setImageResource(R.mipmap.icon_voice_chatfrom_playing_03);
        }
        //如果被听过了
        if (contentObject.getListened()) {
            viewHolder.unreadIcon.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.unreadIcon.setVisibility(View.VISIBLE);
        }
        int downloadStatus = contentObject.getDownload_status();
        // Statuses 0 and 3 both start a new download through reloadMessage on every bind with that
        // status. Status 1 shows the spinner and 2 hides it. Any other value leaves the spinner as
        // the recycled holder had it.
        switch (downloadStatus) {
            case 0:
            case 3:
                viewHolder.progressBar.setVisibility(View.GONE);
                reloadMessage(message, position); // 重新下载下来
                break;
            case 1:
                viewHolder.progressBar.setVisibility(View.VISIBLE);
                break;
            case 2:
                viewHolder.progressBar.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Binds an outgoing voice message. The bubble width is sized from its length, and the
     * long-press menu includes recall.
     */
    public final void bindSendVoice(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        final SendVoiceViewHolder viewHolder = (SendVoiceViewHolder) holder;
        setTimestamp(viewHolder.time, position);
        bindAvatar(viewHolder.headImage);
        bindTextViews(viewHolder.ack, viewHolder.delivered, message);
        int length = ((QfVoiceMessageContent) message.getContentObject()).getLength();
        if (length > 0) {
            viewHolder.length.setText(length + "\"");
            viewHolder.length.setVisibility(View.VISIBLE);
        } else {
            viewHolder.length.setVisibility(View.INVISIBLE);
        }
        // The bubble width depends on the length, so a 0 length still goes through
        // setLocationWidth.
        setLocationWidth(length, viewHolder.voiceLayout);
        // The status icon is passed in the unread slot, with the unread flag false, since outgoing
        // voice has no unread dot.
        VoicePlayClickListener voicePlayClickListener = new VoicePlayClickListener(message, viewHolder.voiceIcon, viewHolder.statusIcon, this, false);
        listenersByKey.put(message.getId(), voicePlayClickListener);
        viewHolder.voiceLayout.setOnClickListener(voicePlayClickListener);
        viewHolder.voiceLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.with(ChatActivityAdapter.getAppContext()).setType(2)
                        .addItem(new QuoteMenuItem(message))
                        .addItem(new DeleteMenuItem(message))
                        .addItem(new RecallMenuItem(message))
                        .show(viewHolder.voiceLayout);
                return true;
            }
        });
        //判断是否正在播放
        boolean isPlaying = getTitle() != null && getTitle().equals(message.getId());
        if (isPlaying) {
            viewHolder.voiceIcon.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.voice_to_icon));
            ((AnimationDrawable) viewHolder.voiceIcon.getDrawable()).start();
        } else {
            viewHolder.voiceIcon.setImageResource(R.mipmap.icon_voice_chatto_playing_03);
        }
        bindProgressIndicator(position, viewHolder.progressBar, viewHolder.statusIcon);
        // While status is 1, any send callback only schedules an adapter update instead of
        // touching this holder. The row is redrawn from the message state on the next bind.
        if (message.getSend_status() == 1) {
            message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                @Override
                public void onError(int code, String error) {
                    ChatActivityAdapter.this.scheduleUpdate();
                }

                @Override
                public void onProgress(int progress) {
                    ChatActivityAdapter.this.scheduleUpdate();
                }

                @Override
                public void onSuccess() {
                    ChatActivityAdapter.this.scheduleUpdate();
                }
            });
        }
    }

    public interface OnMessageListener {
        void onMessage(QfMessage message);
    }

    public interface ActionListener {
        void onSave(String url, String threadId);
    }

    public class ImageSize {
        public float width;
        public float height;
    }

    /**
     * Copies the current selection through copyText. No message is captured, so the text comes
     * from adapter state.
     */
    public class CopyMenuItem implements ChatLongClickPopupWindow.MenuItem {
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
                    ChatActivityAdapter.copyText(ChatActivityAdapter.this);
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
                public void onClick(View v) {
                    // 添加到表情
                    ChatActivityAdapter.addToEmoji(ChatActivityAdapter.this, messageText);
                }
            };
        }
    }

    /**
     * Deletes the message from the in-memory conversation list first and then from MessageStore,
     * so the list and the store agree. A null message skips both but still posts the refresh
     * messages.
     */
    public class DeleteMenuItem implements ChatLongClickPopupWindow.MenuItem {

        public final QfMessage message;

        public DeleteMenuItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public String getText() {
            return "删除";
        }

        @NonNull
        @Override
        public View.OnClickListener getOnClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (message != null) {
                            ChatActivityAdapter.getConversation(ChatActivityAdapter.this).getMessageList().remove(message);
                            MessageStore.INSTANCE.delete(message);
                        }
                        // Handler message 0 is sent before message 2. Message 2 carries the new
                        // last index in arg1, which is the item count after removal minus one.
                        handler.sendEmptyMessage(0);
                        Message msg = handler.obtainMessage(2);
                        msg.arg1 = getItemCount() - 1;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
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
                    // Copy callbacks are notified before the quote is handed on. The listener is
                    // optional, and with none set quoting does nothing further.
                    notifyCopyCallbacks();
                    if (ChatActivityAdapter.getMessageListener(ChatActivityAdapter.this) != null) {
                        ChatActivityAdapter.getMessageListener(ChatActivityAdapter.this).onMessage(message);
                    }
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
                    // Without a conversation nothing is recalled. Type 1 uses the one-to-one
                    // recall and every other type uses the group recall.
                    if (ChatActivityAdapter.getConversation(ChatActivityAdapter.this) != null) {
                        if (ChatActivityAdapter.getConversation(ChatActivityAdapter.this).getType() == 1) {
                            QfImCore.INSTANCE.recallMessage(message);
                        } else {
                            QfImCore.INSTANCE.recallGroupMessage(message);
                        }
                    }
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
                public void onClick(View v) {
                    ChatActivityAdapter.saveImage(ChatActivityAdapter.this, content);
                }
            };
        }
    }

    public class SaveVideoMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage message;

        public SaveVideoMenuItem(QfMessage message) {
            this.message = message;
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
                public void onClick(View v) {
                    QfVideoMessageContent msgContent = (QfVideoMessageContent) message.getContentObject();
                    String url = msgContent.getUrl();
                    // The file name gets the current time in milliseconds, so repeated saves of
                    // the same video get different names.
                    String name = "qf_im_video_" + System.currentTimeMillis();
                    ChatActivityAdapter.saveVideo(ChatActivityAdapter.this, url, name);
                }
            };
        }
    }

    /**
     * Keeps the link colour but drops the underline. A click does nothing by itself.
     */
    public class NoUnderlineClickableSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint support) {
            support.setColor(support.linkColor);
            support.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {

        }
    }

}
