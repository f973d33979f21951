/*
 * Shows reward-balance records in a RecyclerView, followed by one trailing footer row driven by
 * loadState. setData replaces the list and addData appends to it, and both refresh every row;
 * setLoadState rebinds just the footer, whose retry link sends 1103 to the Handler given at
 * construction. Each record row shows the sender's avatar, name and VIP mark, with the date,
 * description and amount. Tapping a row opens a post, a pai detail screen or a link, chosen by the
 * record's source type.
 */
package com.pelmevex.app85648.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.Forum.SystemPostActivity;
import com.pelmevex.app85648.activity.Pai.PaiDetailActivity;
import com.pelmevex.app85648.entity.my.MyRewardBalanceEntity;
import com.pelmevex.app85648.util.AgreementHelper;
import com.qianfanyun.base.util.ImageLoader;
import com.wangjing.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The last position is always the footer, so an empty list still has one row.
 */
public class MyRewardBalanceAdapter extends RecyclerView.Adapter {


    /**
     * Filled by copying elements from the lists given to setData and addData.
     */
    public List<MyRewardBalanceEntity.MyRewardBalanceData> dataList;

    public Context context;
    /**
     * Starts at 1103, so the footer first shows its progress bar.
     */
    public int loadState = 1103;
    /**
     * Receives message 1103 when the footer's retry link is tapped.
     */
    public Handler handler;
    public final LayoutInflater inflater;
    public final int type;

