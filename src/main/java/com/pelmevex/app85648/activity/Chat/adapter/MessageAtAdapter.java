/*
 * Feeds a RecyclerView with one row per chat message entry plus a trailing footer that shows
 * paging status. Item positions map straight onto items, and the one extra last position is the
 * footer, so getItemCount, getItemViewType and setFooterState all rely on that single-slot offset.
 * The owner appends pages through addData, which switches the footer to no-more when a page is
 * empty, and learns of retry taps through the Handler it passed in. Row binding shows avatar,
 * name, time, reply text and either an image or a text snippet, and wires taps to a profile or to
 * the entry's direct target.
 */
package com.pelmevex.app85648.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app85648.util.UserManager;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.LoginActivity;
import com.pelmevex.app85648.activity.My.PersonHomeActivity;
import com.pelmevex.app85648.entity.chat.ChatMessageEntity;
import com.pelmevex.app85648.util.ChannelUtils;
import com.qianfanyun.base.util.NumericStringUtil;
import com.qianfanyun.base.wedgit.LayerIconsAvatar;
import com.wangjing.utilslibrary.LogUtils;

import e8.DisplayOptions;
import e8.ImageLoader;

import java.util.List;

public class MessageAtAdapter extends RecyclerView.Adapter{
    /**
     * View-type codes; onCreateViewHolder handles only these two values.
     */
    public final static int TYPE_FOOTER=1203;
    public final static int TYPE_ITEM=1204;
    // Footer states
    public final static int STATE_LOADING = 1103;
    /**
     * STATE_LOADING, the initial state, also serves as the Handler message code sent when the
     * retry text is tapped.
     */
    public final static int STATE_LOAD_MORE = 1104;
    public final static int STATE_NO_MORE = 1105;
    public final static int STATE_RETRY = 1106;
    /** Read by bindFooter. */
    public int footerState = STATE_LOADING;
    
    /**
     * Backing list held by reference from the constructor; addData and clear change it in place,
     * so the caller's list sees the same changes.
     */
    public List<ChatMessageEntity.ChatMessageData> items;
    public Context context;

    /**
     * Owner's handler; the only message this adapter sends is STATE_LOADING, from the retry
     * footer.
     */
    public Handler handler;
    /**
     * Static, yet reassigned by every constructor to the runtime class name, and used as the log
     * tag.
     */
    public static String TAG;
    public MessageAtAdapter(Context context, List<ChatMessageEntity.ChatMessageData> items,Handler handler) {
        this.context = context;
        this.items = items;
        this.handler = handler;
        TAG=getClass().getName();
    }

