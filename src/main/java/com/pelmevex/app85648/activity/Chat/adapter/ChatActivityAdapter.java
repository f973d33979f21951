/*
 * Renders one chat conversation as a RecyclerView list. getItemViewType reads each QfMessage's
 * type, direction and ext keys to choose a view type, and onCreateViewHolder inflates the row
 * layout for that type. onBindViewHolder then picks a bind method by the holder's class; that
 * method fills the row and wires its taps and long-press menus. Rows come from messages2, which
 * the handler's reload step points at the conversation's own message list, sorts by send time and
 * pads with a meet-tips placeholder. Deletes, resends and send callbacks post reload and scroll
 * messages to that handler rather than notifying the adapter directly.
 */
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

import com.qianfan.qfim.core.ImManager;

import org.jetbrains.annotations.NotNull;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.My.PersonHomeActivity;
import com.pelmevex.app85648.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app85648.util.ChannelUtils;
import com.qianfan.qfim.core.ChatMessageManager;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.wangjing.utilslibrary.StringUtil;
import org.json.JSONException;
import org.json.JSONObject;
import e8.DisplayOptions;
import com.qianfanyun.base.util.ImageLoader;
import imageutil.ImageUrlHelper;
import com.pelmevex.app85648.util.UserManager;
import config.AppSettings;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import com.pelmevex.app85648.MyApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.qianfanyun.base.entity.chat.KeyWordReplyEntity;
import com.qianfanyun.base.entity.event.chat.SendClassifyEvent;
import com.wangjing.utilslibrary.ClickUtils;
import com.wangjing.utilslibrary.LogUtils;
import com.bumptech.glide.request.target.Target;
import imageloader.ImageLoaderHolder;
import imageloader.ImageOptionsBuilder;
import com.bumptech.glide.load.MultiTransformation;
import picture.ChatPictureUtil;
import android.text.Html;
import androidx.core.content.ContextCompat;
import app.upload.DataCallback;
import com.pelmevex.app85648.activity.Pai.MapAddressPicker;
import com.pelmevex.app85648.util.LatLng;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfLocationMessageContent;
import com.qianfanyidong.bury_point.BuryPointManager;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.chat.ServicePushMixedEntity;
import com.qianfanyun.base.wedgit.freecopy.FreeCopy;
import image.ImageLoadManager;
import android.content.res.ColorStateList;
import android.text.SpannableStringBuilder;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import com.pelmevex.app85648.entity.chat.ChatAdminDirectEntity;
import com.pelmevex.app85648.util.SmileUtils;
import com.pelmevex.app85648.util.TimeFormatUtil;
import com.qianfan.qfim.core.QfImCore;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.chat.ChatRedPacketEntity;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.util.NumericStringUtil;
import com.qianfanyun.base.util.RedPacketUtil;
import java.util.Date;
import listener.OnNoDoubleClickListener;
import messagedb.MessageStore;
import msgtype.MessageTypeUtil;
import org.json.JSONArray;
import dateutil.DateFormatUtil;
import android.media.MediaPlayer;
import android.text.Spannable;
import download.MessageFileDownloader;
import audio.AudioPlayer;
import callback.HttpCallback;
import com.pelmevex.app85648.activity.Pai.VideoPlayActivity;
import com.pelmevex.app85648.util.MessagePreviewUtil;
import com.pelmevex.app85648.wedgit.dialog.DisplayTextDialog;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.ImageSaveUtil;
import com.qianfanyun.base.wedgit.expression.entity.EveryBigSmileExpression;
import com.qianfanyun.base.wedgit.expression.entity.ExpressionCollectionState;
import com.wangjing.utilslibrary.UserStateUtil;
import com.wangjing.utilslibrary.ContextProvider;
import com.wangjing.utilslibrary.ClickUtil;
import urlutil.UrlUtils;
import userdata.UserDataUtils;
import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import network.ApiClient;
import service.ExpressionService;
import android.text.Spanned;
import com.pelmevex.app85648.activity.Chat.ServiceDetailActivity;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfTextMessageContent;
import com.qianfanyun.base.entity.chat.ServicePushTemplateEntity;
import com.qianfanyun.base.entity.chat.ServicePushTextEntity;
import com.wangjing.utilslibrary.PlatformConfigUtil;
import messagecheck.MessageLimitChecker;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import com.pelmevex.app85648.wedgit.MaxWidthRecyclerView;
import fileutil.FileSizeUtil;
import android.widget.Button;
import com.pelmevex.app85648.wedgit.FullyLinearLayoutManager;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * RecyclerView adapter for the chat screen; the bind methods each cast the holder to one row type,
 * so a holder of the wrong type raises a ClassCastException that the surrounding catch swallows,
 * leaving the row unbound.
 *
 * RecyclerView adapter for one chat conversation. It binds each kind of message row:
 * encounter/pair cards, location bubbles, service push cards, and the send-status indicators. Rows
 * are indexed into messages2, so any position passed to a bind method must be valid for that list.
 *
 * Chat list adapter: onCreateViewHolder maps each view type to a row layout, and onBindViewHolder
 * picks a bind method by holder class. A new message type needs a case in onCreateViewHolder and a
 * matching instanceof branch in onBindViewHolder.
 *
 * Adapter for the chat message list. Each bind method casts the holder to the type it expects and
 * renders one message at the given position; most catch every exception and only log it, so a bad
 * message leaves its row partly bound rather than crashing the list.
 *
 * Holds the view holders for each chat row kind, both sent and received. Each holder looks up its
 * child views once, in its constructor. findViewById returns null when an id is not in the
 * inflated layout, so every holder must be built on the layout that has its ids. A view of the
 * wrong type fails the cast with ClassCastException as soon as the holder is built.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "ChatActivityAdapter";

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
     * These are not view types. The reload loop compares message type and direction against them:
     * MESSAGE_TYPE_2_ALT picks type-2 messages and MESSAGE_TYPE_0_ALT picks direction 0. They
     * share their values with MESSAGE_TYPE_0 to MESSAGE_TYPE_2 but are compared against different
     * properties.
     */
    public static final int MESSAGE_TYPE_0_ALT = 0;
    public static final int MESSAGE_TYPE_1_ALT = 1;
    public static final int MESSAGE_TYPE_2_ALT = 2;

    /**
     * Static, so every constructor overwrites it. With two adapters alive, getAppContext and every
     * listener built by either adapter use the newest one's context. The constructor casts this
     * same context to AppCompatActivity, so it holds an activity, not the application context.
     */
    public static Context appContext;
    public final LayoutInflater inflater;
    /**
     * The conversation key handed to ConversationManager.getConversation together with the
     * constructor's int argument; the constructor also copies it into targetId.
     */
    public final String conversationId;
    public final String chatTargetName;
    /**
     * Read as an avatar URL. loadAvatar shows it for chat_type 1 rows when it is non-empty.
     * bindEncounterReceived loads it into the row's head image, and handleRedPacketMessage passes
     * it as the other user's avatar in chat_type 1.
     */
    public final String sessionKey;
    /**
     * The current user's avatar. bindAvatar loads it on sent-side rows, and the encounter cards
     * show it as this side's picture. The constructor also copies it into selfAvatar.
     */
    public final String avatarUrl;
    /**
     * A handler owned by the caller. The adapter only posts bare what codes to it: 2 from
     * sendRefreshMessage, and 4 at the start of every red-packet tap. What those codes do is left
     * to the handler's owner.
     */
    public final Handler handler2;
    public final AppCompatActivity activity;
    /**
     * Used as display text. The sent encounter card prints it in bold as the other person's name,
     * and handleRedPacketMessage passes it as that user's name in chat_type 1 chats.
     */
    public final String chatId;
    /**
     * Passed as the eid of the ChatRedPacketEntity built when a red packet is opened.
     */
    public final String conversationId2;
    public final ClipboardManager clipboardManager;
    /**
     * Receives the text of a tapped keyword-reply item through notifyStringListener; while it is
     * null those taps do nothing.
     */
    public ChatActivityAdapter.ChatEventListener listener;
    /**
     * Looked up once in the constructor. After a reload, messages2 is the very list returned by
     * its getMessageList. Removing from that list, as the delete paths do, therefore removes the
     * row without touching messages2 directly.
     */
    public final QfConversation conversation;
    /**
     * messages2 is the row source for getItemCount, getItemViewType and the binders. It starts as
     * an empty list and each reload replaces it with the conversation's list. messages is rebuilt
     * on each reload to hold received voice messages that are not yet listened to.
     */
    public List<QfMessage> messages, messages2 = new ArrayList<>();

    /**
     * The text most recently selected in a bubble. The FreeCopy onSelectText callback sets it
     * through setCopyText, and copyTextToClipboard writes it to the clipboard.
     */
    public String copyText = "";
    /**
     * The size of the conversation's message list when the adapter was built. addMeetTips inserts
     * the placeholder at this index on every reload, even after messages have been added or
     * deleted since.
     */
    public int initialCount;
    /**
     * The constructor's refreshMsg flag. addMeetTips inserts the placeholder only while it is
     * true.
     */
    public boolean loading;
    public final ImClient.MessageCallback callback;
    /**
     * Base edge of an image bubble: 145 dp converted to pixels. resizeImageSize gives it to an
     * unknown edge and to the edge that stays fixed when the aspect ratio is at most 2.
     */
    public final float baseSize;
    /**
     * Set to 1.25 times baseSize, so this field holds a pixel length, not a screen density.
     * resizeImageSize uses it as the long edge of tall images. With a baseSize of 290 px it is
     * 362.5 px.
     */
    public final float density;
    /**
     * 1.094 times baseSize: about 317.3 px when baseSize is 290 px. resizeImageSize uses it as the
     * long edge of very wide images.
     */
    public final float maxWidth;
    /**
     * Compared with message ids by the voice binders. The row whose id equals it starts the play
     * animation; every other voice row shows the still icon. It therefore has to hold the id of
     * the playing voice message, or null when nothing is playing.
     */
    public String targetUrl;
    /**
     * minWidth and minHeight are maxWidth and density divided by 2.5: about 126.9 px and 145 px
     * for a baseSize of 290 px. resizeImageSize raises the short edge of very wide or very tall
     * images to these values so they never collapse to a thin strip.
     */
    public final float minWidth;
    public final float minHeight;
    /**
     * Every FreeCopy selection that was long-pressed in any adapter instance, kept so
     * notifyCopyCallbacks can reset them all. It is static, so it outlives this adapter, and the
     * FreeCopy onReset callback clears the whole list.
     */
    public static List<FreeCopyHelper> copyCallbacks = new ArrayList<>();
    /**
     * Placeholder for picture and video bubbles. It is loaded through ContextProvider's context,
     * not the constructor's context.
     */
    public final Drawable cornerBackground;
    /**
     * Fully transparent placeholder used while greeting-card pictures load.
     */
    public final ColorDrawable transparentDrawable;
    /**
     * Called from loadAvatar's long-press in chats whose chat_type is not 1. It receives the
     * sender's from_uid first and from_nickname second.
     */
    public ChatActivityAdapter.ActionListener actionListener;
    /**
     * Created on the first resend prompt and reused afterwards. showResendDialog replaces its
     * button listeners on each call so they act on the latest message.
     */
    public Custom2btnDialog confirmDialog;
    public String inputText;
    /**
     * Created on the first video download and reused by later ones. Its text is reset to 0% before
     * each download starts.
     */
    public ProgressDialog progressDialog;
    public final Map<String, Timer> timers = new Hashtable<>();

    public final List<String> pendingIds = new ArrayList<>();
    /**
     * The image-preview gallery, rebuilt on each reload. It gets one source per image message,
     * plus one per showType 200 push, in list order. Each message's image position is set to its
     * index here, so openImagePreview can open the gallery on the tapped picture.
     */
    public final List<String> failedIds = new ArrayList<>();
    /**
     * When zero or more, avatar taps in loadAvatar open ServiceDetailActivity with this value as
     * service_id instead of the sender's home page. The default -1 keeps the home-page behaviour.
     */
    public int selectedPosition = -1;

    public boolean playing = false;
    /**
     * Stored by setActionListener(VoicePlayClickListener) and returned by getPlayer.
     */
    public VoicePlayClickListener actionListener2 = null;

    public Map<String, ItemVoice_ReceivedViewHolder> voiceRecMap = new HashMap<>();

    public Map<String, VoicePlayClickListener> voiceListenerMap = new HashMap<>();

    /**
     * Receives quoted messages: QuoteMenuItem calls its onQuote through getQuoteListener.
     */
    public ChatActivityAdapter.OnMessageListener messageListener;


    /**
     * Builds the adapter for one conversation. The context must be an AppCompatActivity, because
     * it is cast without a check. The constructor must run on a thread with a Looper, because the
     * handler field is created with the no-argument Handler constructor and binds to that thread.
     * No reload is posted here, so messages2 stays empty until something posts what 0 to the
     * handler.
     */
    public ChatActivityAdapter(Context context, String conversationId,
                               String chatTargetName, String chatId, String sessionKey,
                               String avatarUrl, int i, String conversationId2,
                               Handler handler, ImClient.MessageCallback callback, boolean refreshMsg) {
        this.inflater = LayoutInflater.from(context);
        appContext = context;
        this.activity = (AppCompatActivity) context;
        this.conversationId = conversationId;
        this.chatTargetName = chatTargetName;
        this.sessionKey = sessionKey;
        this.avatarUrl = avatarUrl;
        this.handler2 = handler;
        this.chatId = chatId;
        this.conversationId2 = conversationId2;
        // May return null, in which case markAllMessageRead is skipped.
        this.conversation = ConversationManager.INSTANCE.getConversation(conversationId, i);
        this.loading = refreshMsg;
        if (conversation != null) {
            // Marks every message read for the signed-in uid as soon as the adapter is built,
            // before any row is bound.
            conversation.markAllMessageRead(ImManager.INSTANCE.getUid());
        }
        this.callback = callback;
        this.clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Every image bound derives from this one value. On a 2x screen 145 dp is about 290 px,
        // giving maxWidth about 317.3, density 362.5, minWidth about 126.9 and minHeight 145.
        // Changing the dp here resizes every picture bubble.
        this.baseSize = DensityUtil.dp2px(context, 145.0f);
        this.maxWidth = 1.094f * baseSize;
        this.density = 1.25f * baseSize;
        this.minWidth = maxWidth / 2.5f;
        this.minHeight = density / 2.5f;
        this.cornerBackground = ContextProvider.getContext().getDrawable(com.pelmevex.app85648.R.drawable.corner_3_c3c3c3);
        this.transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));
        // Reads the conversation's list directly. initialCount records its size so the meet-tips
        // placeholder lands after the messages that were already stored.
        List<QfMessage> messages = conversation.getMessageList();
        // With no stored list the placeholder goes into a fresh throwaway list at index 0; it
        // reaches the rows only through a later reload.
        if (null == messages) {
            messages = new ArrayList<>();
            initialCount = 0;
        } else {
            initialCount = messages.size();
        }
        // When the conversation has messages, this inserts the placeholder into the conversation's
        // own list object. The later reload adopts that same list as messages2.
        addMeetTips(messages);
        // The chat's two sides, the picture bounds and the callback of a resend, which the later parts read.
        this.targetId = conversationId;
        this.targetName = chatTargetName;
        this.targetAvatar = sessionKey;
        this.chatTargetId = chatId;
        this.selfAvatar = avatarUrl;
        this.selfName = UserManager.getInstance().getUserName();
        this.selfId = String.valueOf(UserManager.getInstance().getUid());
        this.maxImageWidth = maxWidth;
        this.maxImageHeight = density;
        // Shared by every resend. Success and failure both only call refreshDelayed, which posts a
        // reload and a scroll to the last row 50 ms later. The status shown afterwards is read
        // from the message itself during the rebind.
        this.sendCallback = new ImManager.SendCallback() {
            @Override
            public void onSuccess(QfMessage message) {
                refreshDelayed();
            }

            @Override
            public void onFailure(QfMessage message, int code, String reason) {
                refreshDelayed();
            }
        };
    }

    /**
     * Returns the context of the most recently constructed adapter, since the field is static.
     */
    public static Context getAppContext() {
        return appContext;
    }


    /**
     * Returns the shared list itself, untyped. Callers add FreeCopy objects to it and clear it
     * through this reference.
     */
    public static List getCopyCallbacks() {
        return copyCallbacks;
    }

    /**
     * Empties the shared list without calling reset on its entries. notifyCopyCallbacks does the
     * opposite: it resets each entry and keeps the list.
     */
    public void clearCopyCallbacks() {
        if (!copyCallbacks.isEmpty()) {
            copyCallbacks.clear();
        }
    }

    /**
     * Copies the selection stored by the FreeCopy onSelectText callback and shows a toast. It then
     * resets every selection so the handles disappear. If there is no clipboard service, only the
     * reset runs.
     */
    public final void copyTextToClipboard() {
        if (clipboardManager != null) {
            ClipData clip = ClipData.newPlainText(null, "" + copyText);
            clipboardManager.setPrimaryClip(clip);
            Toast.makeText(appContext, "内容已复制", Toast.LENGTH_SHORT).show();
        }
        notifyCopyCallbacks();
    }

    /**
     * Deletes the row at index i. The index must address this same message in the conversation's
     * list, which after a reload is messages2. A null message skips the removal and the store
     * delete but still refreshes the list.
     */
    public final void removeMessage(QfMessage message, int i) {
        try {
            if (message != null) {
                conversation.getMessageList().remove(i);
                // The store delete follows the in-memory removal, so an out-of-range index throws
                // first. That skips the store delete and the refresh, and the exception is only
                // printed.
                ImManager.INSTANCE.deleteMessage(message);
            }
            // Posted, not called. The reload runs on the handler's thread after this method
            // returns, and the scroll message queued next runs after the reload.
            handler.sendEmptyMessage(0);
            Message message2 = handler.obtainMessage(2);
            // Computed after the removal, because the conversation's list and messages2 are the
            // same object. With 10 rows, deleting one leaves 9, so arg1 is 8: the new last row.
            message2.arg1 = getItemCount() - 1;
            handler.sendMessage(message2);
            notifyCopyCallbacks();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves a video to the album. If a file already exists at AppConfig.VIDEO_SAVE_PATH + fileName
     * + .mp4, it only shows the success toast. Otherwise it downloads videoUrl and hands the
     * downloaded path to VideoSaveHelper.saveToAlbum, showing a progress dialog meanwhile. The
     * callers build fileName from the current time in milliseconds, so the existing-file check
     * matches only when a name is reused.
     */
    public final void saveVideo(String videoUrl, final String fileName) {
        final String videoPath = AppConfig.VIDEO_SAVE_PATH + fileName + ".mp4";
        File file = new File(videoPath);
        if (file.exists()) {
            Toast.makeText(appContext, "保存成功", Toast.LENGTH_SHORT).show();
        } else {
            // The dialog is built once and reused; the spinner style is set only when it is
            // created.
            if (progressDialog == null) {
                progressDialog = ProgressDialogFactory.create(appContext);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            }
            progressDialog.setMessage("正在下载中0%");
            // Each callback below posts its dialog work through runOnUiThread. That keeps every
            // dialog call on the UI thread, whichever thread the download manager reports on.
            DownloadManager.getInstance().download(videoUrl, new DownloadCallback() {
                @Override
                public void onStartDownload(Call call) {
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            // Showing is skipped when the activity is finishing, because a dialog
                            // cannot be attached to a finishing activity's window.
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
                            // Album saving starts on the UI thread. Both of its outcomes dismiss
                            // the dialog only if it is showing, then toast the result.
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
                            // Percentage by float division: 512 of 2048 bytes gives 0.25 × 100 =
                            // 25%. A total of 0 makes the division NaN or infinite, which the int
                            // cast turns into 0 or Integer.MAX_VALUE.
                            progressDialog.setMessage("正在下载中" + (int) (current * 1.0f / total * 100) + "%");
                        }
                    });
                }

                @Override
                public void onCancel() {

                }

                // A failed download dismisses the dialog if it is showing, then shows the failure
                // toast.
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

    /**
     * Fetches the file of message cu through MessageFileLoader and, on success, rebinds the row at
     * position. The position is fixed when this is called; if rows are inserted or removed before
     * the load finishes, the refresh goes to whatever row then has that index. Start, progress and
     * failure callbacks do nothing.
     */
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
                notifyItemChanged(position);
            }

            @Override
            public void onFailure(@NotNull String str) {

            }
        });
    }

    /**
     * Every refresh goes through this handler. what 0 reloads the rows, 1 scrolls to the last row,
     * 2 scrolls to the row index in arg1, and other codes are ignored. Posting instead of calling
     * directly keeps reload and scroll on this handler's thread, in the order they were posted.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    reloadMessages();
                    return;
                case 1:
                    try {
                        if (activity instanceof ChatActivity) {
                            // The layout manager comes from the hosting ChatActivity; in any other
                            // activity this case and case 2 do nothing.
                            LinearLayoutManager mLayoutManager = ((ChatActivity) activity).getListView();
                            if (messages2.size() > 0) {
                                // An empty list is skipped because index -1 is not a valid scroll
                                // target. With offset 0 the last row's start is aligned to the
                                // list start as far as scrolling allows.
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
                            // arg1 must be a valid index once the reload queued before it has run;
                            // the delete paths put getItemCount() - 1 here.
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

        // Rebuilds the rows from the conversation in this order: reset the derived lists, adopt
        // and sort the conversation's list, mark it read, insert the meet-tips placeholder, walk
        // the rows to rebuild the preview gallery, then call notifyDataSetChanged. Any exception
        // is printed, and the adapter is then not notified.
        public final void reloadMessages() {
            try {
                // The gallery is rebuilt from scratch, so the image positions stored on messages
                // by an earlier reload are overwritten below.
                pendingIds.clear();
                failedIds.clear();
                messages = new ArrayList<>();
                if (conversation != null) {
                    // Adopts the conversation's own list object rather than a copy, so the sort
                    // and the placeholder insertion below change the conversation's list too. With
                    // a null conversation, messages2 keeps its previous contents.
                    messages2 = conversation.getMessageList();
                    // The sort runs before the placeholder goes in, so the placeholder keeps its
                    // index initialCount and is not moved by its send time.
                    sortMessages(messages2);
                    // Messages are not marked read once the activity is destroyed; the rows are
                    // still rebuilt.
                    if (!activity.isDestroyed()) {
                        conversation.markAllMessageRead(ImManager.INSTANCE.getUid());
                    }
                }
                // Runs on every reload and first removes an earlier placeholder if contains finds
                // one, so repeated reloads aim for a single tips row.
                addMeetTips(messages2);
                // One pass in list order. The gallery index of each picture therefore matches its
                // order on screen, counting only picture rows.
                for (QfMessage message : messages2) {
                    if (message.getType() == MESSAGE_TYPE_2_ALT) {
                        QfImageMessageContent imageContent = (QfImageMessageContent) message.getContentObject();
                        // Direction 0, or direction 1 with send status 2, uses the remote URL. Any
                        // other direction-1 image uses its local path instead.
                        if (message.getDirect() == MESSAGE_TYPE_0_ALT || (message.getDirect() == MESSAGE_TYPE_1_ALT && message.getSend_status() == 2)) {
                            failedIds.add(imageContent.getUrl());
                        } else {
                            failedIds.add(imageContent.getLocal_path());
                        }
                        // The message remembers its index in the gallery, which openImagePreview
                        // reads back. Example: three image messages give failedIds [a, b, c] and
                        // image positions 0, 1 and 2.
                        message.setImagePosition(failedIds.size() - 1);
                    }
                    if (message.getType() == MESSAGE_TYPE_1_ALT) {
                        if (message.containsKey("showType")) {
                            // Only showType 200 pushes add their icon. The position below is set
                            // for every type-1 message, to the index of the latest gallery entry
                            // so far, or -1 when there is none yet.
                            if (message.getIntExt("showType") == 200) {
                                ServicePushImageEntity servicePushImageEntity = JSON.parseObject(message.getStringExt("showData"), ServicePushImageEntity.class);
                                failedIds.add(servicePushImageEntity.getIcon());
                            }
                        }
                        message.setImagePosition(failedIds.size() - 1);
                    }
                    if (message.getType() == MESSAGE_TYPE_3) {
                        // Collects received voice messages whose content is not yet marked
                        // listened, in list order.
                        if (message.getDirect() == MESSAGE_TYPE_0_ALT && !((QfVoiceMessageContent) message.getContentObject()).getListened()) {
                            messages.add(message);
                        }
                    }
                }
                // One full refresh. No item-level notifications are sent, so RecyclerView plays no
                // insert or remove animations.
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public static final int MAX_MESSAGE_COUNT = 37;
    public Custom2btnDialog custom2btnDialog;
    public String cachedText;
    public List<QfMessage> messageList;
    public final Map<String, Timer> timerMap = new Hashtable<>();
    public final List<String> textList = new ArrayList<>();
    public final List<String> extraTextList = new ArrayList<>();
    public final String targetId;
    public final String targetName;
    public final String targetAvatar;
    public final String selfAvatar;
    public final String selfName;
    public final String selfId;
    /**
     * removeMeetTips returns at once unless this is true.
     */
    public boolean meetTipsEnabled;
    public final ImManager.SendCallback sendCallback;
    public final float maxImageWidth;
    public final float maxImageHeight;
    public final String chatTargetId;

    /**
     * Voice click listeners keyed by message id, replaced each time a voice row is bound.
     * bindReference looks a quoted voice message up here so it plays through the same listener as
     * its row.
     */
    public Map<String, VoicePlayClickListener> listenersByKey = new HashMap<>();
    /**
     * Received voice holders keyed by message id, filled by bindReceiveVoice.
     */
    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap<>();

    public final List<String> cloneMessages = new ArrayList<>();

    public final List<String> messageKeys = new ArrayList<>();
    public Custom2btnDialog dialog;
    public static final int ITEM_TYPE_TWO = 2;
    public boolean enabledFlag;


    /**
     * Throws IndexOutOfBoundsException when there are no rows.
     */
    public QfMessage getFirstMessage() {
        return messages2.get(0);
    }

    /**
     * Returns targetUrl, which the voice binders compare with message ids to find the playing
     * message.
     */
    public String getTitle() {
        return targetUrl;
    }

    public QfConversation getConversationInstance() {
        return conversation;
    }

    public interface OnMessageListener {
        /**
         * Receives the message the user chose to quote whenever onQuote is not overridden.
         */
        void onMessage(QfMessage qfMessage);

        /** A message picked to quote: the listener takes it as it takes onMessage. */
        default void onQuote(QfMessage qfMessage) {
            onMessage(qfMessage);
        }
    }

    /**
     * Called only from loadAvatar's long-press. The first argument is the sender's uid and the
     * second the nickname, whatever the parameter names say.
     */
    public interface ActionListener {
        void onSave(String picUrl, String path);
    }

    /**
     * onResult receives the keyword text of a tapped keyword-reply item.
     */
    public interface ChatEventListener {
        void onResult(String type);
    }

    /**
     * Mutable width and height in pixels. resizeImageSize writes its result back into the object
     * it is given and returns that same object.
     */
    public class ImageSize {
        public float width;
        public float height;
    }

    /**
     * Fits the image bounds into the bubble size limits while keeping the aspect ratio.
     */
    public ImageSize resizeImageSize(ImageSize imageSize) {
        // The result overwrites both fields of this same object, so callers can ignore the return
        // value.
        float width = imageSize.width;
        float height = imageSize.height;
        // A zero edge becomes baseSize. An image with no recorded size (0 × 0) ends up a baseSize
        // square, and with baseSize 290 a 600 × 0 image is treated as 600 × 290.
        width = width == 0f ? baseSize : width;
        height = height == 0f ? baseSize : height;
        // In both branches the local names are crossed: height holds the output width and width
        // the output height, until the swap at the end. Square images take the else branch with
        // ratio 1.
        if (width > height) {
            float f = width / height;
            // Ratio up to 2: the output width is baseSize and the output height keeps the ratio.
            // Example with baseSize 290: 400 × 300 has ratio 1.333, giving 290 wide by 217.5 high.
            if (f <= 2f) {
                height = baseSize;
                width = height / f;
            } else {
                // Ratio above 2: the output width is maxWidth and the output height shrinks by the
                // ratio but not below minWidth. Example: 900 × 300 has ratio 3, giving 317.3 wide;
                // the height of 105.8 is raised to 126.9, so the bubble shows at a 2.5 ratio
                // instead of 3.
                height = maxWidth;
                width = height / f;
                if (width < minWidth) {
                    width = minWidth;
                }
            }
        } else {
            float f = height / width;
            // Tall images with ratio 2 or more: the output height is density and the output width
            // shrinks by the ratio but not below minHeight. Example: 300 × 900 has ratio 3, so the
            // width of 120.8 is raised to 145 and the height is 362.5.
            if (f >= 2f) {
                width = density;
                height = width / f;
                if (height < minHeight) {
                    height = minHeight;
                }
            } else {
                // Portrait images with ratio under 2: the output height is baseSize and the width
                // follows. Example: 300 × 450 has ratio 1.5, giving 193.3 wide by 290 high.
                width = baseSize;
                height = width / f;
            }
        }
        // This swap turns the crossed locals back into the real width and height.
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
        // Locks the list as well as the adapter, so a caller that synchronizes on the same list
        // object cannot change it while the placeholder is moved.
        synchronized (messages) {
            try {
                // Only when the adapter was created with refreshMsg true; otherwise this method
                // never adds a tips row.
                if (loading) {
                    // A placeholder is an empty QfMessage with the meet_tips ext set.
                    // getItemViewType checks that ext before anything else and maps it to the tips
                    // row.
                    QfMessage message = new QfMessage();
                    message.putExt("meet_tips", "tips");
                    // Finding an older placeholder relies on QfMessage equality matching it to
                    // this fresh instance.
                    if (messages.contains(message)) {
                        messages.remove(message);
                    }
                    // If the list is now shorter than initialCount, for example after deletions,
                    // add throws IndexOutOfBoundsException. The catch below prints it, and no
                    // placeholder is added.
                    messages.add(initialCount, message);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resets every registered text selection and keeps the helpers registered. Menus, copies and
     * quotes call this first so no selection handles stay on screen. An exception from one reset
     * is printed and stops the resets still to come.
     */
    public void notifyCopyCallbacks() {
        try {
            // The two checks are equivalent; an empty list skips the loop.
            if (!copyCallbacks.isEmpty() && copyCallbacks.size() > 0) {
                for (FreeCopyHelper copyCallback : copyCallbacks) {
                    copyCallback.reset();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no ChatEventListener has been set.
     */
    private void notifyStringListener(String type) {
        if (listener != null) {
            listener.onResult(type);
        }
    }

    /**
     * Thin wrapper over updateSendStatusViews; either view may be null, and a null one is skipped.
     */
    public final void bindTextViews(@Nullable TextView statusView, @Nullable TextView statusView2, QfMessage message) {
        updateSendStatusViews(statusView, statusView2, message);
    }


    /**
     * chat_type 1 hides the name, and every other chat_type shows from_nickname. A null message
     * leaves the view as it was, which on a recycled holder is the previous row's state.
     */
    public final void bindNickname(QfMessage message, TextView usernameView) {
        if (message != null && message.getChat_type() == 1) {
            usernameView.setVisibility(View.GONE);
        } else if (message != null) {
            usernameView.setVisibility(View.VISIBLE);
            usernameView.setText(message.getStringExt("from_nickname"));
        }
    }


    public boolean hasTargetUrl() {
        if (targetUrl != null) {
            return true;
        }
        return false;
    }


    /**
     * Marks a received message read through ChatMessageManager, but only in chat_type 1 and only
     * when its status is not already 2. onBindViewHolder calls this after binding each received
     * row, so it runs again on every re-bind until the status check stops it.
     */
    public final void markMessageRead(QfMessage message) {
        if (message == null || message.getStatus() == 2
                || message.getChat_type() != 1) {
            return;
        }
        ChatMessageManager.instance.markRead(message);
    }

    /**
     * True when the app setting's mode is 1.
     */
    public final boolean isOptionEnabled() {
        return AppSettings.getInstance().getMode() == 1;
    }


    /**
     * Binds a received classify card from the classify_info ext: content text, an image (or a
     * local placeholder when the image is empty), and a tap that opens classify_info_direct. Each
     * JSON key is optional and defaults to an empty string. A JSONException skips only the card
     * fields; the long-press menu below is still set.
     */
    public final void bindClassifyReceived(final RecyclerView.ViewHolder holder,
                                      int postion,
                                      final QfMessage message
    ) {
        try {
            final ClassifyReceivedViewHolder classifyHolder = (ClassifyReceivedViewHolder) holder;
            setTimestamp(classifyHolder.timestamp, postion);
            // loadAvatar also wires the avatar's tap and long-press.
            loadAvatar(message, classifyHolder.userHead);
            JSONObject jsonObject = null;
            try {
                if (message.containsKey("classify_info")) {
                    jsonObject = message.getJsonObjectExt("classify_info");
                }
                if (jsonObject != null) {
                    String image = "";
                    String desc = "";
                    String url = "";
                    if (jsonObject.has("classify_info_content")) {
                        desc = jsonObject.getString("classify_info_content");
                    }
                    if (jsonObject.has("classify_info_image")) {
                        image = jsonObject.getString("classify_info_image");
                    }
                    if (jsonObject.has("classify_info_direct")) {
                        url = jsonObject.getString("classify_info_direct");
                    }
                    final String finalUrl = url;
                    classifyHolder.content.setText(desc);
                    // An empty image string loads the local no-image drawable, so a recycled card
                    // never keeps the previous row's picture.
                    if (!TextUtils.isEmpty(image)) {
                        ImageLoader.ImageLoaderHolder.display(classifyHolder.classifyImage, image,
                                DisplayOptions.ImageOptionsBuilder.builder().placeholder(
                                        R.color.color_c3c3c3).
                                error(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.ImageLoaderHolder.display(classifyHolder.classifyImage, R.mipmap.bg_classify_noimage,
                                DisplayOptions.ImageOptionsBuilder.builder().placeholder(
                                        R.color.color_c3c3c3).
                                        error(R.color.color_c3c3c3).build());
                    }
                    // An empty classify_info_direct still installs a listener, which then hands an
                    // empty URL to ChannelUtils.
                    classifyHolder.classifyLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ChannelUtils.openUrl(getAppContext(), finalUrl, false);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Menu type 1, the received side, with quote and delete. Received rows get no recall
            // item.
            classifyHolder.classifyLayout.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View arg0) {
                    ChatLongClickPopupWindow.create(getAppContext())
                            .setType(1)
                            .addItem(new QuoteMenuItem(message))
                            .addItem(new DeleteMenuItem(message))
                            .show(classifyHolder.classifyLayout);
                    return true;
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Sent counterpart of bindClassifyReceived. It reads the same classify_info fields, and also
     * sets the current user's avatar, the read labels, and the send spinner or retry icon for this
     * position.
     */
    public final void bindClassifySent(
            final RecyclerView.ViewHolder holder,
            int position,
            final QfMessage message
    ) {
        try {
            final ClassifySentViewHolder classifyHolder = (ClassifySentViewHolder) holder;
            setTimestamp(classifyHolder.timestamp, position);
            bindAvatar(classifyHolder.userHead);//绑定头像
            // statusText is the same view as ack, so this passes the ack and delivered labels in
            // the order updateSendStatusViews expects.
            bindTextViews(classifyHolder.statusText, classifyHolder.delivered, message);
            // Needs a position that is valid in messages2, because updateSendProgress reads the
            // message again by index.
            bindProgressIndicator(position, classifyHolder.progressBar, classifyHolder.statusIcon);
            JSONObject jsonObject = null;
            try {
                if (message.containsKey("classify_info")) {
                    jsonObject = message.getJsonObjectExt("classify_info");
                }
                if (jsonObject != null) {
                    String image = "";
                    String desc = "";
                    String url = "";
                    if (jsonObject.has("classify_info_content")) {
                        desc = jsonObject.getString("classify_info_content");
                    }
                    if (jsonObject.has("classify_info_image")) {
                        image = jsonObject.getString("classify_info_image");
                    }
                    if (jsonObject.has("classify_info_direct")) {
                        url = jsonObject.getString("classify_info_direct");
                    }
                    final String finalUrl = url;
                    classifyHolder.content.setText(desc);
                    if (!TextUtils.isEmpty(image)) {
                        ImageLoader.ImageLoaderHolder.display(classifyHolder.classifyImage, image,
                                DisplayOptions.ImageOptionsBuilder.builder().error(
                                        R.color.color_c3c3c3).
                                        placeholder(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.ImageLoaderHolder.display(classifyHolder.classifyImage, R.mipmap.bg_classify_noimage,
                                DisplayOptions.ImageOptionsBuilder.builder().error(
                                        R.color.color_c3c3c3).
                                        placeholder(R.color.color_c3c3c3).build());
                    }
                    classifyHolder.classifyLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ChannelUtils.openUrl(getAppContext(), finalUrl, false);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


            // Replaces the tap set by bindAvatar with the same action: opening the current user's
            // home page.
            classifyHolder.userHead.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", "" + UserManager.getInstance().getUid());
                    getAppContext().startActivity(intent);
                }
            });
            // Menu type 2, the sent side, adds recall to quote and delete.
            classifyHolder.classifyLayout.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View arg0) {
                    ChatLongClickPopupWindow.create(getAppContext())
                            .setType(2)
                            .addItem(new QuoteMenuItem(message))
                            .addItem(new DeleteMenuItem(message))
                            .addItem(new RecallMenuItem(message))
                            .show(classifyHolder.classifyLayout);
                    return true;
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Binds a received gift card from the card ext: icon, title, desc, right-hand value, an
     * optional bottom line and a detail URL. A card ext that cannot be read stops the binding at
     * its first use, and the outer catch only prints the error.
     */
    public final void bindReceivedGift(
            final RecyclerView.ViewHolder holder,
            int position,
            final QfMessage message
    ) {
        String name = "";
        String image = "";
        String star = "";
        int type = 0;
        String value = "";
        String jifenValue = "";
        String detailUrl = "";

        try {
            final ReceivedGiftViewHolder giftHolder = (ReceivedGiftViewHolder) holder;

            setTimestamp(giftHolder.timestamp, position);
            loadAvatar(message, giftHolder.userHead);
            // Fields after the first one that fails to parse keep their defaults
            try {
                JSONObject extObject = message.getJsonObjectExt("card");
                if (extObject.has("icon")) {
                    image = extObject.getString("icon");
                }

                if (extObject.has("title")) {
                    name = extObject.getString("title");
                }

                if (extObject.has("desc")) {
                    star = extObject.getString("desc");
                }

                if (extObject.has("right")) {
                    value = extObject.getString("right");
                }

                if (extObject.has("bottom")) {
                    jifenValue = extObject.getString("bottom");
                }

                if (extObject.has("url")) {
                    detailUrl = extObject.getString("url");
                }

                if (extObject.has("type")) {
                    type = extObject.getInt("type");
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
            ImageLoader.ImageLoaderHolder.display(giftHolder.receivePicture, image,
                    DisplayOptions.ImageOptionsBuilder.builder().placeholder(
                            R.color.color_c3c3c3).
                            error(R.color.color_c3c3c3).build());
            giftHolder.giftNameText.setText(name);
            giftHolder.giftHotText.setText(star);
            giftHolder.giftValueText.setText(value);
            // The bottom line and its divider show only when bottom is non-empty. Both are hidden
            // otherwise, so a recycled holder does not keep them.
            if (!TextUtils.isEmpty(jifenValue)) {
                giftHolder.detailText.setVisibility(View.VISIBLE);
                giftHolder.detailText.setText(jifenValue);
                giftHolder.detailLine.setVisibility(View.VISIBLE);
            } else {
                giftHolder.detailText.setVisibility(View.GONE);
                giftHolder.detailLine.setVisibility(View.GONE);
            }

            final String finalDetailUrl = detailUrl;
            giftHolder.receivePictureLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChannelUtils.openUrl(getAppContext(), finalDetailUrl, false);
                }
            });

            // type 1 shows the buy layout, and its tap only resets text selections through
            // notifyCopyCallbacks. Any other type hides the layout.
            if (type == 1) {
                giftHolder.buyGiftLayout.setVisibility(View.VISIBLE);
                giftHolder.buyGiftText.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ChatActivityAdapter.notifyCopyCallbacks(ChatActivityAdapter.this);
                    }
                });
            } else {
                giftHolder.buyGiftLayout.setVisibility(View.GONE);
            }

            // Received gift cards offer delete only.
            giftHolder.receivePictureLayout.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View arg0) {
                    ChatLongClickPopupWindow.create(getAppContext())
                            .setType(1)
                            .addItem(new DeleteMenuItem(message))
                            .show(giftHolder.receivePictureLayout);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 图片预览
     */
    public final void openImagePreview(String url, QfMessage message) {
        // 打开预览界面
            int failCurrentPosition = 0;
            // Opens the gallery built by the last reload, not the url passed in. Every entry in
            // failedIds becomes a preview item, and the viewer starts at this message's image
            // position. Nothing opens when the gallery is empty or the position is negative.
            // Example: with failedIds [a, b, c], a tap on the second picture opens the viewer at
            // b.
            if (failedIds.size() > 0) {
                failCurrentPosition = message.getImagePosition();
                if (failCurrentPosition < 0) {
                    return;
                }
                List<PhotoPreviewEntity> previewEntityList = new ArrayList<>();
                for (int i = 0; i < failedIds.size(); i++) {
                    PhotoPreviewEntity photoPreviewEntity = new PhotoPreviewEntity();
                    photoPreviewEntity.src = failedIds.get(i);
                    previewEntityList.add(photoPreviewEntity);
                }
                if (previewEntityList.size() > 0) {
                    PhotoSeeAndSaveChatActivity.navToActivity(appContext, previewEntityList, failCurrentPosition, true);
                }
            }
    }



    /**
     * Sent gift card. It binds the same card fields as bindReceivedGift, plus the current user's
     * avatar and the send spinner or retry icon. No read labels are bound on this row.
     */
    public final void bindSentGift(
            final RecyclerView.ViewHolder holder,
            int position,
            final QfMessage message
    ) {
        String name = "";
        String image = "";
        String star = "";
        String value = "";
        String jifenValue = "";
        String detailUrl = "";
        try {
            final SentGiftViewHolder giftHolder = (SentGiftViewHolder) holder;
            setTimestamp(giftHolder.timestamp, position);
            bindAvatar(giftHolder.userHead);//绑定头像
            bindProgressIndicator(position, giftHolder.sendingProgress, giftHolder.statusImage);
            // Fields after the first one that fails to parse keep their defaults
            try {
                JSONObject extObject = message.getJsonObjectExt("card");
                if (extObject.has("icon")) {
                    image = extObject.getString("icon");
                }

                if (extObject.has("title")) {
                    name = extObject.getString("title");
                }

                if (extObject.has("desc")) {
                    star = extObject.getString("desc");
                }

                if (extObject.has("right")) {
                    value = extObject.getString("right");
                }

                if (extObject.has("bottom")) {
                    jifenValue = extObject.getString("bottom");
                }

                if (extObject.has("url")) {
                    detailUrl = extObject.getString("url");
                }

                if (extObject.has("type")) {
                    extObject.getInt("type");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ImageLoader.ImageLoaderHolder.display(giftHolder.sendPictureImage, image,
                    DisplayOptions.ImageOptionsBuilder.builder().error(
                            R.color.color_c3c3c3).
                            placeholder(R.color.color_c3c3c3).build());
            giftHolder.giftNameText.setText(name);
            giftHolder.giftHotText.setText(star);
            giftHolder.giftValueText.setText(value);
            if (!TextUtils.isEmpty(jifenValue)) {
                giftHolder.sendMoreText.setVisibility(View.VISIBLE);
                giftHolder.detailLine.setVisibility(View.VISIBLE);
                giftHolder.sendMoreText.setText(jifenValue);
            } else {
                giftHolder.sendMoreText.setVisibility(View.GONE);
                giftHolder.detailLine.setVisibility(View.GONE);
            }

            final String finalDetailUrl = detailUrl;
            giftHolder.sentPictureLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChannelUtils.openUrl(getAppContext(), finalDetailUrl, false);
                }
            });
            // Sent gift cards offer delete and recall, without quote.
            giftHolder.sentPictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View arg0) {
                    ChatLongClickPopupWindow.create(getAppContext())
                            .setType(2)
                            .addItem(new DeleteMenuItem(message))
                            .addItem(new RecallMenuItem(message))
                            .show(giftHolder.sentPictureLayout);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds a received greeting from the sayHi ext. The holder cast sits outside the try, so a
     * holder of another class throws out of onBindViewHolder instead of being printed. age,
     * distance, height, image and msg are read with getString, so a missing key throws and skips
     * the rest of the binding. The picture and listeners then stay as the holder last had them.
     */
    public final void bindSayHi(
            final RecyclerView.ViewHolder holder,
            int position,
            final QfMessage message
    ) {
        final PictureReceivedViewHolder viewHolder = (PictureReceivedViewHolder) holder;
        try {
            setTimestamp(viewHolder.timestamp, position);
            loadAvatar(message, viewHolder.userHead);


            // A null sayHi object leaves the text and picture empty; only a present object is
            // read.
            JSONObject jsonObject = message.getJsonObjectExt("sayHi");
            message.getStringExt("from_nickname");
            String msg = "";
            String image = "";
            String redirect_url = "";
            if (jsonObject != null) {
                jsonObject.getString("age");
                jsonObject.getString("distance");
                jsonObject.getString("height");
                image = jsonObject.getString("image");
                msg = jsonObject.getString("msg");
                if (jsonObject.has("redirect_url")) {
                    redirect_url = jsonObject.getString("redirect_url");
                }
                if (image == null) {
                    image = "";
                }

                if (msg == null) {
                    msg = "";
                }

            }


            // The picture URL goes through ImageUrlHelper.buildUrl first. The placeholder is
            // transparent, and a failed load shows the friend-failure icon.
            ImageLoader.ImageLoaderHolder.display(viewHolder.picture,
                    ImageUrlHelper.buildUrl(image),
                    DisplayOptions.ImageOptionsBuilder.builder().placeholderDrawable(transparentDrawable).error(R.mipmap.icon_pai_friend_failure).build());
            final String redirect = redirect_url;
            viewHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        // Without a redirect_url the tap opens the other user's home page with
                        // enter_type enter_jiayou; with one, it opens that link.
                        if (StringUtil.isEmpty(redirect)) {
                            Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                            intent.putExtra("uid", ChatActivityAdapter.getOwnerId(ChatActivityAdapter.this));
                            intent.putExtra("enter_type", "enter_jiayou");
                            getAppContext().startActivity(intent);
                        } else {
                            ChannelUtils.openUrl(getAppContext(), redirect, false);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

            viewHolder.userHead.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", "" + ChatActivityAdapter.getOwnerId(ChatActivityAdapter.this));
                    getAppContext().startActivity(intent);
                }
            });

            viewHolder.progressBar.setTag(position);
            viewHolder.content.setText(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Long-press menu item labelled "撤回". It recalls the message when the conversation type is 1,
     * recalls it through the group API otherwise, and does nothing without a conversation.
     */
    public class RecallMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage message;

        public RecallMenuItem(QfMessage message) {
            this.message = message;
        }

        @Override
        @NonNull
        public String getText() {
            return "撤回";
        }

        @Override
        @NonNull
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Conversation type 1 recalls through ChatMessageManager. The popup built in
                    // showMessageMenu recalls the same type through QfImCore.recallChatMessage
                    // instead.
                    if (ChatActivityAdapter.getConversation(ChatActivityAdapter.this) != null) {
                        if (ChatActivityAdapter.getConversation(ChatActivityAdapter.this).getType() == 1) {
                            ChatMessageManager.instance.recall(message);
                        } else {
                            QfImCore.INSTANCE.recallGroupMessage(message);
                        }
                    }
                }
            };
        }
    }

    /**
     * Long-press menu item for quoting. It resets text selections, then hands the message to the
     * OnMessageListener's onQuote when a listener is set.
     */
    public class QuoteMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage message;

        public QuoteMenuItem(QfMessage message) {
            this.message = message;
        }

        @Override
        @NonNull
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ChatActivityAdapter.this.prepareQuote();
                    if (ChatActivityAdapter.getQuoteListener(ChatActivityAdapter.this) != null) {
                        ChatActivityAdapter.getQuoteListener(ChatActivityAdapter.this).onQuote(message);
                    }
                }
            };
        }

        @Override
        @NonNull
        public String getText() {
            return "引用";
        }
    }

    /**
     * Received classify card row (row_recv_classify_item), view type 33, bound by
     * bindClassifyReceived.
     */
    public static class ClassifyReceivedViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public ImageView classifyImage;
        public TextView content;
        public LinearLayout classifyLayout;

        public ClassifyReceivedViewHolder(View v) {
            super(v);
            timestamp = (TextView) v.findViewById(R.id.timestamp);
            userHead = (ImageView) v.findViewById(R.id.iv_userhead);
            classifyImage = (ImageView) v.findViewById(R.id.sdv_classify);
            content = (TextView) v.findViewById(R.id.tv_content);
            classifyLayout = (LinearLayout) v.findViewById(R.id.row_recv_classify);
        }
    }

    /**
     * Group hint row (row_group_hint), view type 22. bindGroupNotice shows the message content in
     * it as plain text.
     */
    public static class GroupHintViewHolder extends RecyclerView.ViewHolder {

        public TextView groupNoticeText;
        public TextView timeText;

        public GroupHintViewHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.timestamp);
            groupNoticeText = (TextView) itemView.findViewById(R.id.tv_group_notice);
        }
    }

    /**
     * Binds the sent greeting row. onCreateViewHolder builds a PictureSentViewHolder for it, which
     * extends SayHiHolder, so both casts here succeed. A holder of any other class throws before
     * the try.
     */
    public final void bindSentPicture(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        SayHiHolder sayHiHolder = (SayHiHolder) holder;
        try {
            setTimestamp(sayHiHolder.timeText, position);
            // The spinner and read labels are set first, so they are set even when the sayHi JSON
            // below is malformed.
            bindProgressIndicator(position, sayHiHolder.progressBar, sayHiHolder.statusImage);
            bindTextViews(sayHiHolder.ackText, sayHiHolder.deliveredText, message);
            JSONObject jsonObject = message.getJsonObjectExt("sayHi");
            String image;
            String redirectUrl;
            String msg = "";
            if (jsonObject != null) {
                // these keys are required; a missing one throws and the binding stops
                jsonObject.getString("age");
                // The same required keys as the received greeting. A missing one throws, the catch
                // prints it, and the avatar, picture, text and listeners are left unset.
                jsonObject.getString("distance");
                jsonObject.getString("height");
                image = jsonObject.getString("image");
                msg = jsonObject.getString("msg");
                redirectUrl = jsonObject.has("redirect_url") ? jsonObject.getString("redirect_url") : "";
                if (image == null) {
                    image = "";
                }
            } else {
                redirectUrl = "";
                image = "";
            }
            // selfAvatar is the constructor's avatarUrl: the current user's picture. The listener
            // further down sets the avatar's tap, because bindAvatar is not called for this row.
            ImageLoader.INSTANCE.displayAvatar(sayHiHolder.avatarImage, Uri.parse("" + selfAvatar));
            ImageLoaderHolder.INSTANCE.loadUrl(sayHiHolder.pictureImage, UrlUtils.formatUrl(image),
                    ImageOptionsBuilder.Companion.builder().placeholder(transparentDrawable)
                            .error(R.mipmap.icon_pai_friend_failure).build());
            ((PictureSentViewHolder) sayHiHolder).content.setText(msg);
            final String finalRedirectUrl = redirectUrl;
            sayHiHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Same redirect rule as the received greeting, but the fallback opens the
                        // current user's own home page, with the uid from UserDataUtils.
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
     * Shows a group hint's content. View type 22 covers group rows with no from_uid and group rows
     * with group_notice 1.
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

    /**
     * Posts a reload only when none is already queued, so many calls before the handler runs
     * collapse into one notifyDataSetChanged.
     */
    public void notifyRefresh() {
        if (uiHandler.hasMessages(0)) {
            return;
        }
        Message message = uiHandler.obtainMessage(0);
        uiHandler.sendMessage(message);
    }

    /**
     * Queues a reload, then a scroll to position. Messages posted from one thread without a delay
     * are handled in posting order, so the scroll runs after the rows are rebuilt. Unlike
     * notifyRefresh, this does not skip a reload that is already queued.
     */
    public void refreshAndScroll(int position) {
        uiHandler.sendMessage(uiHandler.obtainMessage(0));
        Message message = uiHandler.obtainMessage(2);
        message.arg1 = position;
        uiHandler.sendMessage(message);
    }

    /**
     * Debounces. Any queued reload and bottom scroll are dropped and a new pair is posted 50 ms
     * out. A burst of calls less than 50 ms apart therefore ends in one reload and one scroll, 50
     * ms after the last call.
     */
    public void refreshDelayed() {
        uiHandler.removeMessages(0);
        uiHandler.removeMessages(1);
        uiHandler.sendEmptyMessageDelayed(0, 50L);
        uiHandler.sendEmptyMessageDelayed(1, 50L);
    }

    /**
     * Removes the tips placeholder from messages2 by equality, without notifying; the next reload
     * or notify shows the change. Does nothing unless meetTipsEnabled is true.
     */
    public void removeMeetTips() {
        if (!meetTipsEnabled) {
            return;
        }
        QfMessage message = new QfMessage();
        message.putExt("meet_tips", "tips");
        List<QfMessage> messages = messages2;
        if (messages != null && messages.contains(message)) {
            messages2.remove(message);
        }
    }

    public final void resendMessage(QfMessage message, int position) {
        // Status 1 is set before sending. If the row is bound before the send callback arrives,
        // updateSendProgress therefore shows the spinner instead of the retry icon.
        message.setSend_status(1);
        // Types 1 to 5 each go to their ImManager send method with the conversation's type and the
        // shared callback. Any other type gets no send call, but its status has already changed.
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
        // The resent row's position becomes the scroll target, so it stays in view after the
        // reload.
        refreshAndScroll(position);
    }

    /**
     * Binds the local classify preview from the classify_temp ext: content text, an image with a
     * no-image fallback, and a send button. setTimestamp sits outside the try, so a bad position
     * throws out of onBindViewHolder.
     */
    public final void bindClassify(RecyclerView.ViewHolder holder, int position, QfMessage item) {
        ClassifyHolder classifyHolder = (ClassifyHolder) holder;
        setTimestamp(classifyHolder.timestamp, position);
        try {
            JSONObject jsonObject = null;
            if (item.containsKey("classify_temp")) {
                jsonObject = item.getJsonObjectExt("classify_temp");
            }
            if (jsonObject != null) {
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
                // The no-image drawable serves as both placeholder and error image, and the
                // picture is centre-cropped.
                ImageLoaderHolder.INSTANCE.loadUrl(classifyHolder.image, classifyInfoImage, ImageOptionsBuilder.Companion.placeholder(R.mipmap.bg_classify_noimage).error(R.mipmap.bg_classify_noimage).centerCrop().build());

                classifyHolder.sendButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The send button posts a SendClassifyEvent on the app bus. Taps that
                        // ClickUtils counts as too fast are ignored.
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

    /**
     * Binds a sent picture. If the local file still exists, its bounds are read from disk and it
     * loads from a file Uri. Otherwise the cover is fetched from the network using the size stored
     * in the message. Both paths then get preview, long-press and send progress.
     */
    public final void bindSendImage(final RecyclerView.ViewHolder holder, final int position, final QfMessage item) {

        try {
            final SendImageHolder sendImageHolder = (SendImageHolder) holder;
            setTimestamp(sendImageHolder.timeText, position);
            bindAvatar(sendImageHolder.headImage);

            bindTextViews(sendImageHolder.ackText, sendImageHolder.deliveredText, item);
            QfImageMessageContent imgb = (QfImageMessageContent) item.getContentObject();

            final String localPath = imgb.getLocal_path();

            ImageSize imgSize1;
            // The local branch wins whenever localPath names an existing file, so a picture still
            // on this device shows without a download.
            if (localPath != null && new File(localPath).exists()) {
                LogUtils.e("图片", "文件存在");
                BitmapFactory.Options options = new BitmapFactory.Options();//获取图片尺寸
                // inJustDecodeBounds makes decodeFile read only the header: outWidth and outHeight
                // are filled and no bitmap is allocated.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(localPath, options);

                imgSize1 = new ImageSize();
                imgSize1.width = Float.valueOf(options.outWidth);
                imgSize1.height = Float.valueOf(options.outHeight);

                LogUtils.e("bitmap", "bitmapWidth==>" + imgSize1.width);
                LogUtils.e("bitmap", "bitmapHeight==>" + imgSize1.height);
                // A file the decoder cannot read reports non-positive sizes. The bubble then gets
                // a fixed 200 × 200 px instead of going through resizeImageSize.
                if(options.outWidth > 0 && options.outHeight > 0){
                    imgSize1 = fitImageSize(imgSize1);
                }else{
                    imgSize1.width = 200;
                    imgSize1.height = 200;
                }

                // Sent pictures line up on the right of their container.
                sendImageHolder.pictureLayout.setGravity(Gravity.RIGHT);

                // 重新计算控件布局
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams((int) imgSize1.width, (int) imgSize1.height);//需要设置宽高
                // The fitted size is applied as layout params before the load starts, so the
                // bubble has its final size while the picture loads.
                sendImageHolder.sendPictureImage.setLayoutParams(linearParams);
                Uri uri = ChatPictureUtil.getUri(appContext, localPath);
                ImageLoaderHolder.INSTANCE.loadUri(sendImageHolder.sendPictureImage, uri, ImageOptionsBuilder.Companion.builder().error(R.color.color_c3c3c3).radius(3).placeholder(cornerBackground).build());

                // The tap previews through failedIds. localPath is passed along, but the gallery
                // uses the sources collected at the last reload.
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
                // The bubble prefers the cover; the full URL is used when no cover is stored. The
                // tap always previews through the gallery.
                final String thumbPath = imgb.getCover();
                String cover;
                if (StringUtil.isEmpty(thumbPath)) {
                    cover = largeImagePath;
                } else {
                    cover = thumbPath;
                }
                float thumbWidth = imgb.getWidth();
                float thumbHeight = imgb.getHeight();
                ImageSize imgSize = new ImageSize();
                imgSize.width = thumbWidth;
                imgSize.height = thumbHeight;
                // fitImageSize changes imgSize in place, so ignoring its return value still leaves
                // the fitted size in imgSize.
                fitImageSize(imgSize);


                // 更新布局参数
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams((int) imgSize.width, (int) imgSize.height);
                sendImageHolder.sendPictureImage.setLayoutParams(linearParams);

                // Loaded with Glide directly, centre-cropped and rounded to 3 dp, with
                // cornerBackground as the placeholder.
                Glide.with(sendImageHolder.sendPictureImage)
                        .load(Uri.parse(cover))
                        .placeholder(this.cornerBackground)
                        .error(R.color.color_c3c3c3)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Re-applies the read labels once the picture arrives. Returning
                                // false lets Glide set the drawable itself.
                                bindTextViewsFor(ChatActivityAdapter.this, sendImageHolder.ackText, sendImageHolder.deliveredText, item);
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(appContext, 3.0F))))
                        .into(sendImageHolder.sendPictureImage);
                sendImageHolder.sendPictureImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showBigImage(ChatActivityAdapter.this, largeImagePath, item);
                    }
                });
            }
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
            // The spinner or retry icon is set first. Then, for status 1 (the value resendMessage
            // sets before sending), the percentage label shows from 0%.
            bindProgressIndicator(position, sendImageHolder.progressBar, sendImageHolder.statusImage);
            if (item.getSend_status() == 1) {
                sendImageHolder.percentageText.setVisibility(View.VISIBLE);
                sendImageHolder.percentageText.setText("0%");
                // Registers a listener on the message itself, and each callback switches to the UI
                // thread before touching the views. Errors hide the spinner and percentage and
                // show the status icon; success hides both and shows nothing else.
                item.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                    @Override
                    public void onError(int code, String error) {

                        getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sendImageHolder.progressBar.setVisibility(View.GONE);
                                sendImageHolder.percentageText.setVisibility(View.GONE);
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
                // Other statuses hide the percentage, so a recycled holder does not keep an old
                // value.
                sendImageHolder.percentageText.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Received picture row (row_received_picture), used for received image messages (view type 3)
     * and for showType 200 image pushes (view type 36).
     */
    public static class ReceivePictureHolder extends RecyclerView.ViewHolder {
        public ImageView pictureView;
        public ImageView avatarView;
        public ProgressBar progressBar;
        public TextView percentText;
        public TextView nameText;
        public TextView timeText;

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
        // The cast is outside the try, so a holder of another class throws out of
        // onBindViewHolder.
        final ReceivePictureHolder receiveHolder = (ReceivePictureHolder) holder;
        try {
            setTimestamp(receiveHolder.timeText, position);
            loadAvatar(message, receiveHolder.avatarView);
            bindNickname(message, receiveHolder.nameText);
            receiveHolder.progressBar.setTag(position);
            String largeImagePath = "";
            String thumbPath = "";
            String cover = "";
            float thumbWidth = 0;
            float thumbHeight = 0;
            // View type 3 reads QfImageMessageContent and prefers its cover for the bubble. View
            // type 36 reads a ServicePushImageEntity from the showData ext and uses its icon as
            // both the bubble image and the full picture.
            if (getItemViewType(position) == MESSAGE_TYPE_3) {
                QfImageMessageContent picContent = (QfImageMessageContent) message.getContentObject();
                thumbWidth = picContent.getWidth();
                thumbHeight = picContent.getHeight();
                largeImagePath = picContent.getUrl();
                thumbPath = picContent.getCover();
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
                largeImagePath = pushImageEntity.getIcon();
                thumbPath = pushImageEntity.getIcon();
                cover = thumbPath;
            }
            // The stored size is fitted the same way as a sent picture's; a push without sizes
            // shows as a baseSize square.
            ImageSize imageSize = new ImageSize();
            imageSize.width = thumbWidth;
            imageSize.height = thumbHeight;
            imageSize = fitImageSize(imageSize);

            // 更新布局参数
            RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams((int) imageSize.width, (int) imageSize.height);
            // RelativeLayout params, because the received layout places the picture inside a
            // RelativeLayout.
            receiveHolder.pictureView.setLayoutParams(relativeParams);
            // Appending an empty string turns a null cover into the text null instead of throwing.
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
                    // Paths containing bigface count as big emoticons and open the preview. Any
                    // other picture gets save, quote and delete.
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

    /**
     * Menu item that saves the picture at content through ImageSaveUtil.
     */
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

    /**
     * Binds a keyword-reply push (showType 300). showData is parsed as an array of
     * KeyWordReplyEntity and handed to the nested list. There is no try here, so a parse error
     * reaches onBindViewHolder, and a null or empty array leaves the nested adapter's previous
     * data.
     */
    public final void bindKeywordReply(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        KeywordReplyView keywordReplyView = (KeywordReplyView) holder;
        String jsonString = message.getStringExt("showData");
        List<KeyWordReplyEntity> results = JSON.parseArray(jsonString, KeyWordReplyEntity.class);
        setTimestamp(keywordReplyView.timeText, position);
        loadAvatar(message, keywordReplyView.avatar);
        bindNickname(message, keywordReplyView.nameText);
        if (results != null && results.size() > 0) {
            keywordReplyView.keywordAdapter.setData(results);
            // Item taps pass the tapped text on to the ChatEventListener.
            keywordReplyView.keywordAdapter.setOnItemClickListener(info -> {
                notifyStringListener(info);
            });
        }
    }

    /**
     * Takes the id of the playing voice message. Voice rows compare against it the next time they
     * are bound.
     */
    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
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

    /**
     * Changes where later avatar taps go. Bound rows read the value at tap time, so no rebind is
     * needed.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Attaches a FreeCopy selection helper to a bubble's TextView on every bind. A long press
     * registers the helper in the shared copyCallbacks list, and each selection change stores its
     * text in copyText. Showing the custom popup builds the copy, quote and delete menu, with
     * recall added when isSend is true. Errors while building are printed.
     */
    public void showTextSelectionMenu(QfMessage qfChatMessage, TextView tvMessage, int position, boolean isSend) {
        try {
            // Select-all is off, so the user drags the handles; the magnifier is off and the popup
            // style and colours are fixed here.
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
                            // A reset clears the whole shared list, not just this helper.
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

                            // Registers this helper so notifyCopyCallbacks can reset it later.
                            getCopyCallbacks().add(freeCopy);
                        }

                        @Override
                        public void onClick(@Nullable View v, @Nullable String content) {
                            LogUtils.debug("====", "onClick--" + getCopyCallbacks().size());
                        }

                        @Override
                        public void onSelectText(@Nullable String content) {
                            // Only stores the selection; copying happens when the copy item is
                            // tapped.
                            ChatActivityAdapter.setCopyText(ChatActivityAdapter.this, "" + content);
                        }

                        @Override
                        public void onShowCustomPop() {
                            // Menu type 1 for received bubbles, 2 for sent ones.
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

    /**
     * Menu item that copies the stored selection through copyText and copyTextToClipboard.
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

    /**
     * Tap handler for location bubbles. It ignores fast repeat taps, then opens the map picker at
     * the stored coordinates and address. The picker's result callback does nothing.
     */
    public class LocationClickListener implements View.OnClickListener {
        public LatLng latLng;
        public String address;

        public LocationClickListener(LatLng latLng, String address) {
            this.latLng = latLng;
            this.address = address;
        }

        @Override
        public void onClick(View v) {
            if (ClickUtils.isFastClick()) {
                return;
            }
            // Latitude and longitude are passed as decimal strings built by concatenation.
            MapAddressPicker.openMap(getAppContext(), latLng.latitude + "", latLng.longitude + "", address, true, "聊天发送位置信息", new DataCallback<MapAddressResultData>() {
                @Override
                public void getData(MapAddressResultData mapAddressResultData) {

                }
            });
        }
    }

    /**
     * Received location row (row_received_location), view type 5, bound by bindLocationReceived.
     */
    public static class LocationReceiveViewHolder extends RecyclerView.ViewHolder {

        public ImageView userHead;
        public TextView location;
        public RelativeLayout locationLayout;
        public TextView timestamp;
        public TextView receiveName;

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
     * Binds the sent encounter card from the encounter ext. age, distance and height are read with
     * getString, so a missing key throws and the catch skips the rest of the binding. The read
     * labels and spinner set above are kept.
     */
    public final void bindEncounterSent(RecyclerView.ViewHolder mHolder, int position, QfMessage message) {
        try {
            PairSentViewHolder holder = ((PairSentViewHolder) mHolder);
            setTimestamp(holder.timestamp, position);
            bindTextViews(holder.ack, holder.delivered, message);

            bindProgressIndicator(position, holder.progressBar, holder.statusIcon);

            JSONObject jsonObject = message.getJsonObjectExt("encounter");
            String age = "";
            String height = "";
            String redirect_url = "";
            if (jsonObject != null) {
                age = jsonObject.getString("age");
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

            // The row avatar and this side's picture both show avatarUrl; the other side's picture
            // comes from the message's to_avatar ext.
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
            String finalRedirect_url = redirect_url;
            holder.sentPicLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (StringUtil.isEmpty(finalRedirect_url)) {
                            Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                            // With no redirect_url the card opens the chat partner's home page,
                            // using the uid ChatActivity holds in a static field.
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
            // An age of 0岁, or an empty age, hides the age and its divider. A recycled holder gets
            // both shown again when a real age arrives.
            if ("0岁".equals(age) || StringUtil.isEmpty(age)) {
                holder.age.setVisibility(View.GONE);
                holder.line.setVisibility(View.GONE);
            } else {
                holder.age.setVisibility(View.VISIBLE);
                holder.line.setVisibility(View.VISIBLE);
                holder.age.setText(age);
            }
            // chatId fills the bold name in the match sentence.
            holder.pairDesc.setText(Html.fromHtml("你和 <b><font>" + chatId + "</font></b> 互相喜欢了对方"));
            holder.height.setText(height);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Binds the received encounter card. The name and the other side's avatar start as chatId and
     * the message's from_avatar ext. from_nickname and from_avatar inside the encounter JSON
     * replace them when present.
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
            // The row avatar shows sessionKey, the other user's avatar, and its tap opens that
            // user's home page.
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
     * Sent location bubble: address text, tap to open the map, long-press with quote, delete and
     * recall, and send progress. There is no try, so a content object of another class throws out
     * of onBindViewHolder.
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

        // A new listener per bind carries this row's coordinates and address.
        holder.locationLayout.setOnClickListener(new LocationClickListener(loc, address));
        holder.locationLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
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
     * Sets a voice bubble's width from its length. Up to a length of 2 the width is 60 dp; from 3
     * to 60 it is 60 dp plus 2 dp per unit; above 60 it is fixed at 180 dp.
     */
    public final void setVoiceBubbleWidth(int length, RelativeLayout layout) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
        int width = DensityUtil.dp2px(appContext, 60.0F);
        // Example on a 2x screen: length 10 gives 120 + 10 × 4 = 160 px. Length 60 gives 120 + 240
        // = 360 px, the same as the 180 dp cap, so the cap continues the ramp without a jump.
        int stepWidth = DensityUtil.dp2px(appContext, 2.0F);
        // 基础宽度 60dp，超过 2 后按长度递增，超过 60 固定为 180dp
        if (length > 2) {
            if (length <= 60) {
                width += length * stepWidth;
            } else {
                width = DensityUtil.dp2px(appContext, 180.0F);
            }
        }
        // Changes the existing params object, then sets it back so a new layout pass is requested.
        layoutParams.width = width;
        layout.setLayoutParams(layoutParams);
    }


    /**
     * Received location bubble, like bindLocationSent but with the sender's avatar and name, no
     * send status and no recall item. There is no try here either.
     */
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

    /**
     * Binds a mixed push (showType 201) from the showData array. The first entry supplies the top
     * image and title, and any further entries go to the nested list. There is no try, so a null
     * or malformed array throws out of onBindViewHolder.
     */
    public final void bindServicePush(RecyclerView.ViewHolder mHolder, int position, QfMessage message) {
        MixedPushViewHolder holder = ((MixedPushViewHolder) mHolder);
        List<ServicePushMixedEntity> dataList = JSON.parseArray(message.getStringExt("showData"), ServicePushMixedEntity.class);

        setTimestamp(holder.timestamp, position);

        // Every entry is stamped with the message's service_message_id so its tap can report it.
        String service_message_id = message.getStringExt("service_message_id");
        for (ServicePushMixedEntity mixedEntity : dataList) {
            mixedEntity.setService_message_id(service_message_id);
        }

        // An empty array binds only the timestamp; the rest of the holder keeps its previous
        // state.
        if (dataList.size() > 0) {
            ServicePushMixedEntity innerEntity = dataList.get(0);

            ImageLoadManager.instance.loadImage(holder.topImage, innerEntity.getIcon(), DisplayOptions.Companion.newBuilder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).crossFade(true).build());
            holder.topImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap reports the entry id and the service message id to
                    // BuryPointManager, then opens the entry's link.
                    BuryPointManager.getInstance().toutiaoClick(innerEntity.getId(), "" + innerEntity.getService_message_id());
                    ChannelUtils.jump(getAppContext(), innerEntity.getDirect(), false);
                }
            });
            // With one entry, the title sits outside the image and the list is hidden. With
            // several, the title goes inside the image and the list shows entries 2 onward.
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
                // subList is a view of dataList, not a copy, so the nested adapter holds the same
                // entry objects.
                holder.getMixedAdapter().setData(dataList.subList(1,dataList.size()));
            }
        }
    }

    /**
     * Shows at most one of ack and delivered. Both are hidden (INVISIBLE, so they keep their
     * space) unless the show-read setting is 1, chat_type is 1 and the send status is 2. In that
     * case status 1 shows delivered, and any other status shows ack.
     */
    public final void updateSendStatusViews(TextView ack, TextView delivered, QfMessage message) {
        if (AppSettings.getInstance().getShowReadState() == 1 && message.getChat_type() == 1 && message.getSend_status() == 2) {
            // Example: setting 1, chat_type 1, send status 2 and status 0 give ack visible and
            // delivered invisible.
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
     * Reads the message again by position, so the position must index messages2. Only direction 1
     * messages are handled; for any other direction both views are left as they were.
     */
    public final void updateSendProgress(final int position, ProgressBar progressBar, ImageView statusIcon) {
        final QfMessage message = messages2.get(position);

        if (1 == message.getDirect())
        {
            switch (message.getSend_status()) {
                // Status 2 hides both the spinner and the status icon.
                case 2:
                    progressBar.setVisibility(View.GONE);
                    statusIcon.setVisibility(View.GONE);
                    break;
                // Status 3 shows the status icon, and its tap resends at once, without the prompt
                // that showResendDialog offers.
                case 3:
                    progressBar.setVisibility(View.GONE);
                    statusIcon.setVisibility(View.VISIBLE);
                    statusIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ChatActivityAdapter.sendMsgInBackground(ChatActivityAdapter.this, message, position);
                        }
                    });
                    break;

                // Status 1 and any unlisted status show the spinner and hide the icon.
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

    /**
     * System message row (row_hint_red_packet), view type 27, bound by bindSystemMessage.
     */
    public static class GroupNoticeViewHolder extends RecyclerView.ViewHolder {

        public TextView groupNoticeText;
        public TextView timestamp;

        public GroupNoticeViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            groupNoticeText = (TextView) itemView.findViewById(R.id.tv_group_notice);
        }
    }

    public Context getContext() {
        return appContext;
    }

    /**
     * Overload of setActionListener that stores a voice play listener rather than an
     * ActionListener.
     */
    public void setActionListener(VoicePlayClickListener listener) {
        actionListener2 = listener;
    }

    @Override
    public int getItemCount() {
        List<QfMessage> messages = this.messages2;
        // Returns 0 when the conversation gave back a null list at the last reload.
        return messages == null ? 0 : messages.size();
    }

    /**
     * Maps a message to its view type. Checks run in a fixed order and the first match wins. Every
     * value returned here needs a case in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        // A position outside messages2 throws. A null entry returns -1, which onCreateViewHolder
        // sends to its null default.
        QfMessage message = messages2.get(position);
        if (message == null) {
            return -1;
        }
        try {
            // The meet-tips placeholder is recognised before any type check.
            if (!StringUtil.isEmpty(message.getStringExt("meet_tips"))) {
                return 41;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Plain text, as MessageTypeUtil judges it, returns before any ext-based layout: 0 for
        // direction 0, 1 otherwise.
        if (MessageTypeUtil.isPlainTextMessage(message)) {
            if (message.getDirect() == 0) {
                return 0;
            }
            return 1;
        }
        // Media types map to fixed pairs, the direction-0 value first: type 2 to 3 or 2, type 3 to
        // 7 or 6, type 4 to 9 or 8, type 5 to 5 or 4. Type -1 is the recall tip.
        switch (message.getType()) {
            case -1:
                return 40;
            case 0:
                // Type 0 with sys_msg is a system row. Type 0 without it, and type 1, fall through
                // to the ext checks after the switch.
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
            // Any other type is drawn as plain text.
            default:
                if (message.getDirect() == 0) {
                    return 0;
                }
                return 1;
        }
        // Text messages: the ext fields decide the layout
        if (message.containsKey("sensitive_hint")) {
            // Order matters below. A message carrying several of these exts gets the first match's
            // layout, so red_packet wins over card and card over sayHi.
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
        // sayHi must also be non-empty, unlike the bare key checks around it.
        if (message.containsKey("sayHi") && !TextUtils.isEmpty(message.getStringExt("sayHi"))) {
            return message.getDirect() == 0 ? 20 : 21;
        }
        // encounter must parse to a non-empty JSON object; an empty object falls through to the
        // next check.
        if (message.containsKey("encounter") && message.getJsonObjectExt("encounter") != null
                && message.getJsonObjectExt("encounter").length() > 0) {
            return message.getDirect() == 0 ? 18 : 19;
        }
        // A system message that reached here as type 1 also gets the system row.
        if (message.containsKey("sys_msg")) {
            return 27;
        }
        // A group message with no from_uid is a group hint (22), decided before any showType is
        // read.
        if (message.getChat_type() == 2 && TextUtils.isEmpty(message.getStringExt("from_uid"))) {
            return 22;
        }
        // showType picks the push layouts: 100 gives 35 (text row), 101 gives 37 (template), 200
        // gives 36 (picture row), 201 gives 38 (mixed), 300 gives 39 (keyword reply). Any other
        // value falls through.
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
        // classify_info from direction 0 gets 33, the received row; any other direction gets 32,
        // the sent row.
        if (message.containsKey("classify_info")) {
            return message.getDirect() == 0 ? 33 : 32;
        }
        // shareType 5 gets the share-user card layouts, 30 or 31; any other share gets 28 or 29.
        if (message.containsKey("shareInfo")) {
            if (message.getFastJsonObjectExt("shareInfo").getInteger("shareType") == 5) {
                return message.getDirect() == 0 ? 30 : 31;
            }
            return message.getDirect() == 0 ? 28 : 29;
        }
        // Group notices flagged with group_notice 1 also use the hint row.
        if (message.getChat_type() == 2 && message.getIntExt("group_notice") == 1) {
            return 22;
        }
        // Anything left is a text bubble, split by direction.
        if (message.getDirect() == 0) {
            return 0;
        }
        return 1;
    }

    /**
     * Recall tip row (row_recall), view type 40.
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

    /**
     * Shows the time above a row unless DateFormatUtil.isWithinInterval finds it close to the
     * previous row's time. The first row always shows its time.
     */
    public final void bindTimestamp(TextView timestamp, int position) {
        long timestampTime = messages2.get(position).getSend_time();
        if (position == 0) {
            timestamp.setText(TimeFormatUtil.formatChatTime(new Date(timestampTime)));
            timestamp.setVisibility(View.VISIBLE);
        } else {
            QfMessage preMessage = messages2.get(position - 1);
            // A null previous entry shows the time. The tips placeholder also counts as a previous
            // row here, so its send time is compared like any other.
            if (preMessage != null && DateFormatUtil.isWithinInterval(timestampTime, preMessage.getSend_time())) {
                timestamp.setVisibility(View.GONE);
            } else {
                timestamp.setText(TimeFormatUtil.formatChatTime(new Date(timestampTime)));
                timestamp.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Direction 1 shows the fixed send_recall string; other directions show the message content.
     */
    public final void bindRecallMessage(RecyclerView.ViewHolder holder, int position, QfMessage message){
        RecallTipViewHolder recallTipViewHolder = (RecallTipViewHolder) holder;
        setTimestamp(recallTipViewHolder.timeText, position);
        if (message.getDirect() == 1){
            recallTipViewHolder.recallText.setText(appContext.getString(R.string.send_recall));
        }else {
            String recallString = message.getContent();
            recallTipViewHolder.recallText.setText(recallString);
        }
    }
    /**
     * Binds a received red packet from the red_packet ext, read with fastjson. Statuses 2, 3 and 4
     * each get their own label and the faded _40 tint. Any other status, including 0 when the key
     * is absent, shows the open-packet label with the full tint.
     */
    public final void bindRedPacketMessage(RecyclerView.ViewHolder holder, int position, QfMessage message){
        try {
            ReceivedPacketViewHolder receivedPacketViewHolder = (ReceivedPacketViewHolder) holder;
            setTimestamp(receivedPacketViewHolder.timestamp, position);
            loadAvatar(message, receivedPacketViewHolder.userHead);
            bindNickname(message, receivedPacketViewHolder.receiverName);
            com.alibaba.fastjson.JSONObject redPacketJson = message.getFastJsonObjectExt("red_packet");
            String content = redPacketJson.getString("red_packet_msg");
            int redPacketStatus = 0;
            if (redPacketJson.containsKey("red_packet_status")){
                redPacketStatus = redPacketJson.getIntValue("red_packet_status");
            }
            receivedPacketViewHolder.messageText.setText(content);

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
                    // This menu is built with setListener and showAt instead of menu items.
                    ChatLongClickPopupWindow.with(getAppContext()).setType(1).setListener(new MessageLongClickListener(message)).showAt(receivedPacketViewHolder.receivePictureLayout);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Binds a system row. The text is sys_msg's text when present, otherwise the content. sys_msg
     * type 1 adds a red-packet icon on the left, and type 0 clears icons. Each redirct entry turns
     * its name within the text into a link.
     */
    public final void bindSystemMessage(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            GroupNoticeViewHolder groupNoticeViewHolder = (GroupNoticeViewHolder) holder;
            setTimestamp(groupNoticeViewHolder.timestamp, position);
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
            // Types other than 0 and 1 keep the compound drawables the recycled holder had.
            if (type == 0) {
                groupNoticeViewHolder.groupNoticeText.setCompoundDrawables(null, null, null, null);
            } else if (type == 1) {
                
                Drawable drawable = appContext.getResources().getDrawable(R.mipmap.icon_chat_red_packet);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                groupNoticeViewHolder.groupNoticeText.setCompoundDrawables(drawable, null, null, null);
                // The padding is in raw pixels, not dp.
                groupNoticeViewHolder.groupNoticeText.setCompoundDrawablePadding(14);
            }

            SpannableStringBuilder spanText = SmileUtils.getSmiledText(appContext, text, groupNoticeViewHolder.groupNoticeText, R.color.color_15bfff);
            JSONArray jsonArray = null;
            // The ext key is spelled redirct, the same spelling bindTextMessage reads. A message
            // must use this spelling for its links to appear.
            if (message.containsKey("redirct")) {
                try {
                    jsonArray = message.getJsonArrayExt("redirct");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (jsonArray != null) {
                String jsonArrayStr = jsonArray.toString();
                List<ChatAdminDirectEntity> chatAdminDirectEntities = JSON.parseArray(jsonArrayStr, ChatAdminDirectEntity.class);
                for (ChatAdminDirectEntity chatAdminDirectEntity:chatAdminDirectEntities) {
                    NumericStringUtil.addLinkSpan(appContext, groupNoticeViewHolder.groupNoticeText, spanText, chatAdminDirectEntity.getRedirect_name(), chatAdminDirectEntity.getRedirct_url(), R.color.color_15bfff);
                }
            }
            // The catch below is empty, so any error leaves the row showing whatever text it had
            // before.
            groupNoticeViewHolder.groupNoticeText.setText(spanText);

        } catch (Exception e) {

        }
    }

    /**
     * Builds and shows a popup for the message at getposition in messages2. button_status picks
     * the first action: 1 copies the content, 2 cancels, 3 saves the picture or adds it as an
     * emoji, 4 saves the video, 5 and 6 show no first action, and any other value cancels. Recall
     * appears only for direction 1; delete always appears.
     */
    public final void showMessageMenu(final View view, String message, int button_status,final int getposition) {
        // Clears text selections first so their handles do not sit under the popup.
        notifyCopyCallbacks();
        final QfMessage selectedMessage = messages2.get(getposition);
        LayoutInflater layoutInflater = LayoutInflater.from(appContext);
        View popupWindowContainer = layoutInflater.inflate(R.layout.chat_popwindow_choose, null);

        TextView copyMessageTextView = popupWindowContainer.findViewById(R.id.tv_copy);
        TextView deleteMessageTextView = popupWindowContainer.findViewById(R.id.tv_delete);
        TextView addSmileTextView = popupWindowContainer.findViewById(R.id.tv_add_smile);
        View addSmileDividerView = popupWindowContainer.findViewById(R.id.add_smile_divier);
        addSmileTextView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {//表情
            }
        });
        View dividerCopyDelete = popupWindowContainer.findViewById(R.id.divier);

        // 创建popupWindow
        PopupWindow popupWindow = new PopupWindow(popupWindowContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Focusable, touchable outside and with a transparent background, so a tap outside the
        // popup dismisses it.
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        ColorDrawable colorDrawable = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(colorDrawable);
        int[] location = new int[2];
        // The popup is placed from the view's position on screen.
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
                    // Here message is the picture path: paths containing bigface offer
                    // add-to-emoji, and all others offer save.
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
                            qfVideoMessageContent = (QfVideoMessageContent)selectedMessage.getContentObject();
                            String videoUrl = qfVideoMessageContent.getUrl();
                            // The file name carries the current time in milliseconds, so each save
                            // asks for a new file.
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
        final View recallDivider = popupWindowContainer.findViewById(R.id.divier_recall);
        final TextView recallTextView = popupWindowContainer.findViewById(R.id.tv_recall);
        // Recall for direction 1: conversation type 1 uses recallChatMessage, and any other type
        // uses recallGroupMessage.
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
                        // Removes by index from the conversation's list, so getposition must still
                        // point at selectedMessage when delete is tapped. The store delete here
                        // goes through MessageStore.deleteMessage.
                        getConversation(ChatActivityAdapter.this).getMessageList().remove(getposition);
                        MessageStore.INSTANCE.deleteMessage(selectedMessage);
                    }
                    handler.sendEmptyMessage(0);
                    Message msg = handler.obtainMessage(2);
                    // 0x1 is 1, so the scroll target is the last row after the removal.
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

    /**
     * Posts what 2 to the caller's handler; what that does is up to the caller.
     */
    public final void sendRefreshMessage() {
        handler2.sendEmptyMessage(2);
    }

    /**
     * Opens a red packet. It posts what 4 to the caller's handler before anything else, even for
     * taps that the fast-click check then drops. The packet id, message, status and failure text
     * come from red_packet, and the user fields describe the packet's sender.
     */
    public final void handleRedPacketMessage(final QfMessage message) {
        handler2.sendEmptyMessage(4);
        if (ClickUtil.isFastClick()) {
            return;
        }
        org.json.JSONObject redPacket = null;
        try {
            if (message.containsKey("red_packet")){
                redPacket = message.getJsonObjectExt("red_packet");
            }
            // Nothing opens without a red_packet ext, or when the ext is not a JSON object.
            if (redPacket == null){
                return;
            }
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

            // chat_type 1 uses the chat target type, with ChatActivity.toUserUid, chatId and
            // sessionKey for the other side. Any other chat_type uses the group target type and
            // the message's from_uid, from_nickname and from_avatar. Direction 1 always names the
            // current user.
            if (message.getChat_type() == 1) {
                chatRedPacketEntity.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT);
                if (message.getDirect() == 1) {
                    chatRedPacketEntity.setUid(UserManager.getInstance().getUid());
                    chatRedPacketEntity.setUserName(UserManager.getInstance().getUserName());
                    chatRedPacketEntity.setUserAvatar(avatarUrl);
                } else {
                    // Integer.parseInt throws NumberFormatException for a non-numeric uid; the
                    // catch below prints it and nothing opens.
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
                    chatRedPacketEntity.setUid(Integer.parseInt(message.getStringExt("from_uid")));
                    chatRedPacketEntity.setUserName(message.getStringExt("from_nickname"));
                    chatRedPacketEntity.setUserAvatar(message.getStringExt("from_avatar"));
                }
            }
            chatRedPacketEntity.setPid(redPacketId);
            chatRedPacketEntity.setStatus(status);
            chatRedPacketEntity.setMsg(redPacketTitle);
            chatRedPacketEntity.setFailureMsg(redPacketFailureMsg);
            // RedPacketUtil takes over from here.
            RedPacketUtil.open(chatRedPacketEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Menu item that adds the picture at messageText to the user's collected expressions.
     */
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

    /**
     * Sensitive-content hint row (row_sensitive_hint), view type 42.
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
     * 绑定红包消息
     */
    public final void bindRedPacket(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        // Sent red packet: the current user's avatar and the send spinner or retry icon, then the
        // same labels and tints as the received row.
        try {
            final RedPacketViewHolder redPacketViewHolder = (RedPacketViewHolder) holder;
            setTimestamp(redPacketViewHolder.timestamp, position);
            bindAvatar(redPacketViewHolder.userHead);
            bindProgressIndicator(position, redPacketViewHolder.sendingProgress, redPacketViewHolder.statusImage);
            String redPacketMessage = "";
            int redPacketStatus = 0;
            try {
                JSONObject redPacket = null;
                // Without a red_packet ext, redPacket stays null and has throws a
                // NullPointerException. That is not a JSONException, so the outer catch, which is
                // empty, receives it.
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
                // Statuses 4, 3 and 2 use the faded tint; anything else, including the default 0,
                // uses the full tint.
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
                    // Sent-side menu with delete and recall, without quote.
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
     * Shows the resend prompt. The dialog is created once, and each call replaces both button
     * listeners, so the positive button resends the message from the latest call.
     */
    public final void showResendDialog(QfMessage message, int position) {
        if (confirmDialog == null) {
            confirmDialog = new Custom2btnDialog(appContext);
        }
        confirmDialog.showInfo("重发该消息？", "重发", "取消");
        confirmDialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getConfirmDialog(ChatActivityAdapter.this).dismiss();
                // The dialog is dismissed before the resend starts, so an exception in the resend
                // cannot leave it open.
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
        // Shows the quote bar when the message has reference_message, a JSON copy of the quoted
        // QfMessage, and hides it otherwise.
        if (message.containsKey("reference_message")) {
            // Parsed with fastjson into a QfMessage. The tap actions below read the quoted
            // message's content object, so that JSON has to carry it.
            QfMessage referenceMessage = JSON.parseObject(message.getStringExt("reference_message"), QfMessage.class);
            reference.setVisibility(View.VISIBLE);
            TextView tvReference = reference.findViewById(R.id.tv_reference);
            // Preview text: the quoted sender's nickname, a full-width colon, then
            // MessagePreviewUtil's summary of the message.
            String referenceText = referenceMessage.getStringExt("from_nickname") + "：" + MessagePreviewUtil.getMessagePreview(referenceMessage);
            Spannable span = SmileUtils.getSmiledText(appContext, referenceText, tvReference, com.pelmevex.app85648.R.color.color_15bfff);
            tvReference.setText(span);
            reference.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tap acts on the quoted message's type: 5 opens the map, 4 plays the
                    // video, 3 plays the voice, 2 previews the picture, and 1 opens the linked
                    // item or shows the text. Other types do nothing.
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
                            // If the quoted voice's own row has been bound, its listener plays it,
                            // flagged as coming from a reference. Otherwise the file is downloaded
                            // and played by a one-off MediaPlayer.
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
                                        // Other audio is stopped first, using the topmost
                                        // activity.
                                        AudioPlayer.INSTANCE.stopAll(UserStateUtil.getTopActivity());

                                        // This player releases itself when playback completes.
                                        MediaPlayer mediaPlayer = new MediaPlayer();
                                        try {
                                            mediaPlayer.setDataSource(filePath);
                                            mediaPlayer.prepare();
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
                            // A single-picture preview at index 0, unlike row taps, which open the
                            // whole gallery.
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
                                    // A quoted classify message opens its classify_info_direct.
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
                                // Share type 5 opens shareDirect. Other shares open shareDirect,
                                // or shareURL when shareDirect is empty.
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
                                // A plain text quote opens a dialog showing the quoted content in
                                // full.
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
        // Ascending by send time, oldest first. Collections.sort is stable, so messages with equal
        // send times keep their stored order.
        Collections.sort(messages, new Comparator<QfMessage>() {
            @Override
            public int compare(QfMessage o1, QfMessage o2) {
                // Compares the longs directly instead of subtracting them, because casting a long
                // difference to int can overflow.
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
        // Appending an empty string turns a null avatarUrl into the text null instead of throwing.
        ImageLoader.INSTANCE.load(imageView, Uri.parse(avatarUrl + ""));
        // Tapping the current user's avatar opens their home page.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                intent.putExtra("uid", UserManager.getInstance().getUid() + "");
                getAppContext().startActivity(intent);
            }
        });
    }

    /**
     * Asks the server whether the picture at text is already collected and shows the menu only
     * after the answer arrives. Status 0 puts add-to-emoji first; any other status leaves it out.
     * A null data body or a failed request shows no menu.
     */
    public final void showMessageMenu(final View anchor, final String text, final QfMessage message) {
        ApiClient.getInstance().create(ExpressionService.class).getCollectionState(text).enqueue(new HttpCallback<BaseEntity<ExpressionCollectionState>>() {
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
            public void onFail(retrofit2.Call<BaseEntity<ExpressionCollectionState>> call, Throwable e, int code) {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<ExpressionCollectionState> data, int code) {

            }
        });
    }

    /**
     * Adds the picture at text to the user's collected expressions. Only success gives feedback,
     * as a toast.
     */
    public final void collectExpression(String text) {
        ApiClient.getInstance().create(ExpressionService.class).addExpression(text).enqueue(new HttpCallback<BaseEntity<EveryBigSmileExpression>>() {
            @Override
            public void onSuc(BaseEntity<EveryBigSmileExpression> httpResultEntity) {

                Toast.makeText(getAppContext(), "收藏成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<EveryBigSmileExpression>> call, Throwable e, int code) {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<EveryBigSmileExpression> data, int code) {

            }
        });
    }

    /**
     * Parses sensitive_hint as a JSON object with title and des. There is no try, so bad JSON
     * throws out of onBindViewHolder.
     */
    public final void bindSensitiveHint(RecyclerView.ViewHolder holder, int pos, QfMessage message) {
        HintViewHolder hintViewHolder = (HintViewHolder) holder;
        String text = message.getStringExt("sensitive_hint");
        com.alibaba.fastjson.JSONObject hintInfo = JSON.parseObject(text);
        hintViewHolder.hintTitle.setText(hintInfo.getString("title"));
        hintViewHolder.hintContent.setText(hintInfo.getString("des"));
    }

    /**
     * Saves the picture at pic through ImageSaveUtil. Errors show their own text in a long toast.
     */
    public final void saveImage(String pic) {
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

    /**
     * Meet-tips row (row_meet_tips), view type 41; onBindViewHolder sets its warning text.
     */
    public static class MeetTipsView extends BaseView {

        public TextView tipsText;

        public MeetTipsView(@NonNull View itemView) {
            super(itemView);
            tipsText = itemView.findViewById(R.id.tv_tips1);
        }
    }

    /**
     * Received share row (row_received_chat_share), view type 28.
     */
    public static class ReceivedShareViewHolder extends RecyclerView.ViewHolder {
        public TextView shareTitle;
        public TextView shareContent;
        public TextView timestamp;
        public LinearLayout picContainer;
        public ImageView shareImage;
        public ImageView avatar;
        public TextView receiveName;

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
     * Received share card from shareInfo, with every key optional. An empty shareContent shows a
     * default prompt and an empty image shows the launcher icon. A tap opens shareDirect, or
     * shareURL when shareDirect is empty.
     */
    public final void bindReceivedShare(RecyclerView.ViewHolder holder, final int position, QfMessage message) {
        try {
            final ReceivedShareViewHolder shareHolder = (ReceivedShareViewHolder) holder;
            setTimestamp(shareHolder.timestamp, position);
            loadAvatar(message, shareHolder.avatar);

            bindNickname(message, shareHolder.receiveName);

            JSONObject shareInfo = null;
            try {
                if (message.containsKey("shareInfo")) {
                    shareInfo = message.getJsonObjectExt("shareInfo");
                    if (shareInfo != null) {
                        String shareTitle = shareInfo.has("shareTitle") ? shareInfo.getString("shareTitle") : "";
                        String shareContent = shareInfo.has("shareContent") ? shareInfo.getString("shareContent") : "";
                        String shareImageURL = shareInfo.has("shareImageURL") ? shareInfo.getString("shareImageURL") : "";
                        final String shareDirect = shareInfo.has("shareDirect") ? shareInfo.getString("shareDirect") : "";
                        final String shareURL = shareInfo.has("shareURL") ? shareInfo.getString("shareURL") : "";

                        String title = TextUtils.isEmpty(shareContent)?"点击查看详情":shareContent;

                        shareHolder.shareTitle.setText(shareTitle);
                        shareHolder.shareContent.setText(title);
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

            // Received-side menu with quote and delete.
            shareHolder.picContainer.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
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
     * Sent twin of bindReceivedShare. It adds the current user's avatar, the read labels, the send
     * spinner or retry icon, and recall in the menu.
     */
    public final void bindSentShare(RecyclerView.ViewHolder holder, final int position, QfMessage message) {
        try {
            final SentChatShareViewHolder sentShareHolder = (SentChatShareViewHolder) holder;
            setTimestamp(sentShareHolder.timestamp, position);
            bindAvatar(sentShareHolder.userHead);
            bindTextViews(sentShareHolder.ackText, sentShareHolder.deliveredText, message);
            bindProgressIndicator(position, sentShareHolder.sendingProgress, sentShareHolder.statusImage);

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

            // Replaces bindAvatar's tap with the same action.
            sentShareHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", UserManager.getInstance().getUid() + "");
                    getAppContext().startActivity(intent);
                }
            });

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

    /**
     * Binds by holder class, not by view type, and the first matching instanceof wins. After each
     * received-side bind, markMessageRead runs for the same message.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Fetched once and passed down. Binders that call bindTimestamp or updateSendProgress read
        // messages2 again at the same position.
        QfMessage message = messages2.get(position);
        // Handled apart from the chain below. The text is a fixed HTML warning, so it is set on
        // every bind.
        if (holder instanceof MeetTipsView) {
            MeetTipsView meetTipsViewHolder = (MeetTipsView) holder;
            String str1 = "<font color='#666666'>在交友过程中，需注意" + "</font>";
            String str2 = "<font color='#FF3939'>资金财产安全</font>";
            String str3 = "<font color='#666666'>。若对方引导你参与网络设置、赌博、炒币等，并承诺带你赚大钱，那就是诈骗！请务必谨慎！</font>";
            Spanned strs = Html.fromHtml(str1 + str2 + str3);
            meetTipsViewHolder.tipsText.setText(strs);
        }
        if (holder instanceof SentMessageViewHolder) { // 文本消息
            bindSentMessage(holder, position, message);
        } else if (holder instanceof ReceivedMessageViewHolder) {
            bindTextMessage(holder, position, message);
            markMessageRead(message);
        } else if (holder instanceof SendImageHolder) { // 图片
            bindSendImage(holder, position, message);
        } else if (holder instanceof ReceivePictureHolder) {
            bindReceivePicture(holder, position, message);
            markMessageRead(message);
        } else if (holder instanceof SendVoiceViewHolder) { // 语音
            bindSendVoice(holder, position, message);
        } else if (holder instanceof ItemVoice_ReceivedViewHolder) {
            bindReceiveVoice(holder, position, message);
        } else if (holder instanceof ReceiveVideoViewHolder) { // 视频
            // ReceiveVideoViewHolder (view type 8, row_sent_video) goes to bindReceiveVideo.
            // ReceivedVideoViewHolder (view type 9) goes to bindSendVideo.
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
            // The received greeting card goes through bindReceivedPicture, which forwards to
            // bindSayHi.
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

    /**
     * Inflates the layout for a view type against the parent without attaching it. Any id without
     * a case returns null, including -1 for a null message.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case MESSAGE_TYPE_1: // 发送文本
                return new SentMessageViewHolder(inflater.inflate(R.layout.row_sent_message, parent, false));
            // View type 35, the showType 100 text push, shares the received text layout;
            // bindTextMessage tells the two apart by view type.
            case MESSAGE_TYPE_0:
            case MESSAGE_TYPE_35: // 接收文本
                return new ReceivedMessageViewHolder(inflater.inflate(R.layout.row_received_message, parent, false));
            case MESSAGE_TYPE_2: // 发送图片
                return new SendImageHolder(inflater.inflate(R.layout.row_sent_picture, parent, false));
            // View type 36, the showType 200 image push, shares the received picture layout.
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
            // row_sent_video is held by ReceiveVideoViewHolder and row_received_video by
            // ReceivedVideoViewHolder; onBindViewHolder pairs them with bindReceiveVideo and
            // bindSendVideo.
            case MESSAGE_TYPE_8: // 发送视频
                return new ReceiveVideoViewHolder(inflater.inflate(R.layout.row_sent_video, parent, false));
            case MESSAGE_TYPE_9: // 接收视频
                return new ReceivedVideoViewHolder(inflater.inflate(R.layout.row_received_video, parent, false));
            case MESSAGE_TYPE_10:
                return new FileSentViewHolder(inflater.inflate(R.layout.row_sent_file, parent, false));
            case MESSAGE_TYPE_11:
                return new FileReceivedViewHolder(inflater.inflate(R.layout.row_received_file, parent, false));
            case MESSAGE_TYPE_12: // 发送通话消息
                return new SentTextStatusViewHolder(inflater.inflate(R.layout.row_sent_voice_call, parent, false));
            case MESSAGE_TYPE_13: // 接收通话消息
                return new ReceivedTextSimpleViewHolder(inflater.inflate(R.layout.row_received_voice_call, parent, false));
            case MESSAGE_TYPE_14:
                return new SentTextViewHolder(inflater.inflate(R.layout.row_sent_video_call, parent, false));
            case MESSAGE_TYPE_15:
                return new ReceivedTextViewHolder(inflater.inflate(R.layout.row_received_video_call, parent, false));
            case MESSAGE_TYPE_18: // 接收结伴
                return new PairViewHolder(inflater.inflate(R.layout.row_received_cmd_pair, parent, false));
            case MESSAGE_TYPE_19: // 发送结伴
                return new PairSentViewHolder(inflater.inflate(R.layout.row_sent_cmd_pair, parent, false));
            case MESSAGE_TYPE_20: // 接收打招呼
                return new PictureReceivedViewHolder(inflater.inflate(R.layout.row_received_cmd_greet, parent, false));
            case MESSAGE_TYPE_21: // 发送打招呼
                return new PictureSentViewHolder(inflater.inflate(R.layout.row_sent_cmd_greet, parent, false));
            case MESSAGE_TYPE_22: // 群提示
                return new GroupHintViewHolder(inflater.inflate(R.layout.row_group_hint, parent, false));
            case MESSAGE_TYPE_23: // 接收送礼物
                return new ReceivedGiftViewHolder(inflater.inflate(R.layout.row_received_gift, parent, false));
            case MESSAGE_TYPE_24: // 发送送礼物
                return new SentGiftViewHolder(inflater.inflate(R.layout.row_sent_gift, parent, false));
            case MESSAGE_TYPE_25: // 接收红包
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
            case MESSAGE_TYPE_37:
                return new PushTemplateViewHolder(inflater.inflate(R.layout.row_push_template, parent, false));
            case MESSAGE_TYPE_38:
                return new MixedPushViewHolder(inflater.inflate(R.layout.row_mixed_push, parent, false));
            case MESSAGE_TYPE_39:
                return new KeywordReplyView(inflater.inflate(R.layout.row_keyword_reply, parent, false));
            case MESSAGE_TYPE_40:
                return new RecallTipViewHolder(inflater.inflate(R.layout.row_recall, parent, false));
            case MESSAGE_TYPE_41:
                return new MeetTipsView(inflater.inflate(R.layout.row_meet_tips, parent, false));
            case MESSAGE_TYPE_42:
                return new HintViewHolder(inflater.inflate(R.layout.row_sensitive_hint, parent, false));
            default:
                return null;
        }
    }

    /**
     * Received share-user card row (row_received_chat_share_user), view type 30.
     */
    public static class ReceivedChatShareUserViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarImage;
        public TextView timestamp;
        public TextView receiverName;
        public TextView userNameText;
        public TextView messageText;
        public LinearLayout picRow;
        public ImageView avatarView;

        public ReceivedChatShareUserViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_userhead);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            avatarImage = (ImageView) itemView.findViewById(R.id.smv_avatar);
            receiverName = (TextView) itemView.findViewById(R.id.tv_receive_name);
            userNameText = (TextView) itemView.findViewById(R.id.tv_user_name);
            picRow = (LinearLayout) itemView.findViewById(R.id.row_recv_pic);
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
        // Received contact card from shareInfo: title, image (the launcher icon when empty), a
        // personal or business label from is_user, and a tap that opens shareDirect.
        try {
            ReceivedChatShareUserViewHolder viewHolder = (ReceivedChatShareUserViewHolder)viewHolderF;
            setTimestamp(viewHolder.timestamp, position);

            loadAvatar(message, viewHolder.avatarView);

            this.bindNickname(message, viewHolder.receiverName);

            //个人名片接收
            String title = "";
            String shareImageUrl ="";
            int is_business =1;
            String shareDirect = "";
            try {
                if(message.containsKey("shareInfo")) {
                    JSONObject jsonObject = message.getJsonObjectExt("shareInfo");
                    if (jsonObject != null) {
                        if(jsonObject.has("shareTitle"))title = jsonObject.getString("shareTitle");
                        if(jsonObject.has("shareImageURL"))shareImageUrl = jsonObject.getString("shareImageURL");
                        // is_user defaults to 1; any other value shows the business-card label.
                        if(jsonObject.has("is_user"))  is_business = jsonObject.getInt("is_user");
                        if(is_business == 1){  viewHolder.messageText.setText("个人名片");  }
                        else {  viewHolder.messageText.setText("企业名片"); }
                        if(jsonObject.has("shareDirect"))  shareDirect = jsonObject.getString("shareDirect");
                        viewHolder. userNameText.setText(title);
                        if (!TextUtils.isEmpty(shareImageUrl)) {
                            ImageLoaderHolder.INSTANCE.loadUrl(viewHolder.avatarImage,shareImageUrl, DisplayOptions.Companion.builder().setPlaceholder(R.color.color_c3c3c3).setError(R.color.color_c3c3c3).build());
                        }else {
                            ImageLoaderHolder.INSTANCE.loadResource(viewHolder.avatarImage,R.mipmap.ic_launcher,DisplayOptions.Companion.builder().setPlaceholder(R.color.color_c3c3c3).setError(R.color.color_c3c3c3).build());
                        }

                        // Captured per bind; an empty shareDirect still installs a listener, which
                        // opens an empty link.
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
        // Sent twin of bindReceivedShareCard. It shows the current user's avatar and the send
        // spinner or retry icon, and adds recall to the menu.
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
     * Binds a template push (showType 101) from showData: title, date, an optional settings list,
     * optional content and an optional detail link. There is no try, so a parse error reaches
     * onBindViewHolder.
     */
    public final void bindServicePushTemplate(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        PushTemplateViewHolder pushTemplateViewHolder = (PushTemplateViewHolder) holder;
        setTimestamp(pushTemplateViewHolder.timestamp, position);

        final String stringData = message.getStringExt("showData");
        final ServicePushTemplateEntity template = JSON.parseObject(stringData, ServicePushTemplateEntity.class);

        pushTemplateViewHolder.title.setText(template.getTitle());
        pushTemplateViewHolder.date.setText(template.getDate());

        // The list's visibility is settled here, before the content block below reads it for its
        // margin.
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
            // Content gets no top margin when the list is hidden, and template_content_margin_top
            // otherwise.
            if (pushTemplateViewHolder.recyclerView.getVisibility() == View.GONE) {
                lp.topMargin = 0;
            } else {
                lp.topMargin = (int) PlatformConfigUtil.getDimension(R.dimen.template_content_margin_top);
            }
        } else {
            pushTemplateViewHolder.content.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(template.getUrl())) {
            pushTemplateViewHolder.detailLayout.setVisibility(View.VISIBLE);
            pushTemplateViewHolder.divider.setVisibility(View.VISIBLE);
            // With a URL, tapping anywhere on the item opens it.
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
        // Binds a received text bubble. The text is the plain text for view type 0, the showData
        // content for the showType 100 push, or a notice for limited messages. Links from redirct
        // are then added, followed by selection and the quote bar.
        try {
            ReceivedMessageViewHolder viewHolder = (ReceivedMessageViewHolder)viewHolderF;
            setTimestamp(viewHolder.timestamp, position);
            loadAvatar(message, viewHolder.userHead);
            this.bindNickname(message, viewHolder.receiverName);
            SpannableStringBuilder mEvery;
            String text = "";

            // getItemViewType runs again here to tell a plain text row from a push row sharing the
            // same layout.
            if(getItemViewType(position) == 0) {
                //文本消息
                if(message.getContentObject() instanceof QfTextMessageContent) {
                    text = ((QfTextMessageContent) message.getContentObject()).getMessageText();
                }
            }else {
                final ServicePushTextEntity pushTextEntity = JSON.parseObject(message.getStringExt("showData"), ServicePushTextEntity.class);
                text = pushTextEntity.getContent();
            }

            // Limited messages show limitedStr, or a default notice when that is empty, instead of
            // their text.
            if (MessageLimitChecker.isLimited(message)) {
                String limitedStr = message.getStringExt("limitedStr");
                if (TextUtils.isEmpty(limitedStr)) {
                    limitedStr = "暂不支持此类型消息";
                }
                mEvery = SmileUtils.getSmiledText(appContext, limitedStr);
            } else {
               mEvery = SmileUtils.getSmiledText(appContext, text, viewHolder.contentText, R.color.color_15bfff);
            }

            JSONArray jsonArray = null;
            try {
                // A message without redirct, or with a value that is not an array, yields null or
                // a printed exception; either way no links are added.
                jsonArray = message.getJsonArrayExt("redirct");
            }catch (Exception e){
                e.printStackTrace();
            }
            try {
                if (jsonArray != null) {
                    List<ChatAdminDirectEntity> chatAdminDirectEntitys = JSON.parseArray(jsonArray.toString(), ChatAdminDirectEntity.class);
                    for (ChatAdminDirectEntity chatAdminDirectEntity : chatAdminDirectEntitys) {
                        NumericStringUtil.addLink(appContext, viewHolder.contentText,mEvery, chatAdminDirectEntity.getRedirect_name(), chatAdminDirectEntity.getRedirct_url(), R.color.color_15bfff);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }


           // Set as a spannable buffer, so the smiley and link spans stay on the text.
           viewHolder.contentText.setText(mEvery, TextView.BufferType.SPANNABLE);

            // Selection is attached on every bind with isSend false, so its menu has no recall.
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
        // Binds a sent text bubble: the current user's avatar, read labels, progress, quote bar
        // and text. A text matching one of the file, map, picture, voice or video placeholder
        // strings is replaced by replace_chat_error. Limited messages show limitedStr.
        try {
            SentMessageViewHolder holder = (SentMessageViewHolder)holderF;
            setTimestamp(holder.timeText, position);
            bindAvatar(holder.headImage);
            bindTextViews(holder.ackText, holder.deliveredText,msg);
            bindProgressIndicator(position, holder.sendingProgress, holder.sendFailImage);
            bindReference(holder.referenceLayout, msg);
            SpannableStringBuilder mEvery;
            // The content object must be a QfTextMessageContent; any other class throws, and the
            // catch prints it.
            String mEveryText = ((QfTextMessageContent) msg.getContentObject()).getMessageText();

            // matches treats the resource string as a regular expression that must match the whole
            // text; replace then swaps literal occurrences.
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
                // Sent bubbles use a lighter link colour than received ones.
                mEvery = SmileUtils.getSmiledText(appContext, mEveryText, holder.contentText, R.color.color_b0edff);
            }
            holder.contentText.setText(mEvery, TextView.BufferType.SPANNABLE);
            // isSend true adds recall to the selection menu.
            showTextSelectionMenu(msg, holder.contentText, position, true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every binder goes through this wrapper, which reads messages2 at the position.
     */
    public final void setTimestamp(TextView tv, int position) {
        bindTimestamp(tv, position);
    }

    /**
     * Loads a received row's avatar. In chat_type 1, sessionKey is used when non-empty; otherwise
     * the message's from_avatar is used. This method also sets the avatar's tap and long-press.
     */
    public final void loadAvatar(QfMessage message, ImageView imageView) {
        final String avatar = message.getStringExt("from_avatar");
        final String temmodelavatar = sessionKey;
        if(!TextUtils.isEmpty(temmodelavatar)  && message.getChat_type()== 1) {
            ImageLoader.INSTANCE.load(imageView, Uri.parse(""+temmodelavatar));
        }else {
            ImageLoader.INSTANCE.load(imageView, Uri.parse(""+avatar));
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time, so setSelectedPosition takes effect without a rebind.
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
                // Long-press reports the sender only when chat_type is not 1. The long-press is
                // consumed either way.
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

    /**
     * Binds view type 8, the current user's video: own avatar, read labels, cover, length, size,
     * tap to play, long-press, and upload progress while the status is 1. There is no try.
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
        // The content image is hidden and the cover shown on every bind.
        viewHolder.contentImage.setVisibility(View.GONE);
        viewHolder.coverImage.setVisibility(View.VISIBLE);
        Uri coverParse;
        if (!TextUtils.isEmpty(localCover)) {
            // A local cover path becomes a file Uri; otherwise the remote cover URL is used.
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
                // Plays the local file when its path is set, otherwise the URL. The cover follows
                // the same rule.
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
        // A zero length or size leaves that label as it was.
        if (length > 0) { // 时长不为0则显示
            String formatDate = DateFormatUtil.formatDuration((int) length);
            viewHolder.lengthText.setText(formatDate);
        }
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
        // Same progress handling as sent pictures: the percentage starts at 0%, success hides the
        // spinner, and an error also shows the status icon.
        if (message.getSend_status() == 1) {
            viewHolder.percentage.setVisibility(View.VISIBLE);
            viewHolder.percentage.setText("0%");
            message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                @Override
                public void onError(int code, String error) {
                    ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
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
                            viewHolder.progressBar.setVisibility(View.GONE);
                            viewHolder.percentage.setVisibility(View.GONE);
                        }
                    });

                }
            });
        } else {
            viewHolder.percentage.setVisibility(View.GONE);
        }
    }

    /**
     * Binds view type 9, another user's video: the sender's avatar and name, length, size, cover,
     * tap to play, and a long-press menu with save. Opening the video marks the message read.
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
                // Marks the message read before starting the player.
                ChatActivityAdapter.onVideoOpened(ChatActivityAdapter.this, message);
                ChatActivityAdapter.getActivity(ChatActivityAdapter.this).startActivity(intent);
            }
        });
    }

    /**
     * Keyword reply row (row_keyword_reply). Its nested list and adapter are built once per holder
     * and refilled by bindKeywordReply.
     */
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
            layoutManager = new LinearLayoutManager(ChatActivityAdapter.getAppContext());
            keywordList.setLayoutManager(layoutManager);
            keywordAdapter = new KeyWordReplyAdapter(ChatActivityAdapter.getAppContext());
            keywordList.setAdapter(keywordAdapter);
        }
    }

    /**
     * Binds a received voice bubble: avatar, name, length, play listener, play animation, unread
     * dot and the file's download state.
     */
    public final void bindReceiveVoice(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        final ItemVoice_ReceivedViewHolder viewHolder = (ItemVoice_ReceivedViewHolder) holder;
        if (!voiceHolders.containsValue(message.getId())) {
            voiceHolders.put(message.getId(), viewHolder);
        }
        setTimestamp(viewHolder.timestamp, position);

        loadAvatar(message, viewHolder.userHead);
        bindNickname(message, viewHolder.receiveName);
        // The avatar moves down 7 dp when the name line shows, so the two line up; otherwise its
        // top margin is 0.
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
            viewHolder.length.setText(length + "\"");
            viewHolder.length.setVisibility(View.VISIBLE);
        } else {
            viewHolder.length.setVisibility(View.INVISIBLE);
        }

        boolean listened = contentObject.getListened();

        // The last argument tells the listener whether the voice is still unlistened.
        VoicePlayClickListener voicePlayClickListener = new VoicePlayClickListener(message, viewHolder.voiceIcon, viewHolder.unreadIcon, this, !listened);
        // Replaces any earlier listener for this id, so bindReference reaches the one wired to the
        // current row.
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
        // The row whose id matches targetUrl runs the frame animation; every other voice row shows
        // the still icon.
        if (isPlaying) {
            viewHolder.voiceIcon.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.voice_from_icon));
            AnimationDrawable animationDrawable = (AnimationDrawable) viewHolder.voiceIcon.getDrawable();
            animationDrawable.start();
        } else {
            viewHolder.voiceIcon.setImageResource(R.mipmap.icon_voice_chatfrom_playing_03);
        }
        //如果被听过了
        if (contentObject.getListened()) {
            // The unread dot is hidden with INVISIBLE, so the bubble keeps its width.
            viewHolder.unreadIcon.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.unreadIcon.setVisibility(View.VISIBLE);
        }
        // Download status 0 or 3 starts reloadMessage, which rebinds the row once the file
        // arrives. Status 1 shows the spinner, status 2 hides it, and other values leave it as it
        // is.
        int downloadStatus = contentObject.getDownload_status();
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
     * Binds a sent voice bubble: own avatar, read labels, length, bubble width, play listener,
     * play animation and send progress.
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
        // The bubble width grows with the length; see setVoiceBubbleWidth.
        setLocationWidth(length, viewHolder.voiceLayout);
        // The status icon is passed in the unread-dot slot, with the unread flag false.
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
        if (message.getSend_status() == 1) {
            // While the status is 1, every callback, progress included, reschedules the debounced
            // reload. Steady progress events keep pushing the reload 50 ms later until they stop.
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

    /**
     * Long-press delete. It removes the message object from the conversation's list and from
     * MessageStore, then reloads and scrolls to the new last row.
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
                            // Removal is by object, so the row's position is not needed; it relies
                            // on the list's equality lookup to find the message.
                            ChatActivityAdapter.getConversation(ChatActivityAdapter.this).getMessageList().remove(message);
                            MessageStore.INSTANCE.delete(message);
                        }
                        // Same posting order as removeMessage: the reload first, then the scroll.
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

    /**
     * Menu item that saves a video message's remote URL under a name built from the current time
     * in milliseconds.
     */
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
                    String name = "qf_im_video_" + System.currentTimeMillis();
                    ChatActivityAdapter.saveVideo(ChatActivityAdapter.this, url, name);
                }
            };
        }
    }

    /**
     * Span drawn in the paint's link colour without an underline; its tap does nothing.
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

    /**
     * Row for view type 9 (row_received_video), bound by bindSendVideo.
     */
    public static class ReceivedVideoViewHolder extends RecyclerView.ViewHolder {
        public TextView receiveName, timestamp;
        public ImageView userHead, statusButton, coverImage;
        public TextView sizeText,lengthText;
        public ImageView contentImage;
        public ReceivedVideoViewHolder(View v) {
            super(v);
            receiveName = (TextView) v.findViewById(R.id.tv_receive_name);
            timestamp = (TextView) v.findViewById(R.id.timestamp);
            userHead = (ImageView) v.findViewById(R.id.iv_userhead);
            contentImage = (ImageView) v.findViewById(R.id.chatting_content_iv);
            sizeText = (TextView) v.findViewById(R.id.chatting_size_iv);
            lengthText = (TextView) v.findViewById(R.id.chatting_length_iv);
            statusButton = (ImageView) v.findViewById(R.id.chatting_status_btn);
            coverImage = (ImageView) v.findViewById(R.id.sdv_cover);
        }
    }
    /**
     * Mixed push row (row_mixed_push), view type 38. The nested list, its divider and its adapter
     * are built once here. Nested scrolling is off, so drags scroll the chat list.
     */
    public class MixedPushViewHolder extends RecyclerView.ViewHolder {//混排消息
        public ImageView topImage;
        public TextView topInnerTitle,topOuterTitle,timestamp;
        public RecyclerView recyclerView;
        public MixedItemAdapter mixedAdapter;

        public MixedPushViewHolder(@NonNull View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.tv_timestamp);
            topImage = (ImageView) itemView.findViewById(R.id.sdv_top);
            topInnerTitle = (TextView)itemView.findViewById(R.id.tv_top_inner_title);
            topOuterTitle = (TextView)itemView.findViewById(R.id.tv_top_outer_title);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getAppContext()));
            mixedAdapter = new MixedItemAdapter(getAppContext());
            recyclerView.addItemDecoration(new MixedItemAdapter.ItemDivider((getAppContext())));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(mixedAdapter);
        }

        public MixedItemAdapter getMixedAdapter(){
            return mixedAdapter;
        }
    }

    /**
     * Template push row (row_push_template), view type 37, with a nested settings list whose
     * nested scrolling is off.
     */
    public class PushTemplateViewHolder extends RecyclerView.ViewHolder {//模板消息
        public TextView timestamp;
        public TextView title;
        public TextView date;
        public RecyclerView recyclerView;
        public TextView content;
        public RelativeLayout detailLayout;
        public View divider;
        public final TemplateItemAdapter templateAdapter;

        public PushTemplateViewHolder(@NonNull View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.tv_timestamp);
            title = (TextView)itemView.findViewById(R.id.tv_title);
            date = (TextView) itemView.findViewById(R.id.tv_date);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
            content = (TextView)itemView.findViewById(R.id.tv_content);
            detailLayout = (RelativeLayout)itemView.findViewById(R.id.rl_detail);
            divider = itemView.findViewById(R.id.divider);
            recyclerView.setLayoutManager(new FullyLinearLayoutManager(getAppContext()));
            recyclerView.setNestedScrollingEnabled(false);
            templateAdapter = new TemplateItemAdapter(getAppContext());
            recyclerView.setAdapter(templateAdapter);

        }

        public TemplateItemAdapter getTemplateAdapter(){
            return templateAdapter;
        }

    }

    //文件-发送者
    public static class FileSentViewHolder extends  RecyclerView.ViewHolder{
        /**
         * File row for view type 10 (row_sent_file).
         */
        public ImageView userHead;
        public LinearLayout fileContainer;
        public TextView fileName, fileSize, fileState, timestamp, ack, delivered;
        public ProgressBar progressBar;
        public TextView percentage;
        public ImageView statusIcon;
        public LinearLayout gifLayout;
        public ImageView gifImage;

        public FileSentViewHolder(View v) { //文件
            super(v);
            timestamp = (TextView) v.findViewById(R.id.timestamp);
            userHead = (ImageView) v.findViewById(R.id.iv_userhead);
            fileContainer = (LinearLayout) v.findViewById(R.id.ll_file_container);
            fileName = (TextView) v.findViewById(R.id.tv_file_name);
            fileSize = (TextView) v.findViewById(R.id.tv_file_size);
            fileState = (TextView) v.findViewById(R.id.tv_file_state);
            statusIcon = (ImageView) v.findViewById(R.id.msg_status);
            ack = (TextView) v.findViewById(R.id.tv_ack);
            delivered = (TextView) v.findViewById(R.id.tv_delivered);
            progressBar = (ProgressBar) v.findViewById(R.id.pb_sending);
            percentage = (TextView) v.findViewById(R.id.percentage);
            gifLayout = (LinearLayout) v.findViewById(R.id.fl_gif);
            gifImage = (ImageView) v.findViewById(R.id.sdv_gif);
        }
    }

    //文件-接受者
    public static class FileReceivedViewHolder extends RecyclerView.ViewHolder{
        /**
         * File row for view type 11 (row_received_file).
         */
        public ImageView userHead, gifImage;
        public LinearLayout fileContainer;
        public TextView fileName, fileSize, fileState, timestamp, receiveName;
        public ProgressBar progressBar;

        public FileReceivedViewHolder(View v) { //文件
            super(v);
            timestamp = (TextView) v.findViewById(R.id.timestamp);
            receiveName = (TextView) v.findViewById(R.id.tv_receive_name);
            userHead = (ImageView) v.findViewById(R.id.iv_userhead);
            fileContainer = (LinearLayout) v.findViewById(R.id.ll_file_container);
            fileName = (TextView) v.findViewById(R.id.tv_file_name);
            fileSize = (TextView) v.findViewById(R.id.tv_file_size);
            fileState = (TextView) v.findViewById(R.id.tv_file_state);
            progressBar = (ProgressBar) v.findViewById(R.id.pb_sending);
            gifImage = (ImageView) v.findViewById(R.id.sdv_gif);
        }
    }

    //名片 发送者
    public static class ClassifySentViewHolder extends RecyclerView.ViewHolder {
        /**
         * Sent classify card row (row_send_classify_item), view type 32.
         */
        public TextView timestamp;
        public ImageView userHead;
        public LinearLayout classifyLayout;
        public ImageView classifyImage;
        public TextView content;
        public ImageView statusIcon;
        public TextView ack;
        public TextView delivered;
        public ProgressBar progressBar;
        /** The ack label (tv_ack) under the name bindClassifySent reads. */
        public TextView statusText;

        public ClassifySentViewHolder(View view) {
            super(view);
            timestamp = (TextView) view.findViewById(R.id.timestamp);
            userHead = (ImageView) view.findViewById(R.id.iv_userhead);
            classifyLayout = (LinearLayout) view.findViewById(R.id.row_sent_classify);
            classifyImage = (ImageView) view.findViewById(R.id.sdv_classify);
            content = (TextView) view.findViewById(R.id.tv_content);
            statusIcon = (ImageView) view.findViewById(R.id.msg_status);
            ack = (TextView) view.findViewById(R.id.tv_ack);
            delivered = (TextView) view.findViewById(R.id.tv_delivered);
            progressBar = (ProgressBar) view.findViewById(R.id.pb_sending);
            statusText = ack;
        }
    }

    //拼图-发送者
    public class PairSentViewHolder extends RecyclerView.ViewHolder{
        /**
         * Sent encounter card row (row_sent_cmd_pair), view type 19.
         */
        public ImageView userHead;
        public ImageView myHeader;
        public ImageView heHeader;
        public TextView height;
        public TextView age;
        public TextView pairDesc;
        public TextView timestamp, ack, delivered;
        public ImageView statusIcon;
        public ProgressBar progressBar;
        public View line;
        public RelativeLayout sentPicLayout;

        public PairSentViewHolder(View v) {
            super(v);
            timestamp = (TextView) v.findViewById(R.id.timestamp);
            userHead = (ImageView) v.findViewById(R.id.iv_userhead);
            myHeader = (ImageView) v.findViewById(R.id.smv_my_header);
            heHeader = (ImageView) v.findViewById(R.id.smv_he_header);
            age = (TextView) v.findViewById(R.id.tv_age);
            height = (TextView) v.findViewById(R.id.tv_height);
            pairDesc = (TextView) v.findViewById(R.id.tv_pair_des);
            statusIcon = (ImageView) v.findViewById(R.id.msg_status);
            ack = (TextView) v.findViewById(R.id.tv_ack);
            delivered = (TextView) v.findViewById(R.id.tv_delivered);
            progressBar = (ProgressBar) v.findViewById(R.id.pb_sending);
            line = v.findViewById(R.id.line1);
            sentPicLayout = (RelativeLayout) v.findViewById(R.id.row_sent_pic);
        }
    }

    //拼图-接收者
    public class PairViewHolder extends RecyclerView.ViewHolder {
        /**
         * Received encounter card row (row_received_cmd_pair), view type 18; it has no send-status
         * views.
         */
        public ImageView userHead;
        public ImageView myHeader;
        public ImageView heHeader;
        public TextView timestamp, height, age, pairDesc;
        public View line;
        public RelativeLayout sentPicLayout;

        public PairViewHolder(View v) {
            super(v);
            timestamp = (TextView) v.findViewById(R.id.timestamp);
            userHead = (ImageView) v.findViewById(R.id.iv_userhead);
            myHeader = (ImageView) v.findViewById(R.id.smv_my_header);
            heHeader = (ImageView) v.findViewById(R.id.smv_he_header);
            age = (TextView) v.findViewById(R.id.tv_age);
            line = v.findViewById(R.id.line1);
            height = (TextView) v.findViewById(R.id.tv_height);
            pairDesc = (TextView) v.findViewById(R.id.tv_pair_des);
            sentPicLayout = (RelativeLayout) v.findViewById(R.id.row_sent_pic);
        }
    }

    //语音-发送者
    public static class SendVoiceViewHolder extends RecyclerView.ViewHolder{
        /**
         * Sent voice row (row_sent_voice), view type 6.
         */
        public ImageView headImage, statusIcon;
        public TextView time, length, ack, delivered;
        public ProgressBar progressBar;
        public ImageView voiceIcon;
        public RelativeLayout voiceLayout;

        public SendVoiceViewHolder(View v) {
            super(v);
            time = (TextView) v.findViewById(R.id.tv_time);
            headImage = (ImageView) v.findViewById(R.id.sdv_head);
            voiceLayout = (RelativeLayout) v.findViewById(R.id.ll_voice);
            voiceIcon = (ImageView) v.findViewById(R.id.iv_voice);
            length = (TextView) v.findViewById(R.id.tv_length);
            statusIcon = (ImageView) v.findViewById(R.id.msg_status);
            ack = (TextView) v.findViewById(R.id.tv_ack);
            delivered = (TextView) v.findViewById(R.id.tv_delivered);
            progressBar = (ProgressBar) v.findViewById(R.id.pb_sending);
        }
    }

    //语音-接收者
    public static class ItemVoice_ReceivedViewHolder extends RecyclerView.ViewHolder {
        /**
         * Received voice row (row_received_voice), view type 7; unreadIcon is the dot for an
         * unlistened voice.
         */
        public TextView timestamp, length;
        public ImageView userHead, voiceIcon, unreadIcon;
        public RelativeLayout voiceLayout;
        public ProgressBar progressBar;
        public TextView receiveName;

        public ItemVoice_ReceivedViewHolder(View v) {
            super(v);
            timestamp = (TextView) v.findViewById(R.id.timestamp);
            receiveName = (TextView)  v.findViewById(R.id.tv_receive_name);
            userHead = (ImageView) v.findViewById(R.id.iv_userhead);
            voiceLayout = (RelativeLayout) v.findViewById(R.id.ll_voice);
            voiceIcon = (ImageView) v.findViewById(R.id.iv_voice);
            length = (TextView) v.findViewById(R.id.tv_length);
            unreadIcon = (ImageView) v.findViewById(R.id.iv_unread_voice);
            progressBar = (ProgressBar) v.findViewById(R.id.pb_sending);
        }
    }

    //地理位置 发送者
    public static class LocationViewHolder extends RecyclerView.ViewHolder{
        /**
         * Sent location row (row_sent_location), view type 4.
         */
        public TextView time, location;
        public ImageView headImage, statusIcon;
        public TextView ack, delivered;
        public RelativeLayout locationLayout;
        public ProgressBar progressBar;

        public LocationViewHolder(View v) {
            super(v);
            time = (TextView) v.findViewById(R.id.tv_time);
            headImage = (ImageView) v.findViewById(R.id.sdv_head);
            location = (TextView) v.findViewById(R.id.tv_location);
            statusIcon = (ImageView) v.findViewById(R.id.msg_status);
            ack = (TextView) v.findViewById(R.id.tv_ack);
            delivered = (TextView) v.findViewById(R.id.tv_delivered);
            progressBar = (ProgressBar) v.findViewById(R.id.pb_sending);
            locationLayout = (RelativeLayout) v.findViewById(R.id.rel_location);
        }
    }

    /**
     * Row for view type 8 (row_sent_video), bound by bindReceiveVideo.
     */
    public static class ReceiveVideoViewHolder extends RecyclerView.ViewHolder{
        public TextView time;
        public ImageView headImage;
        public ImageView contentImage;
        public TextView sizeText,lengthText;
        public ImageView statusButton;
        public ProgressBar progressBar;
        public TextView percentage;
        public ImageView statusIcon;
        public TextView ack;
        public TextView delivered;
        public ImageView coverImage;//封面图片
        public ReceiveVideoViewHolder(View v) {
            super(v);
            time = (TextView) v.findViewById(R.id.tv_time);
            headImage = (ImageView) v.findViewById(R.id.sdv_head);
            contentImage = (ImageView) v.findViewById(R.id.chatting_content_iv);
            sizeText = (TextView) v.findViewById(R.id.chatting_size_iv);
            lengthText = (TextView) v.findViewById(R.id.chatting_length_iv);
            statusButton = (ImageView) v.findViewById(R.id.chatting_status_btn);
            progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
            percentage = (TextView) v.findViewById(R.id.percentage);
            statusIcon = (ImageView) v.findViewById(R.id.msg_status);
            ack = (TextView) v.findViewById(R.id.tv_ack);
            delivered = (TextView) v.findViewById(R.id.tv_delivered);
            coverImage = (ImageView) v.findViewById(R.id.sdv_cover);
        }
    }

    //图片-接收者
    public class PictureReceivedViewHolder extends RecyclerView.ViewHolder{
        /**
         * Received greeting row (row_received_cmd_greet), view type 20, bound through
         * bindReceivedPicture.
         */
        public TextView name, timestamp;
        public ImageView userHead;
        public ImageView picture;
        public TextView content;
        public VariableStateButton viewButton;
        public ProgressBar progressBar;
        public TextView percentage;
        public RelativeLayout pictureLayout;

        public PictureReceivedViewHolder(View v) {
            super(v);
            timestamp = (TextView) v.findViewById(R.id.timestamp);
            userHead = (ImageView) v.findViewById(R.id.iv_userhead);
            picture = (ImageView) v.findViewById(R.id.iv_receive_Picture);
            name = (TextView)  v.findViewById(R.id.tv_name);
            content = (TextView) v.findViewById(R.id.tv_content);
            viewButton = (VariableStateButton)  v.findViewById(R.id.bt_view);
            progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
            percentage = (TextView) v.findViewById(R.id.percentage);
            pictureLayout = (RelativeLayout) v.findViewById(R.id.row_recv_pic);
        }
    }

    /**
     * Sent greeting row (row_sent_cmd_greet), view type 21. SayHiHolder's constructor runs first,
     * so both sets of fields point at the same views.
     */
    public class PictureSentViewHolder extends SayHiHolder{
        public TextView timestamp, ack, delivered;
        public ImageView userHead;
        public ImageView picture;
        public TextView percentage;
        public ProgressBar progressBar;
        public ImageView statusIcon;
        public TextView content;
        public VariableStateButton viewButton;
        public RelativeLayout pictureLayout;

        public PictureSentViewHolder(View v) {
            super(v);
            timestamp = (TextView) v.findViewById(R.id.timestamp);
            userHead = (ImageView) v.findViewById(R.id.iv_userhead);
            picture = (ImageView) v.findViewById(R.id.iv_send_Picture);
            content = (TextView) v.findViewById(R.id.tv_content);
            viewButton = (VariableStateButton) v.findViewById(R.id.bt_view);
            progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
            percentage = (TextView) v.findViewById(R.id.percentage);
            statusIcon = (ImageView) v.findViewById(R.id.msg_status);
            ack = (TextView) v.findViewById(R.id.tv_ack);
            delivered = (TextView) v.findViewById(R.id.tv_delivered);
            pictureLayout = (RelativeLayout) v.findViewById(R.id.row_sent_pic);
        }
    }

    /**
     * Local classify preview row (raw_local_classify_info), view type 34.
     */
    public static class ClassifyHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView statusIcon;
        public ImageView image;
        public TextView ack;
        public TextView delivered;
        public ProgressBar progressBar;
        public TextView content;
        public Button sendButton;

        public ClassifyHolder(View view) {
            super(view);
            timestamp = (TextView) view.findViewById(R.id.timestamp);
            statusIcon = (ImageView) view.findViewById(R.id.msg_status);
            ack = (TextView) view.findViewById(R.id.tv_ack);
            delivered = (TextView) view.findViewById(R.id.tv_delivered);
            progressBar = (ProgressBar) view.findViewById(R.id.pb_sending);
            image = (ImageView) view.findViewById(R.id.imageView);
            content = (TextView) view.findViewById(R.id.tv_content);
            sendButton = (Button) view.findViewById(R.id.btn_send);
        }
    }

    /**
     * Call row for view type 14 (row_sent_video_call).
     */
    public static class SentTextViewHolder extends RecyclerView.ViewHolder {
        public TextView ackText;
        public ImageView userHead;
        public TextView timestamp;
        public TextView contentText;
        public ImageView statusImage;

        public SentTextViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            userHead = (ImageView) itemView.findViewById(R.id.iv_userhead);
            contentText = (TextView) itemView.findViewById(R.id.tv_chatcontent);
            statusImage = (ImageView) itemView.findViewById(R.id.msg_status);
            ackText = (TextView) itemView.findViewById(R.id.tv_ack);
        }
    }

    /**
     * Sent picture row (row_sent_picture), view type 2.
     */
    public static class SendImageHolder extends RecyclerView.ViewHolder {
        public LinearLayout sentMessageLayout;
        public TextView timeText;
        public ImageView headImage;
        public LinearLayout pictureLayout;
        public ProgressBar progressBar;
        public TextView percentageText;
        public ImageView statusImage;
        public TextView ackText;
        public TextView deliveredText;
        public ImageView sendPictureImage;

        public SendImageHolder(View itemView) {
            super(itemView);
            sentMessageLayout = (LinearLayout) itemView.findViewById(R.id.ll_sent_message);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            headImage = (ImageView) itemView.findViewById(R.id.sdv_head);
            pictureLayout = (LinearLayout) itemView.findViewById(R.id.rl_picture);
            sendPictureImage = (ImageView) itemView.findViewById(R.id.iv_sendPicture);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            percentageText = (TextView) itemView.findViewById(R.id.percentage);
            statusImage = (ImageView) itemView.findViewById(R.id.msg_status);
            ackText = (TextView) itemView.findViewById(R.id.tv_ack);
            deliveredText = (TextView) itemView.findViewById(R.id.tv_delivered);
        }
    }

    /**
     * Call row for view type 15 (row_received_video_call).
     */
    public static class ReceivedTextViewHolder extends RecyclerView.ViewHolder {

        public ImageView userHead;
        public TextView contentText;
        public TextView timestamp;

        public ReceivedTextViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            userHead = (ImageView) itemView.findViewById(R.id.iv_userhead);
            contentText = (TextView) itemView.findViewById(R.id.tv_chatcontent);
        }
    }

    /**
     * Base of SentTextStatusViewHolder, the view type 12 call row.
     */
    public static class ReceivedTextStatusViewHolder extends RecyclerView.ViewHolder {

        public ImageView userHead;
        public TextView contentText;
        public TextView timestamp;
        public ImageView statusImage;
        public TextView ackText;

        public ReceivedTextStatusViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            userHead = (ImageView) itemView.findViewById(R.id.iv_userhead);
            contentText = (TextView) itemView.findViewById(R.id.tv_chatcontent);
            statusImage = (ImageView) itemView.findViewById(R.id.msg_status);
            ackText = (TextView) itemView.findViewById(R.id.tv_ack);
        }
    }

    /**
     * Sent share row (row_sent_chat_share), view type 29.
     */
    public static class SentChatShareViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public TextView shareTitleText;
        public TextView shareContentText;
        public ImageView userHead;
        public ImageView shareImage;
        public ImageView statusImage;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;
        public LinearLayout sentPictureLayout;

        public SentChatShareViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            userHead = (ImageView) itemView.findViewById(R.id.iv_userhead);
            statusImage = (ImageView) itemView.findViewById(R.id.msg_status);
            ackText = (TextView) itemView.findViewById(R.id.tv_ack);
            deliveredText = (TextView) itemView.findViewById(R.id.tv_delivered);
            sendingProgress = (ProgressBar) itemView.findViewById(R.id.pb_sending);
            sentPictureLayout = (LinearLayout) itemView.findViewById(R.id.row_sent_pic);
            shareTitleText = (TextView) itemView.findViewById(R.id.tv_share_title);
            shareContentText = (TextView) itemView.findViewById(R.id.tv_share_content);
            shareImage = (ImageView) itemView.findViewById(R.id.smv_image);
        }
    }

    /**
     * Sent red packet row (row_sent_packet), view type 26.
     */
    public static class RedPacketViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public ImageView statusImage;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;
        public LinearLayout sentPictureLayout;
        public TextView messageText;
        public TextView statusText;
        public ConstraintLayout packetLayout;

        public RedPacketViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            userHead = (ImageView) itemView.findViewById(R.id.iv_userhead);
            statusImage = (ImageView) itemView.findViewById(R.id.msg_status);
            ackText = (TextView) itemView.findViewById(R.id.tv_ack);
            deliveredText = (TextView) itemView.findViewById(R.id.tv_delivered);
            sendingProgress = (ProgressBar) itemView.findViewById(R.id.pb_sending);
            messageText = (TextView) itemView.findViewById(R.id.tv_msg);
            sentPictureLayout = (LinearLayout) itemView.findViewById(R.id.row_sent_pic);
            statusText = (TextView) itemView.findViewById(R.id.tv_status);
            packetLayout = (ConstraintLayout) itemView.findViewById(R.id.cl_bg_packet);
        }
    }

    /**
     * Received red packet row (row_received_packet), view type 25.
     */
    public static class ReceivedPacketViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public TextView receiverName;
        public TextView messageText;
        public LinearLayout receivePictureLayout;
        public TextView statusText;
        public ConstraintLayout packetLayout;

        public ReceivedPacketViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            userHead = (ImageView) itemView.findViewById(R.id.iv_userhead);
            receiverName = (TextView) itemView.findViewById(R.id.tv_receive_name);
            messageText = (TextView) itemView.findViewById(R.id.tv_msg);
            receivePictureLayout = (LinearLayout) itemView.findViewById(R.id.row_recv_pic);
            statusText = (TextView) itemView.findViewById(R.id.tv_status);
            packetLayout = (ConstraintLayout) itemView.findViewById(R.id.cl_bg_packet);
        }
    }


    /**
     * Call row for view type 13 (row_received_voice_call).
     */
    public static class ReceivedTextSimpleViewHolder extends RecyclerView.ViewHolder {
        public ImageView userHead;
        public TextView contentText;
        public TextView timestamp;

        public ReceivedTextSimpleViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            userHead = (ImageView) itemView.findViewById(R.id.iv_userhead);
            contentText = (TextView) itemView.findViewById(R.id.tv_chatcontent);
        }
    }


    /**
     * Sent share-user card row (row_sent_chat_share_user), view type 31.
     */
    public static class SentChatShareUserViewHolder extends RecyclerView.ViewHolder {
        public TextView messageText;
        public TextView timestamp;
        public ImageView userHead;
        public ImageView statusImage;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;
        public LinearLayout sentPictureLayout;
        public TextView userNameText;
        public ImageView avatarImage;

        public SentChatShareUserViewHolder(View itemView) {
            super(itemView);
            messageText = (TextView) itemView.findViewById(R.id.tv_msg);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            userHead = (ImageView) itemView.findViewById(R.id.iv_userhead);
            statusImage = (ImageView) itemView.findViewById(R.id.msg_status);
            ackText = (TextView) itemView.findViewById(R.id.tv_ack);
            deliveredText = (TextView) itemView.findViewById(R.id.tv_delivered);
            sendingProgress = (ProgressBar) itemView.findViewById(R.id.pb_sending);
            sentPictureLayout = (LinearLayout) itemView.findViewById(R.id.row_sent_pic);
            avatarImage = (ImageView) itemView.findViewById(R.id.smv_avatar);
            userNameText = (TextView) itemView.findViewById(R.id.tv_user_name);
        }
    }

    /**
     * Received text row (row_received_message), used for view types 0 and 35. referenceLayout
     * holds the quote bar.
     */
    public static class ReceivedMessageViewHolder extends RecyclerView.ViewHolder {

        public ImageView userHead;
        public TextView timestamp;
        public TextView contentText;
        public RelativeLayout pictureLayout;
        public LinearLayout receivedMessageLayout;
        public TextView receiverName;


        public FrameLayout referenceLayout ;

        public ReceivedMessageViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            userHead = (ImageView) itemView.findViewById(R.id.iv_userhead);
            receiverName = (TextView) itemView.findViewById(R.id.tv_receive_name);
            contentText = (TextView) itemView.findViewById(R.id.tv_chatcontent);
            pictureLayout = (RelativeLayout) itemView.findViewById(R.id.row_recv_pic);
            receivedMessageLayout = (LinearLayout) itemView.findViewById(R.id.ll_received_message);
            referenceLayout = itemView.findViewById(R.id.fl_chat_reference);

        }
    }

    /**
     * Sent text row (row_sent_message), view type 1. sendFailImage is the status icon that
     * updateSendProgress shows for status 3.
     */
    public static class SentMessageViewHolder extends RecyclerView.ViewHolder {

        public FrameLayout referenceLayout ;

        public TextView timeText;
        public ImageView headImage;
        public TextView contentText;
        public ImageView sendFailImage;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;

        public SentMessageViewHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            headImage = (ImageView) itemView.findViewById(R.id.sdv_head);
            contentText = (TextView) itemView.findViewById(R.id.tv_chatcontent);
            sendFailImage = (ImageView) itemView.findViewById(R.id.imv_send_fail);
            ackText = (TextView) itemView.findViewById(R.id.tv_ack);
            deliveredText = (TextView) itemView.findViewById(R.id.tv_delivered);
            sendingProgress = (ProgressBar) itemView.findViewById(R.id.pb_sending);
            referenceLayout = itemView.findViewById(R.id.fl_chat_reference);

        }
    }


    /**
     * Received gift row (row_received_gift), view type 23.
     */
    public static class ReceivedGiftViewHolder extends RecyclerView.ViewHolder {
        public ImageView userHead;
        public TextView timestamp;
        public LinearLayout receivedMessageLayout;
        public TextView giftHotText;
        public TextView detailText;
        public View detailLine;
        public TextView contentText;
        public TextView giftValueText;
        public LinearLayout receivePictureLayout;
        public ImageView receivePicture;
        public TextView buyGiftText;
        public TextView giftNameText;
        public TextView receiverName;
        public FrameLayout buyGiftLayout;

        public ReceivedGiftViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            userHead = (ImageView) itemView.findViewById(R.id.iv_userhead);
            receiverName = (TextView) itemView.findViewById(R.id.tv_receive_name);
            contentText = itemView.findViewById(R.id.tv_chatcontent);
            receivedMessageLayout = itemView.findViewById(R.id.ll_received_message);
            receivePicture = (ImageView) itemView.findViewById(R.id.iv_receive_Picture);
            receivePictureLayout = (LinearLayout) itemView.findViewById(R.id.row_recv_pic);
            giftNameText = (TextView) itemView.findViewById(R.id.tv_gift_name);
            giftHotText = (TextView) itemView.findViewById(R.id.tv_gift_hot);
            giftValueText = (TextView) itemView.findViewById(R.id.tv_gift_value);
            detailText = (TextView) itemView.findViewById(R.id.tv_detail);
            buyGiftText = (TextView) itemView.findViewById(R.id.tv_buy_gift);
            detailLine = itemView.findViewById(R.id.detail_line);
            buyGiftLayout=(FrameLayout)itemView.findViewById(R.id.fl_buy_gift);
        }
    }

    /**
     * Sent gift row (row_sent_gift), view type 24.
     */
    public static class SentGiftViewHolder extends RecyclerView.ViewHolder {
        public ImageView userHead;
        public TextView timestamp;
        public TextView sendMoreText;
        public TextView giftHotText;
        public TextView giftValueText;
        public View detailLine;
        public LinearLayout sentPictureLayout;
        public ImageView statusImage;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;
        public ImageView sendPictureImage;
        public TextView giftNameText;

        public SentGiftViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            userHead = (ImageView) itemView.findViewById(R.id.iv_userhead);
            statusImage = (ImageView) itemView.findViewById(R.id.msg_status);
            ackText = (TextView) itemView.findViewById(R.id.tv_ack);
            deliveredText = (TextView) itemView.findViewById(R.id.tv_delivered);
            sendingProgress = (ProgressBar) itemView.findViewById(R.id.pb_sending);
            sendPictureImage = (ImageView) itemView.findViewById(R.id.iv_send_Picture);
            giftNameText=(TextView) itemView.findViewById(R.id.tv_gift_name);
            giftHotText = (TextView) itemView.findViewById(R.id.tv_gift_hot);
            giftValueText = (TextView) itemView.findViewById(R.id.tv_gift_value);
            sendMoreText = (TextView) itemView.findViewById(R.id.tv_send_more);
            detailLine = itemView.findViewById(R.id.detail_line);
            sentPictureLayout = (LinearLayout) itemView.findViewById(R.id.row_sent_pic);
        }
    }

    /**
     * The adapter's state and actions as its row listeners reach them (adapter first): the forms the bind code calls, each
     * handing on to the member that does the work.
     */
    public final Handler uiHandler = handler;

    /**
     * Listeners call these static forms with the adapter as the first argument. Each one reads a
     * field or calls the instance method that does the work.
     */
    public static AppCompatActivity getActivity(ChatActivityAdapter adapter) {
        return adapter.activity;
    }

    public static QfConversation getConversation(ChatActivityAdapter adapter) {
        return adapter.conversation;
    }

    public static OnMessageListener getMessageListener(ChatActivityAdapter adapter) {
        return adapter.messageListener;
    }

    public static ClipboardManager getClipboardManager(ChatActivityAdapter adapter) {
        return adapter.clipboardManager;
    }

    public static Custom2btnDialog getConfirmDialog(ChatActivityAdapter adapter) {
        return adapter.confirmDialog;
    }

    public static ActionListener getPairListener(ChatActivityAdapter adapter) {
        return adapter.actionListener;
    }

    public static int getSelectedPosition(ChatActivityAdapter adapter) {
        return adapter.selectedPosition;
    }

    /** The uid of the user this one-to-one chat is with. */
    public static String getChatUid(ChatActivityAdapter adapter) {
        // Ignores the adapter and returns ChatActivity's static toUserUid, so it always gives the
        // partner uid that ChatActivity last stored.
        return ChatActivity.toUserUid;
    }

    /** The uid of the user whose greeting card this is (the other side of the chat). */
    public static String getOwnerId(ChatActivityAdapter adapter) {
        // Returns the same value as getChatUid.
        return ChatActivity.toUserUid;
    }

    public static void openRedPacket(ChatActivityAdapter adapter, QfMessage message) {
        adapter.handleRedPacketMessage(message);
    }

    /**
     * The url is dropped; openImagePreview uses the gallery collected at the last reload.
     */
    public static void showBigImage(ChatActivityAdapter adapter, String url, QfMessage message) {
        adapter.openImagePreview(url, message);
    }

    /**
     * The view is dropped; big emoticons open the same preview as other pictures.
     */
    public static void showBigEmoticons(ChatActivityAdapter adapter, ImageView view, String url, QfMessage message) {
        adapter.openImagePreview(url, message);
    }

    public static void requestSaveImage(ChatActivityAdapter adapter, String url) {
        adapter.saveImage(url);
    }

    /**
     * Same as requestSaveImage.
     */
    public static void saveImage(ChatActivityAdapter adapter, String url) {
        adapter.saveImage(url);
    }

    public static void saveVideo(ChatActivityAdapter adapter, String url, String fileName) {
        adapter.saveVideo(url, fileName);
    }

    public static void requestCollectExpression(ChatActivityAdapter adapter, String url) {
        adapter.collectExpression(url);
    }

    /**
     * Same as requestCollectExpression.
     */
    public static void addToSmiles(ChatActivityAdapter adapter, String url) {
        adapter.collectExpression(url);
    }

    public static void bindTextViewsFor(ChatActivityAdapter adapter, TextView ack, TextView delivered, QfMessage message) {
        adapter.bindTextViews(ack, delivered, message);
    }

    public static void copyText(ChatActivityAdapter adapter) {
        adapter.copyTextToClipboard();
    }

    public static void setCopyText(ChatActivityAdapter adapter, String text) {
        adapter.copyText = text;
    }

    /**
     * Resends at once, without the confirmation prompt.
     */
    public static void sendMsgInBackground(ChatActivityAdapter adapter, QfMessage message, int position) {
        adapter.resendMessage(message, position);
    }

    public static void resendMessage(ChatActivityAdapter adapter, QfMessage message, int position) {
        adapter.resendMessage(message, position);
    }

    public static void notifyCopyCallbacks(ChatActivityAdapter adapter) {
        adapter.notifyCopyCallbacks();
    }

    /** A received video counts as read once it is opened. */
    public static void onVideoOpened(ChatActivityAdapter adapter, QfMessage message) {
        adapter.markMessageRead(message);
    }

    /** The received greeting row's binder (bindSayHi) under the name the bind step calls. */
    public final void bindReceivedPicture(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        bindSayHi(holder, position, message);
    }

    public final void bindReceivedClassify(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        bindClassifyReceived(holder, position, message);
    }

    public final void bindSentClassify(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        bindClassifySent(holder, position, message);
    }

    /**
     * Wrapper over setVoiceBubbleWidth, called by bindSendVoice.
     */
    public final void setLocationWidth(int length, RelativeLayout layout) {
        setVoiceBubbleWidth(length, layout);
    }

    /**
     * Debounced reload and scroll through refreshDelayed; voice send callbacks call it.
     */
    public void scheduleUpdate() {
        refreshDelayed();
    }

    /**
     * Resizes in place and returns the same object.
     */
    public ImageSize fitImageSize(ImageSize imageSize) {
        return resizeImageSize(imageSize);
    }

    /** Clears the text selections of the bubbles before a message is quoted. */
    public void prepareQuote() {
        notifyCopyCallbacks();
    }

    /**
     * Reads the same field as getMessageListener.
     */
    public static OnMessageListener getQuoteListener(ChatActivityAdapter adapter) {
        return adapter.messageListener;
    }

    /**
     * The sent greeting row (row_sent_cmd_greet) under the names bindSentPicture reads; PictureSentViewHolder is that row.
     */
    public class SayHiHolder extends RecyclerView.ViewHolder {
        public final TextView timeText;
        public final TextView ackText;
        public final TextView deliveredText;
        public final ImageView statusImage;
        public final ImageView avatarImage;
        public final ImageView pictureImage;
        public final RelativeLayout contentLayout;
        public final ProgressBar progressBar;

        /**
         * Looks up the greeting ids shared with PictureSentViewHolder, which runs this before its
         * own lookups.
         */
        public SayHiHolder(View v) {
            super(v);
            timeText = v.findViewById(R.id.timestamp);
            ackText = v.findViewById(R.id.tv_ack);
            deliveredText = v.findViewById(R.id.tv_delivered);
            statusImage = v.findViewById(R.id.msg_status);
            avatarImage = v.findViewById(R.id.iv_userhead);
            pictureImage = v.findViewById(R.id.iv_send_Picture);
            contentLayout = v.findViewById(R.id.row_sent_pic);
            progressBar = v.findViewById(R.id.progressBar);
        }
    }

    /** The sent call row (row_sent_voice_call): its time, avatar, text and send status, as ReceivedTextStatusViewHolder finds them. */
    public static class SentTextStatusViewHolder extends ReceivedTextStatusViewHolder {
        /**
         * Inherits the received status holder's lookups unchanged; view type 12
         * (row_sent_voice_call) uses it.
         */
        public SentTextStatusViewHolder(View itemView) {
            super(itemView);
        }
    }
}
