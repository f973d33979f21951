/*
 * Lists wallet balance records followed by one footer row that shows the paging state. setData
 * replaces the records and addData appends them, each followed by a full refresh; setFooterState
 * stores a state code and rebinds the last position, which runs through onBindViewHolder to
 * updateFooter. Record rows with a positive id show an arrow and open MyAssetBalanceDetailActivity
 * with that id. The footer's retry text sends message 1103 to the Handler supplied by the caller,
 * which is how the caller learns of a retry.
 */
package com.pelmevex.app85648.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.My.wallet.MyAssetBalanceDetailActivity;
import com.pelmevex.app85648.entity.my.MyAssetBalanceEntity;
import com.wangjing.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MyAssetBalanceAdapter extends RecyclerView.Adapter {
    public static final String TAG = "MyAssetBalanceAdapter";
    // 普通布局
    private static final int TYPE_ITEM = 1204;
    // 脚布局
    private static final int TYPE_FOOTER = 1203;
    public Context context;
    // 加载更多状态
    public int footerState = 1103;
    public List<MyAssetBalanceEntity.MyAssetBalanceData> dataList;
    public LayoutInflater inflater;
    /**
     * Receives the empty message 1103 when the footer's retry text is tapped in state 1106.
     */
    public Handler handler;

    public MyAssetBalanceAdapter(Context context, Handler handler) {
        super();
        this.context = context;
        dataList = new ArrayList<>();
        this.handler = handler;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 添加数据
     */
    public void addData(List<MyAssetBalanceEntity.MyAssetBalanceData> list) {
        // Appends the records and refreshes the whole list; the footer moves to the new last
        // position.
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 更新Footer布局占位状态
     */
    public final void updateFooter(RecyclerView.ViewHolder holder) {
        // The holder is cast without a check, so it must be a FooterViewHolder; onBindViewHolder
        // only passes footer holders here.
        FooterViewHolder footerHolder = (FooterViewHolder) holder;
        switch (footerState) {
            // 加载中
            case 1103:
                footerHolder.progressFooter.setVisibility(View.VISIBLE);
                footerHolder.tvFooterLoadMore.setVisibility(View.GONE);
                footerHolder.tvFooterNoMore.setVisibility(View.GONE);
                footerHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            // 上拉加载更多
            case 1104:
                footerHolder.progressFooter.setVisibility(View.GONE);
                footerHolder.tvFooterLoadMore.setVisibility(View.VISIBLE);
                footerHolder.tvFooterNoMore.setVisibility(View.GONE);
                footerHolder.tvFooterAgain.setVisibility(View.GONE);

                break;
            // 滑动到最底部，显示没有更多数据
            case 1105:
                footerHolder.tvFooterLoadMore.setVisibility(View.GONE);
                footerHolder.progressFooter.setVisibility(View.GONE);
                footerHolder.tvFooterNoMore.setVisibility(View.VISIBLE);
                footerHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            // 加载失败时展示
            case 1106:
                footerHolder.tvFooterLoadMore.setVisibility(View.GONE);
                footerHolder.progressFooter.setVisibility(View.GONE);
                footerHolder.tvFooterNoMore.setVisibility(View.GONE);
                footerHolder.tvFooterAgain.setVisibility(View.VISIBLE);
                // The retry listener is attached only in this state; after a later state change it
                // stays attached, but its text is hidden.
                footerHolder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;
            // Any other code leaves the footer's views as they were.
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One slot beyond the records holds the footer: with 5 records the count is 6 and position
        // 5 is the footer.
        return dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getItemCount() - 1) {
            return TYPE_ITEM;
        } else {
            return TYPE_FOOTER;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // The branch is chosen by holder class; position is a valid list index because every
        // record position comes before the footer.
        if (holder instanceof ItemViewHolder) {
            final MyAssetBalanceEntity.MyAssetBalanceData item = dataList.get(position);
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;
            itemHolder.tvTitle.setText(item.getTitle());
            itemHolder.tvPrice.setText(item.getAmount());
            itemHolder.tvDate.setText(item.getDate());
            itemHolder.tvBalance.setText(item.getBalance());
            // A minus sign anywhere in the amount text selects color_222222, e.g. -5.00, while
            // 10.00 gets color_FFB648.
            if (item.getAmount().contains("-")) {// 包含 “-” 即代表是 消费 （减法）
                itemHolder.tvPrice.setTextColor(context.getResources().getColor(R.color.color_222222));
            } else {// 代表 加法
                itemHolder.tvPrice.setTextColor(context.getResources().getColor(R.color.color_FFB648));
            }
            // A positive id marks a record with details: the arrow shows and the click below opens
            // the detail screen; an id of 0 or less shows no arrow and the click does nothing.
            if (item.getId() > 0) {
                itemHolder.ivArrow.setVisibility(View.VISIBLE);
            } else {
                itemHolder.ivArrow.setVisibility(View.GONE);
            }
            // Hidden when empty so that a recycled row does not keep tips from an earlier record.
            if (!TextUtils.isEmpty(item.getTips())) {
                itemHolder.tvTips.setVisibility(View.VISIBLE);
                itemHolder.tvTips.setText(item.getTips());
            } else {
                itemHolder.tvTips.setVisibility(View.GONE);
            }

            itemHolder.tvBalance.setText(item.getBalance());
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (item.getId() > 0) {
                        Intent intent = new Intent(context, MyAssetBalanceDetailActivity.class);
                        intent.putExtra("asset_detail_id", item.getId());
                        context.startActivity(intent);
                    }
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            updateFooter(holder);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only returns these two types; any other type logs an error and yields
        // null.
        if(viewType == TYPE_FOOTER){
            return new FooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));
        }
        if (viewType == TYPE_ITEM) {
            return new ItemViewHolder(inflater.inflate(R.layout.item_bounty_item, parent, false));
        }

        LogUtils.e(TAG, "onCreateViewHolder,no such type");
        return null;
    }

    // item holder
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public ImageView ivArrow;
        public TextView tvPrice;
        public TextView tvDate;
        public TextView tvBalance;
        public TextView tvTips;
        public View itemView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            ivArrow = (ImageView) itemView.findViewById(R.id.iv_arrow);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            tvBalance = (TextView) itemView.findViewById(R.id.tv_balance);
            tvTips = (TextView) itemView.findViewById(R.id.tv_tips);
            this.itemView = itemView;
        }
    }

    // footer holder
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressFooter;// 进度
        public TextView tvFooterNoMore;// 没有更多了
        public TextView tvFooterAgain;// 重新加载
        public TextView tvFooterLoadMore;//上拉加载更多
        public LinearLayout llFooter;

        public FooterViewHolder(View footer) {
            super(footer);
            progressFooter = (ProgressBar) footer.findViewById(R.id.pro_footer);
            tvFooterNoMore = (TextView) footer.findViewById(R.id.tv_footer_nomore);
            tvFooterAgain = (TextView) footer.findViewById(R.id.tv_footer_again);
            tvFooterLoadMore = (TextView)footer.findViewById(R.id.tv_footer_loadmore);
            llFooter = (LinearLayout) footer.findViewById(R.id.ll_footer);
        }
    }

    // 设置数据
    public void setData(List<MyAssetBalanceEntity.MyAssetBalanceData> list) {
        // Clears first so the list holds only the new records; the full refresh rebinds the footer
        // too.
        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    // 设置footer状态
    public void setFooterState(int state) {
        this.footerState = state;
        // No payload is passed, so the last position gets a full onBindViewHolder, which calls
        // updateFooter for the footer holder.
        notifyItemChanged(getItemCount() - 1);
    }
}