    public MyRewardBalanceAdapter(Context context, Handler handler, int type) {
        this.context = context;
        this.dataList = new ArrayList<>();
        this.handler = handler;
        this.type = type;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * addList must not be null, since ArrayList.addAll throws NullPointerException for a null
     * collection. Every row is refreshed, not just the new ones.
     */
    public void addData(List<MyRewardBalanceEntity.MyRewardBalanceData> addList) {
        dataList.addAll(addList);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 records getItemCount is 3, so positions 0 and 1 are items and position 2 is the
        // footer.
        if (position < getItemCount() - 1) {
            return TYPE_ITEM;
        } else {
            return TYPE_FOOTER;
        }
    }

    /**
     * data must not be null. The list is cleared first, so the old rows are gone even if addAll
     * then throws.
     */
    public void setData(List<MyRewardBalanceEntity.MyRewardBalanceData> data) {
        this.dataList.clear();
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RewardItemViewHolder) {
            final MyRewardBalanceEntity.MyRewardBalanceData data = dataList.get(position);
            RewardItemViewHolder rewardItemViewHolder = (RewardItemViewHolder) holder;
            // Avatar, name and VIP mark come from the record's user, while date, description and
            // amount come from the record itself.
            ImageLoader.INSTANCE.loadAvatar(rewardItemViewHolder.avatarView, data.getUser().getAvatar());
            rewardItemViewHolder.nameView.setText(data.getUser().getUsername());
            rewardItemViewHolder.timeView.setText(data.getDate());
            rewardItemViewHolder.contentView.setText(data.getDesc());
            rewardItemViewHolder.moneyView.setText(data.getAmount());
            if (data.getUser().getIs_vip() == 1) {
                rewardItemViewHolder.vipIcon.setVisibility(View.VISIBLE);
            } else {
                rewardItemViewHolder.vipIcon.setVisibility(View.GONE);
            }
            // data is final so the listener keeps the record bound here, even after the holder is
            // recycled for another position.
            rewardItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Source types 1 and 2 open SystemPostActivity under "tid" and
                    // PaiDetailActivity under "id", both with sourceid as a string. Type 3 opens
                    // sourcelink through AgreementHelper. Any other type shows a toast ending with
                    // the type number.
                    switch (data.getSourcetype()) {
                        case 1:
                            Intent intent = new Intent(context, SystemPostActivity.class);
                            intent.putExtra("tid", String.valueOf(data.getSourceid()));
                            context.startActivity(intent);
                            break;
                        case 2:
                            Intent intent2 = new Intent(context, PaiDetailActivity.class);
                            intent2.putExtra("id", String.valueOf(data.getSourceid()));
                            context.startActivity(intent2);
                            break;
                        case 3:
                            AgreementHelper.jumpUrl(context, data.getSourcelink(), null);
                            break;
                        default:
                            Toast.makeText(context, "跳转类型错误" + data.getSourcetype(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            bindFooter(holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Unknown view types are logged and fall through to return null.
        switch (viewType) {
            case TYPE_ITEM:
                return new RewardItemViewHolder(inflater.inflate(R.layout.item_reward_balance, parent, false));
            case TYPE_FOOTER:
                return new FooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));
            default:
                LogUtils.e(TAG, "onCreateViewHolder,no such type");
                break;
        }
        return null;
    }


    /**
     * Its own itemView field hides ViewHolder's public itemView but is set to the same view in the
     * constructor.
     */
    public class RewardItemViewHolder extends RecyclerView.ViewHolder {

        public View itemView;

        public ImageView avatarView;
        public ImageView vipIcon;
        public TextView nameView;
        public TextView timeView;
        public TextView contentView;
        public TextView moneyView;

        public RewardItemViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            avatarView = itemView.findViewById(R.id.iv_header);
            vipIcon = itemView.findViewById(R.id.imv_vip);
            nameView = itemView.findViewById(R.id.tv_name);
            timeView = itemView.findViewById(R.id.tv_time);
            contentView = itemView.findViewById(R.id.tv_content);
            moneyView = itemView.findViewById(R.id.tv_money);
        }
    }

    /**
     * Looks up the five footer views once. bindFooter switches their visibility as loadState
     * changes.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout footerLayout;
        public ProgressBar progressBar;
        public TextView loadMoreView;
        public TextView noMoreView;
        public TextView retryView;

        public FooterViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pro_footer);
            noMoreView = itemView.findViewById(R.id.tv_footer_nomore);
            retryView = itemView.findViewById(R.id.tv_footer_again);
            loadMoreView = itemView.findViewById(R.id.tv_footer_loadmore);
            footerLayout = itemView.findViewById(R.id.ll_footer);
        }
    }

    /**
     * Each known state sets all four views and leaves one visible: 1103 the progress bar, 1104
     * load-more, 1105 no-more, 1106 retry. Unknown values leave the footer unchanged.
     */
    public final void bindFooter(RecyclerView.ViewHolder holder) {
        FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
        switch (loadState) {
            case 1103:
                footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                footerViewHolder.loadMoreView.setVisibility(View.GONE);
                footerViewHolder.noMoreView.setVisibility(View.GONE);
                footerViewHolder.retryView.setVisibility(View.GONE);
                break;
            case 1104:
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.loadMoreView.setVisibility(View.VISIBLE);
                footerViewHolder.noMoreView.setVisibility(View.GONE);
                footerViewHolder.retryView.setVisibility(View.GONE);
                break;
            case 1105:
                footerViewHolder.loadMoreView.setVisibility(View.GONE);
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.noMoreView.setVisibility(View.VISIBLE);
                footerViewHolder.retryView.setVisibility(View.GONE);
                break;
            case 1106:
                footerViewHolder.loadMoreView.setVisibility(View.GONE);
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.noMoreView.setVisibility(View.GONE);
                footerViewHolder.retryView.setVisibility(View.VISIBLE);
                // Attached only in state 1106. The listener stays on the view when it is hidden by
                // a later state.
                footerViewHolder.retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The retry reports 1103 to the Handler, the same value as the footer's
                        // initial progress state.
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;

            default:
                break;
        }
    }


    /**
     * These values only need to differ, because getItemViewType returns them and
     * onCreateViewHolder matches on them.
     */
    public static final int TYPE_ITEM = 1204;
    public static final int TYPE_FOOTER = 1203;
    public static final String TAG = MyRewardBalanceAdapter.class.getSimpleName();

    /**
     * Rebinds only the footer position, so record rows keep their views while paging state
     * changes.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyItemChanged(getItemCount() - 1);
    }
}
