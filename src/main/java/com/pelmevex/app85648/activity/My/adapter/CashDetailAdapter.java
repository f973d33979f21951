/*
 * Fills a RecyclerView with cash detail rows and one trailing footer row. setData replaces the
 * adapter's own list and addData appends a page to it, and both rebind everything. setFooterState
 * changes only the footer state and rebinds only the last position. The item count is the record
 * count plus one, so the footer is always the last row, even when there are no records.
 */
package com.pelmevex.app85648.activity.My.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.My.gift.CashDetailActivity;
import com.qianfanyun.base.entity.gift.GiftCashDetailEntity.DataEntity.CashDetailData;

import java.util.ArrayList;
import java.util.List;

/** Cash records, then one footer row whose state is one of CashDetailActivity's Type_ values. */
public class CashDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * There are only two view types, and position alone decides which one a row gets, not the
     * data.
     */
    private static final int TYPE_ITEM = 0, TYPE_FOOTER = 1;
    private final LayoutInflater inflater;
    private final List<CashDetailData> data = new ArrayList<>();
    /**
     * Starts in the loading-progress state, so before any data arrives the only row is a footer
     * showing the spinner.
     */
    private int footerState = CashDetailActivity.Type_loading_Progress;

    public CashDetailAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * The list passed in is copied into the adapter's own list, so later changes to the caller's
     * list are not seen until the next setData or addData.
     */
    public void setData(List<CashDetailData> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<CashDetailData> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        footerState = state;
        // With 5 records the count is 6, and position 5 is the footer, the one row rebound.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 records, positions 0 to 2 are records and 3 is the footer; with none, position 0
        // is the footer.
        return position < data.size() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(viewType == TYPE_ITEM ? R.layout.item_cash_detail : R.layout.item_footer, parent, false);
        // ViewHolder is abstract, hence the empty subclass; views are looked up by id on each bind
        // instead of being cached.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        if (getItemViewType(position) == TYPE_ITEM) {
            CashDetailData item = data.get(position);
            ((TextView) view.findViewById(R.id.tv_title)).setText(item.getTitle());
            ((TextView) view.findViewById(R.id.tv_time)).setText(item.getTime());
            ((TextView) view.findViewById(R.id.tv_money)).setText(item.getAmount());
        } else {
            // At most one of the four footer views is shown; a state matching none of the four
            // constants hides them all.
            view.findViewById(R.id.pro_footer).setVisibility(footerState == CashDetailActivity.Type_loading_Progress ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.tv_footer_loadmore).setVisibility(footerState == CashDetailActivity.Type_Load_More ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.tv_footer_nomore).setVisibility(footerState == CashDetailActivity.Type_No_More ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.tv_footer_again).setVisibility(footerState == CashDetailActivity.Type_Request_Failed ? View.VISIBLE : View.GONE);
        }
    }
}
