/*
 * Lays out a header at position 0, one text row per packet at positions 1 to n, and a footer at
 * n+1, so the count is always packets plus two. The page calls setData for a first page or a
 * switch of list type, addData to append, and setFooterState as loading finishes. Header and
 * footer taps reach the page only as handler messages.
 */
package com.pelmevex.app85648.fragment.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.R;
import com.qianfanyun.base.entity.packet.RedPacketShareEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Share red packets: a header that switches between received (1) and sent (2) by sending message 1
 * to the handler, the packets, and a footer in state 1103 loading, 1104 more, 1105 no more, 1106
 * failed (a tap sends 1103 to retry).
 */
public class RedPacketShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0, TYPE_ITEM = 1, TYPE_FOOTER = 2;
    private final Context mContext;
    private final Handler mHandler;
    private final List<RedPacketShareEntity.ItemBean> mItems = new ArrayList<>();
    /**
     * 1 shows the received title; any other value shows the sent one.
     */
    private int mListType = 1;
    /**
     * Starts as loading, so a fresh list shows the progress bar.
     */
    private int mFooterState = 1103;

    public RedPacketShareAdapter(Context context, Handler handler) {
        mContext = context;
        mHandler = handler;
    }

    public void setData(int listType, RedPacketShareEntity.DataBean data) {
        mListType = listType;
        mItems.clear();
        // A null page or a null list leaves the list empty, but the type still switches and the
        // rows rebind.
        if (data != null && data.getList() != null) {
            mItems.addAll(data.getList());
        }
        notifyDataSetChanged();
    }

    public void addData(List<RedPacketShareEntity.ItemBean> items) {
        // A null list of items is ignored, with no rebind.
        if (items != null) {
            mItems.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void setFooterState(int state) {
        mFooterState = state;
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 packets the count is 5: position 0 is the header, 1 to 3 are packets and 4 is the
        // footer. With no packets, position 1 is the footer.
        return position == 0 ? TYPE_HEADER : position == getItemCount() - 1 ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return mItems.size() + 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = viewType == TYPE_FOOTER ? LayoutInflater.from(mContext).inflate(R.layout.item_footer, parent, false) : new TextView(mContext);
        if (viewType != TYPE_FOOTER) {
            // Header and packet rows are plain text views padded in pixels; the footer keeps its
            // layout's own padding.
            view.setPadding(36, 24, 36, 24);
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                ((TextView) view).setText(mListType == 1 ? "收到的红包 ▾" : "发出的红包 ▾");
                view.setOnClickListener(v -> mHandler.sendEmptyMessage(1));
                break;
            case TYPE_ITEM:
                // Subtracting one skips the header.
                RedPacketShareEntity.ItemBean item = mItems.get(position - 1);
                ((TextView) view).setText(item.title + "  " + item.money + "元  " + item.time);
                break;
            default:
                view.findViewById(R.id.pro_footer).setVisibility(mFooterState == 1103 ? View.VISIBLE : View.GONE);
                view.findViewById(R.id.tv_footer_loadmore).setVisibility(mFooterState == 1104 ? View.VISIBLE : View.GONE);
                view.findViewById(R.id.tv_footer_nomore).setVisibility(mFooterState == 1105 ? View.VISIBLE : View.GONE);
                view.findViewById(R.id.tv_footer_again).setVisibility(mFooterState == 1106 ? View.VISIBLE : View.GONE);
                view.findViewById(R.id.tv_footer_load_all).setVisibility(View.GONE);
                // The empty view shows only when there is nothing more to load and the list has no
                // packet at all.
                view.findViewById(R.id.rl_pai_reply_empty).setVisibility(mFooterState == 1105 && mItems.isEmpty() ? View.VISIBLE : View.GONE);
                // The listener is cleared in every other state, so a recycled footer sends no
                // retry while loading or done.
                view.setOnClickListener(mFooterState == 1106 ? v -> mHandler.sendEmptyMessage(1103) : null);
                break;
        }
    }
}