    public void addData(List<ChatMessageEntity.ChatMessageData> chatMessageDataList) {
        // An empty page inserts nothing and only switches the footer to STATE_NO_MORE.
        if (chatMessageDataList.size() > 0) {
            int position = items.size();
            // With no prior rows the whole list is refreshed; otherwise only the appended block is
            // announced.
            if (position == 0) {
                items.addAll(chatMessageDataList);
                notifyDataSetChanged();
            } else {
                // Example: 5 rows plus a page of 3 inserts at index 5, reports positions 5 to 7,
                // and the footer shifts from position 5 to 8.
                items.addAll(position, chatMessageDataList);
                // The whole inserted block is reported.
                notifyItemRangeInserted(position, chatMessageDataList.size());
            }
        } else {
            setFooterState(STATE_NO_MORE);
        }
    }
    /**
     * Shows exactly one of the four footer widgets for the current footerState; a value matching
     * no case leaves the recycled holder's visibilities as they were.
     */
    public final void bindFooter(MessageAtAdapter.FooterViewHolder footerViewHolder){
        switch (footerState) {
            case STATE_LOADING:
                footerViewHolder.proFooter.setVisibility(View.VISIBLE);
                footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case STATE_LOAD_MORE:
                footerViewHolder.proFooter.setVisibility(View.GONE);
                footerViewHolder.tvFooterLoadmore.setVisibility(View.VISIBLE);
                footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case STATE_NO_MORE:
                footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerViewHolder.proFooter.setVisibility(View.GONE);
                footerViewHolder.tvFooterNomore.setVisibility(View.VISIBLE);
                footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case STATE_RETRY:
                footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerViewHolder.proFooter.setVisibility(View.GONE);
                footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                footerViewHolder.tvFooterAgain.setVisibility(View.VISIBLE);
                // The listener is attached only in the retry state and stays on the view
                // afterwards, while the other states hide this text.
                footerViewHolder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ask the owner to load again
                        handler.sendEmptyMessage(STATE_LOADING);
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer, so an empty list still reports 1 and shows the footer
        // alone.
        return items.size()+1;
    }

    /**
     * Example: with 3 items the count is 4, positions 0 to 2 are TYPE_ITEM and position 3 is
     * TYPE_FOOTER.
     */
    @Override
    public int getItemViewType(int position) {
       // the last position is always the footer
       return position<getItemCount()-1?TYPE_ITEM:TYPE_FOOTER;
    }

    /**
     * Row holder; ButterKnife.bind fills the annotated fields through
     * MessageAtAdapter$MyViewHolder_ViewBinding, so field names and ids must stay in step with
     * that class.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ca_avatar)
        LayerIconsAvatar customAvatar;
        @BindView(R.id.message_at_name)
        TextView name;
        @BindView(R.id.message_at_replay)
        TextView replay;
        @BindView(R.id.message_like_time)
        TextView time;
        @BindView(R.id.message_like_txt)
        TextView txt;
        @BindView(R.id.message_like_img)
        ImageView img;
        @BindView(R.id.container)
        RelativeLayout container;
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
    /**
     * Fills one row from the entry at position; the click listeners read items again at tap time
     * using the position captured here.
     */
    public final void bindItem(MessageAtAdapter.MyViewHolder holder,final int position){
        holder.customAvatar.showAvatar(items.get(position).getUser_icon(),items.get(position).getUser_badges());
        // Avatar tap opens the poster's profile, passing uid as a string, when a user is logged
        // in, and the login screen otherwise; any exception while starting is only printed.
        holder.customAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (UserManager.getInstance().isLogin()) {

                        Intent intent = new Intent(context, PersonHomeActivity.class);
                        intent.putExtra("uid", "" + items.get(position).getUser_id());
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // An empty name or time is logged and the view keeps whatever text the recycled holder
        // last had; empty content instead gets placeholder text.
        if(!items.get(position).getUser_name().equals("")){
            holder.name.setText(items.get(position).getUser_name());

        }else{
            LogUtils.e(TAG,"没有获取到昵称");
        }
        if(!items.get(position).getCreated_at().equals("")){
            holder.time.setText(items.get(position).getCreated_at());
        }else{
            LogUtils.e(TAG,"没有获取到创建时间");
        }

        if(!items.get(position).getContent().equals("")){
            SpannableStringBuilder spannableStringBuilder = NumericStringUtil.buildSpannable(context, holder.replay,items.get(position).getContent(), items.get(position).getContent()+ "", false, null, 0, 0, false);
            holder.replay.setText(spannableStringBuilder);
        }else{
            holder.replay.setText("回复内容为空");
            LogUtils.e(TAG,"没有获取到回复内容");
        }
        // An image takes precedence over img_text, and both views are hidden only when both fields
        // are empty; the grey colour serves as both placeholder and error image, with a 500 ms
        // fade.
        if(!items.get(position).getImg().equals("")){
            holder.img.setVisibility(View.VISIBLE);
            holder.txt.setVisibility(View.GONE);
            ImageLoader.ImageLoaderHolder.loadImage(holder.img, "" +items.get(position).getImg(), DisplayOptions.ImageOptionsBuilder.builder().placeholder(R.color.color_c3c3c3).errorImage(R.color.color_c3c3c3).fadeDuration(500).build());
        }else if (!items.get(position).getImg_text().equals("")){
            holder.img.setVisibility(View.GONE);
            holder.txt.setVisibility(View.VISIBLE);
            holder.txt.setText(items.get(position).getImg_text());
        }else{
            LogUtils.e(TAG,"没有获取到图片和文字");
            holder.img.setVisibility(View.GONE);
            holder.txt.setVisibility(View.GONE);
        }
        // Row tap forwards the entry's direct value to ChannelUtils.openDirect, reading it when
        // tapped rather than when bound.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChannelUtils.openDirect(context,items.get(position).getDirect(),false);

            }
        });

    }
    /**
     * Footer holder with a progress bar and three status texts; bindFooter toggles which of them
     * is visible.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pro_footer)
        ProgressBar proFooter;
        @BindView(R.id.tv_footer_loadmore)
        TextView tvFooterLoadmore;
        @BindView(R.id.ll_footer)
        LinearLayout llFooter;
        @BindView(R.id.tv_footer_nomore)
        TextView tvFooterNomore;
        @BindView(R.id.tv_footer_again)
        TextView tvFooterAgain;
        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Empties the shared list and redraws everything; the footer remains as the only row and keeps
     * its current state.
     */
    public void clear(){
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Id of the last loaded entry; requires at least one item, since an empty list makes
     * items.get(-1) throw.
     */
    public int getLastId() {
        return this.items.get(items.size() - 1).getId();

    }
    /**
     * Stores the state and redraws only the footer, which is always at the last position, e.g.
     * position 5 when there are 5 items.
     */
    public void setFooterState(int footerState) {
        this.footerState = footerState;
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class rather than view type; the two classes match the two types
        // built in onCreateViewHolder.
        if(holder instanceof MessageAtAdapter.MyViewHolder){
            bindItem((MessageAtAdapter.MyViewHolder) holder, position);

        }
        else if(holder instanceof MessageAtAdapter.FooterViewHolder){

            bindFooter((MessageAtAdapter.FooterViewHolder) holder);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A type other than the two codes is logged and gets no holder.
        switch (viewType) {
            case TYPE_FOOTER:{ final View view = LayoutInflater.from(context)
                    .inflate(R.layout.item_footer, parent, false);
                return new  MessageAtAdapter.FooterViewHolder(view);
            }
            case TYPE_ITEM:{final View layoutView = LayoutInflater.from(context)
                    .inflate(R.layout.item_chat_message_at, parent, false);
                return new  MessageAtAdapter.MyViewHolder(layoutView);
            }
            default:
                LogUtils.e(TAG,"onCreateViewHolder,no such type");
                return null;
        }

    }
}
