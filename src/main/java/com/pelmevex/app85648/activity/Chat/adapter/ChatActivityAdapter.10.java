package com.pelmevex.app85648.activity.Chat.adapter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.wedgit.FullyLinearLayoutManager;
import com.qianfanyun.base.wedgit.button.VariableStateButton;

/**
 * Holds the view holders for each chat row kind, both sent and received. Each holder looks up its
 * child views once, in its constructor. findViewById returns null when an id is not in the
 * inflated layout, so every holder must be built on the layout that has its ids. A view of the
 * wrong type fails the cast with ClassCastException as soon as the holder is built.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int ITEM_TYPE_TWO = 2;
    /**
     * Public and mutable with no guard here, so any holder of the adapter can flip it. Code
     * reading it must not expect it to stay constant.
     */
    public boolean enabledFlag;

    /**
     * Video row for a received message. Unlike ReceiveVideoViewHolder, it has no progress,
     * percentage or delivery-state views. Pick the holder that matches the inflated layout.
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
            // sdv_cover and chatting_content_iv are separate views, so a cover and content image
            // can be set apart from each other.
            coverImage = (ImageView) v.findViewById(R.id.sdv_cover);
        }
    }
    /**
     * Non-static because the constructor calls getAppContext() on the enclosing adapter, so this
     * holder can only be created from an adapter instance. Making it static would break those
     * calls.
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
            // The inner list is wired up once here, not on each bind, so a recycled holder keeps
            // the same layout manager, decoration and adapter. Binding code should only feed new
            // data to mixedAdapter.
            recyclerView.setLayoutManager(new LinearLayoutManager(getAppContext()));
            mixedAdapter = new MixedItemAdapter(getAppContext());
            // The decoration is added only in the constructor. Adding it again during binding
            // would stack another divider on every reuse.
            recyclerView.addItemDecoration(new MixedItemAdapter.ItemDivider((getAppContext())));
            // Nested scrolling is off so the inner list does not take scroll gestures from the
            // outer chat list. The outer list scrolls the whole message.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(mixedAdapter);
        }

        /**
         * Returns the adapter created in the constructor, the same instance for the life of this
         * holder.
         */
        public MixedItemAdapter getMixedAdapter(){
            return mixedAdapter;
        }
    }

    /**
     * Non-static for the same reason as MixedPushViewHolder: it needs the enclosing adapter's
     * getAppContext().
     */
    public class PushTemplateViewHolder extends RecyclerView.ViewHolder {//模板消息
        public TextView timestamp;
        public TextView title;
        public TextView date;
        public RecyclerView recyclerView;
        public TextView content;
        public RelativeLayout detailLayout;
        public View divider;
        /**
         * Final, so the template adapter is fixed for the life of the holder and can only have its
         * contents changed.
         */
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
            // This list uses FullyLinearLayoutManager, while the mixed list uses the plain
            // LinearLayoutManager. Keep the two apart when you edit one.
            recyclerView.setLayoutManager(new FullyLinearLayoutManager(getAppContext()));
            // Scrolling stays with the outer chat list, so this list can't scroll inside a message
            // on its own.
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
        public TextView timestamp;
        public ImageView userHead;
        public LinearLayout classifyLayout;
        public ImageView classifyImage;
        public TextView content;
        public ImageView statusIcon;
        public TextView ack;
        public TextView delivered;
        public ProgressBar progressBar;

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
        }
    }

    //名片 接收者
    public static class ClassifyReceivedViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public ImageView classifyImage;
        public TextView content;
        public LinearLayout classifyLayout;

        public ClassifyReceivedViewHolder(View view) {
            super(view);
            timestamp = (TextView) view.findViewById(R.id.timestamp);
            userHead = (ImageView) view.findViewById(R.id.iv_userhead);
            classifyImage = (ImageView) view.findViewById(R.id.sdv_classify);
            content = (TextView) view.findViewById(R.id.tv_content);
            classifyLayout = (LinearLayout) view.findViewById(R.id.row_recv_classify);
        }
    }

    //拼图-发送者
    public class PairSentViewHolder extends RecyclerView.ViewHolder{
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
        /**
         * Bound to row_sent_pic, the same id the received pair row looks up.
         */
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
            // Only the received voice row has an unread marker. Sent rows have nothing to mark as
            // unread.
            unreadIcon = (ImageView) v.findViewById(R.id.iv_unread_voice);
            progressBar = (ProgressBar) v.findViewById(R.id.pb_sending);
        }
    }

    //地理位置 发送者
    public static class LocationViewHolder extends RecyclerView.ViewHolder{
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
     * Takes the send-side ids tv_time and sdv_head, plus ack, delivered and msg_status, and finds
     * its progress bar by progressBar, not pb_sending.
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
            // Cast to VariableStateButton, so bt_view in this layout must be that view type or
            // construction fails.
            viewButton = (VariableStateButton)  v.findViewById(R.id.bt_view);
            progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
            percentage = (TextView) v.findViewById(R.id.percentage);
            pictureLayout = (RelativeLayout) v.findViewById(R.id.row_recv_pic);
        }
    }

    /**
     * Sent picture row. Its picture id is iv_send_Picture, while the received row uses
     * iv_receive_Picture.
     */
    public class PictureSentViewHolder extends RecyclerView.ViewHolder{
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
     * Has no user head or name view. Its button is looked up as btn_send and cast to Button, so
     * that id must be a Button in the layout.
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
}
