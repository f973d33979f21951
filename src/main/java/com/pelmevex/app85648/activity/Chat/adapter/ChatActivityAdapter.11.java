package com.pelmevex.app85648.activity.Chat.adapter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.Pai.MapAddressPicker;
import com.pelmevex.app85648.util.LatLng;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.wangjing.utilslibrary.FastClickChecker;
import java.util.Hashtable;
import java.util.Map;
import java.util.Timer;

import app.upload.DataCallback;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final AppCompatActivity activity;
    public boolean loading;

    /**
     * Keyed by string and holding one timer each; Hashtable synchronizes every call, so timer
     * threads and the UI thread can add or remove entries without extra locking, but null keys or
     * values throw NullPointerException.
     */
    public final Map<String, Timer> timers = new Hashtable<>();


    /**
     * Inner, not static, because onClick calls getAppContext() on the enclosing adapter; each
     * listener therefore keeps a reference to that adapter.
     */
    public class LocationClickListener implements View.OnClickListener {
        /**
         * Read only when clicked, so a listener reused for another row must be given the new
         * latLng and address first; a null latLng throws on click.
         */
        public LatLng latLng;
        public String address;

        public LocationClickListener(LatLng latLng, String address) {
            this.latLng = latLng;
            this.address = address;
        }

        @Override
        public void onClick(View view) {
            // Drops a click that comes too soon after an earlier one, so a double tap opens the
            // map page once instead of twice.
            if (FastClickChecker.isFastClick()) {
                return;
            }
            // Opens the map page for the shared location
            MapAddressPicker.open(getAppContext(),latLng.latitude+"", latLng.longitude+"", address, true, "聊天发送位置信息", new DataCallback<MapAddressResultData>() {
                // The picker's result is not used; the callback is empty because this page only
                // shows a location that was already sent.
                @Override
                public void getData(MapAddressResultData data) {
                }
            });
        }
    }

    /**
     * Holds the views of a sent text row; every lookup is by id, so a layout missing one of these
     * ids leaves that field null and the binding code must allow for it.
     */
    public static class SentTextViewHolder extends RecyclerView.ViewHolder {
        public TextView ackText;
        public ImageView userHead;
        public TextView timestamp;
        public TextView contentText;
        public ImageView statusImage;

        /**
         * All child views are looked up once here so binding a recycled row needs no further
         * findViewById calls.
         */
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
     * Sent image row; unlike the other sent rows it reads the time from tv_time and the avatar
     * from sdv_head, so its layout must use those ids.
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

        /**
         * Same lookup-once rule as the other holders; progressBar and percentageText are expected
         * to show upload progress while the picture is sending.
         */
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
     * Received image row; progressBar and percentText appear here too, tied to the download of the
     * picture.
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
     * Received text row with only avatar, content and time; ReceivedTextSimpleViewHolder looks up
     * the same three ids.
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
     * Received text row that also looks up msg_status and tv_ack, the status views the sent rows
     * use.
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
     * Received location row; locationLayout is the part a LocationClickListener can be set on.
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
     * Sent share card; the id smv_image is shared with ReceivedShareViewHolder, so both share
     * layouts must define it.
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
     * Received share card; picContainer comes from row_rec_pic, while other received rows use
     * row_recv_pic, so the two ids must not be mixed up in layouts.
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
     * Sent red packet row; statusText and packetLayout are looked up by the same ids as in
     * ReceivedPacketViewHolder.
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
     * Received red packet row; it has no send status views, only the sender name and packet state.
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
     * Same three lookups as ReceivedTextViewHolder, kept as its own type so it can map to a
     * different view type and layout.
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
     * Sent row that shares a user card; avatarImage is the shared user's picture and userHead is
     * the sender's own avatar.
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
     * Received user card; avatarView is the sender and avatarImage the shared user, so the two
     * must not be swapped when binding.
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
     * General received message row; referenceLayout comes from fl_chat_reference and relies on
     * generic findViewById, with no cast.
     */
    public static class ReceivedMessageViewHolder extends RecyclerView.ViewHolder {

        public ImageView userHead;
        public TextView timestamp;
        public TextView contentText;
        public RelativeLayout pictureLayout;
        public LinearLayout receivedMessageLayout;
        public TextView receiverName;


        /**
         * Container for a quoted message; it is null when the layout has no fl_chat_reference.
         */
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
     * Notice row; GroupHintViewHolder reads the same ids and differs only by type and field name.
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
     * Sent text row with a separate send fail image; it uses tv_time and sdv_head like
     * SendImageHolder, not timestamp and iv_userhead.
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
     * Received gift row; buyGiftLayout and buyGiftText come from separate ids, so either can be
     * shown or hidden on its own.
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
            detailLine = (View)  itemView.findViewById(R.id.detail_line);
            buyGiftLayout=(FrameLayout)itemView.findViewById(R.id.fl_buy_gift);
        }
    }

    /**
     * Sent gift row; sendPictureImage uses iv_send_Picture, spelled differently from the received
     * iv_receive_Picture, so layouts must match each spelling exactly.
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
            detailLine = (View)  itemView.findViewById(R.id.detail_line);
            sentPictureLayout = (LinearLayout) itemView.findViewById(R.id.row_sent_pic);
        }
    }

    /**
     * Callback that carries a single string result back to the caller.
     */
    public interface ChatEventListener {
        void onResult(String result);
    }
}
