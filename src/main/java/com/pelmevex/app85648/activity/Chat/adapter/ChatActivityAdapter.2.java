package com.pelmevex.app85648.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.My.PersonHomeActivity;
import com.pelmevex.app85648.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app85648.util.ChannelUtils;
import com.qianfan.qfim.core.ChatMessageManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.StringUtil;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONException;
import org.json.JSONObject;

import imageloader.DisplayOptions;
import imageloader.ImageLoader;
import imageutil.ImageUrlHelper;
import user.UserManager;
import settings.AppSettings;

/**
 * RecyclerView adapter for the chat screen; the bind methods each cast the holder to one row type,
 * so a holder of the wrong type raises a ClassCastException that the surrounding catch swallows,
 * leaving the row unbound.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The MESSAGE_TYPE constants are view-type ids; each must stay distinct, because RecyclerView
     * reuses holders by view type.
     */
    public static final int MESSAGE_TYPE_2 = 2;
    public static final int MESSAGE_TYPE_1 = 1;
    public static final int MESSAGE_TYPE_0 = 0;
    public static final String TAG = "ChatActivityAdapter";
    public static final int MESSAGE_TYPE_22 = 22;

    public final LayoutInflater inflater;
    public final AppCompatActivity activity;
    public final String sessionKey;
    public final String conversationId2;
    public final String chatId;
    public final String conversationId;
    public final String chatTargetName;
    public final String avatarUrl;
    public final Handler handler;
    public static Context appContext;
    public ActionListener actionListener;


    /**
     * True for any non-null targetUrl, including an empty string.
     */
    public boolean hasTargetUrl() {
        if (targetUrl != null) {
            return true;
        }
        return false;
    }

    public String inputText;
    public String targetUrl;
    public static final int MESSAGE_TYPE_10 = 10;
    public static final int MESSAGE_TYPE_31 = 31;
    public static final int MESSAGE_TYPE_32 = 32;

    /**
     * Only failedIds is read in the shown code: openImagePreview uses its entries as image
     * sources, in list order.
     */
    public final List<String> pendingIds = new ArrayList<>();
    public final List<String> failedIds = new ArrayList<>();
    /**
     * Hashtable rather than HashMap, so individual put and get calls are synchronized and rejects
     * null keys and values.
     */
    public final Map<String, Timer> timers = new Hashtable<>();

    /**
     * Fully transparent placeholder for say-hi images, so no colour block shows while loading; one
     * shared instance serves every row.
     */
    public final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));


    public boolean loading = false;

    public final ClipboardManager clipboardManager;
    public Custom2btnDialog confirmDialog;
    public String copyText = "";
    public ProgressDialog progressDialog;


    /**
     * Only messages whose chat type is 1 and whose status is not 2 are passed on to markRead; a
     * null message is ignored.
     */
    public final void markMessageRead(QfMessage message) {
        if (message == null || message.getStatus() == 2
                || message.getChat_type() != 1) {
            return;
        }
        ChatMessageManager.instance.markRead(message);
    }

    /**
     * Returns true only when the app settings mode is exactly 1.
     */
    public final boolean isOptionEnabled() {
        return AppSettings.getInstance().getMode() == 1;
    }


    /**
     * Binds a received classify card: timestamp, sender avatar, text and image, plus click and
     * long-click handlers.
     */
    public final void bindClassifyReceived(final RecyclerView.ViewHolder holder,
                                      int postion,
                                      final QfMessage message
    ) {
        try {
            final ClassifyReceivedViewHolder classifyHolder = (ClassifyReceivedViewHolder) holder;
            // The timestamp is set from the adapter position, so it must be the position this
            // holder is bound to.
            setTimestamp(classifyHolder.timestamp, postion);
            loadAvatar(message, classifyHolder.userHead);
            JSONObject jsonObject = null;
            try {
                // Without "classify_info" the JSON stays null and the card keeps whatever text,
                // image and click handler the recycled view last had.
                if (message.containsKey("classify_info")) {
                    jsonObject = message.getJsonObjectExt("classify_info");
                }
                if (jsonObject != null) {
                    String image = "";
                    String desc = "";
                    String url = "";
                    // Each key is optional; a missing one leaves that field as "". A JSONException
                    // skips the rest of this block but still lets the long-click handler below be
                    // set.
                    if (jsonObject.has("classify_info_content")) {
                        desc = jsonObject.getString("classify_info_content");
                    }
                    if (jsonObject.has("classify_info_image")) {
                        image = jsonObject.getString("classify_info_image");
                    }
                    if (jsonObject.has("classify_info_direct")) {
                        url = jsonObject.getString("classify_info_direct");
                    }
                    // The lambda needs an effectively final copy; an empty url is still passed to
                    // openUrl on click.
                    final String finalUrl = url;
                    classifyHolder.content.setText(desc);
                    if (!TextUtils.isEmpty(image)) {
                        ImageLoader.ImageLoaderHolder.display(classifyHolder.classifyImage, image,
                                DisplayOptions.ImageOptionsBuilder.builder().placeholder(
                                        R.color.color_c3c3c3).
                                error(R.color.color_c3c3c3).build());
                    } else {
                        // With no image URL, a local placeholder image is shown, so a recycled row
                        // does not keep an old picture.
                        ImageLoader.ImageLoaderHolder.display(classifyHolder.classifyImage, R.mipmap.bg_classify_noimage,
                                DisplayOptions.ImageOptionsBuilder.builder().placeholder(
                                        R.color.color_c3c3c3).
                                        error(R.color.color_c3c3c3).build());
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

            // Received cards offer only quote and delete; recall appears only on sent cards.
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
     * Binds a sent classify card. It parses like the received version and also shows send status,
     * a progress indicator and a recall menu entry.
     */
    public final void bindClassifySent(
            final RecyclerView.ViewHolder holder,
            int position,
            final QfMessage message
    ) {
        try {
            final ClassifySentViewHolder classifyHolder = (ClassifySentViewHolder) holder;
            setTimestamp(classifyHolder.timestamp, position);
            // Sent rows show the current user's avatar, not one taken from the message.
            bindAvatar(classifyHolder.userHead);//绑定头像
            bindTextViews(classifyHolder.statusText, classifyHolder.delivered, message);
            // Progress and status are looked up by position, so they must be bound again whenever
            // positions shift.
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


            // Opens the current user's home page; the "" + concatenation turns the uid into a
            // String extra.
            classifyHolder.userHead.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", "" + UserManager.getInstance().getUid());
                    getAppContext().startActivity(intent);
                }
            });
            // Long-click menu type 2 covers sent rows: quote, delete and recall.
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
     * Binds a received gift card from the message's "card" extension JSON. The locals start empty
     * so that a parse failure still renders a blank card.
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
                // If there is no "card" extension and this returns null, the has() call throws
                // NullPointerException, which the outer catch handles, so nothing below is bound.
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
            // An empty icon shows the error colour, because the options set both placeholder and
            // error to the same grey.
            ImageLoader.ImageLoaderHolder.display(giftHolder.receivePicture, image,
                    DisplayOptions.ImageOptionsBuilder.builder().placeholder(
                            R.color.color_c3c3c3).
                            error(R.color.color_c3c3c3).build());
            giftHolder.giftNameText.setText(name);
            giftHolder.giftHotText.setText(star);
            giftHolder.giftValueText.setText(value);
            // The "bottom" text and its divider line are shown or hidden together, and reset both
            // ways so that recycled rows stay consistent.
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

            // Only card type 1 shows the buy button; any other value, including the default 0 when
            // the key is absent, hides it.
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

            // The gift long-click menu offers only delete, with no quote option.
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
            // The preview runs only when failedIds is non-empty; the start index comes from the
            // message, and a negative index cancels it.
            if (failedIds.size() > 0) {
                failCurrentPosition = message.getImagePosition();
                if (failCurrentPosition < 0) {
                    return;
                }
                List<PhotoPreviewEntity> previewEntityList = new ArrayList<>();
                // Builds one preview entry per id, in list order, so the index from
                // getImagePosition must match this ordering.
                for (int i = 0; i < failedIds.size(); i++) {
                    PhotoPreviewEntity photoPreviewEntity = new PhotoPreviewEntity();
                    photoPreviewEntity.src = failedIds.get(i);
                    previewEntityList.add(photoPreviewEntity);
                }
                // This check is always true at this point, since failedIds was non-empty; the
                // static appContext is used as the launch context.
                if (previewEntityList.size() > 0) {
                    PhotoSeeAndSaveChatActivity.navToActivity(appContext, previewEntityList, failCurrentPosition, true);
                }
            }
    }



    /**
     * Binds a sent gift card. Parsing matches bindReceivedGift, but the card type is read and
     * discarded, so a sent card never shows a buy button.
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
            // Progress and status are bound before parsing, so they appear even if the card JSON
            // fails.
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
            // The "bottom" text and its divider are toggled together, the same as on received gift
            // cards.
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
            // Sent gifts can be deleted or recalled, but not quoted.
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
     * Binds a say-hi card using the picture-received row layout. Its holder is cast outside the
     * try, so a type mismatch throws out of this method.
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


            // Reads the "sayHi" JSON. getString throws if "age", "distance", "height", "image" or
            // "msg" is missing, which skips all binding below, including the click handlers.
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
                // These null checks only matter if getString can return null; in practice a
                // missing key throws before they are reached.
                if (image == null) {
                    image = "";
                }

                if (msg == null) {
                    msg = "";
                }

            }


            // The image URL goes through ImageUrlHelper first; a failed load shows a dedicated
            // failure icon, not the grey colour.
            ImageLoader.ImageLoaderHolder.display(viewHolder.picture,
                    ImageUrlHelper.buildUrl(image),
                    DisplayOptions.ImageOptionsBuilder.builder().placeholderDrawable(transparentDrawable).error(R.mipmap.icon_pai_friend_failure).build());
            final String redirect = redirect_url;
            viewHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        // With no redirect URL, a tap opens the chat target's home page with
                        // enter_type "enter_jiayou"; otherwise the URL is opened.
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

            // The row position is stored as the progress bar's tag so it can be matched to this
            // row later; the text is set last, after the listeners.
            viewHolder.progressBar.setTag(position);
            viewHolder.content.setText(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Long-press menu item labelled "撤回". It recalls the message when the conversation type is 1,
     * removes it locally otherwise, and does nothing without a conversation.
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
                    if (ChatActivityAdapter.getConversation(ChatActivityAdapter.this) != null) {
                        if (ChatActivityAdapter.getConversation(ChatActivityAdapter.this).getType() == 1) {
                            ChatMessageManager.instance.recall(message);
                        } else {
                            ChatMessageManager.instance.remove(message);
                        }
                    }
                }
            };
        }
    }

    /**
     * Long-press menu item labelled "引用". prepareQuote runs first, then the quote listener
     * receives the message, if one is set.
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
     * Holds the views of a received classify row; the ids must exist in its layout, or the fields
     * are left null.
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

}
