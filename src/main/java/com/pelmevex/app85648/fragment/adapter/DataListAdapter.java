/*
 * Shows hot threads as two-line rows followed by one footer row, so the adapter always reports one
 * more item than it holds and the footer sits at index mData.size(). The page fills the rows with
 * clear and addData and drives the footer with setFooterState. Each of these calls notifies the
 * RecyclerView, so the affected rows rebind.
 */
package com.pelmevex.app85648.fragment.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.entity.home.HomeHotEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the home hot list (subject, then author), then a footer whose state is 1 more to load, 2 no more,
 * 3 failed (0, before any answer: loading).
 */
public class DataListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0, TYPE_FOOTER = 1;
    private final Context mContext;
    private final List<HomeHotEntity.DataEntity> mData = new ArrayList<>();
    /**
     * Starts at 0, so the footer shows the progress bar until the first setFooterState call.
     */
    private int mFooterState;

    /** data: the rows to start with (may be null); handler: the page's (the rows send it nothing). */
    public DataListAdapter(Context context, List<HomeHotEntity.DataEntity> data, Handler handler) {
        mContext = context;
        if (data != null) {
            mData.addAll(data);
        }
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    /** Inserts the rows at an adapter position, never after the footer. */
    public void addData(List<HomeHotEntity.DataEntity> data, int position) {
        // Clamping keeps the insert before the footer: with 5 rows and position 8 the rows go in
        // at 5, and the footer moves from 5 to 5 plus the number added.
        int at = Math.min(position, mData.size());
        mData.addAll(at, data);
        // Only the inserted range is announced; the footer's shift follows from it.
        notifyItemRangeInserted(at, data.size());
    }

    public void setFooterState(int state) {
        mFooterState = state;
        // The footer is always the last position, so only that row is rebound to pick up the new
        // state.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        return mData.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With no rows the count is 1 and position 0 is the footer.
        return position == mData.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_FOOTER ? R.layout.item_footer : android.R.layout.simple_list_item_2;
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        if (getItemViewType(position) == TYPE_FOOTER) {
            // Exactly one of the four footer views is visible for states 0 to 3; any other value
            // hides them all.
            view.findViewById(R.id.pro_footer).setVisibility(mFooterState == 0 ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.tv_footer_loadmore).setVisibility(mFooterState == 1 ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.tv_footer_nomore).setVisibility(mFooterState == 2 ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.tv_footer_again).setVisibility(mFooterState == 3 ? View.VISIBLE : View.GONE);
            // The load-all line and the empty view belong to the shared footer layout and stay
            // hidden here.
            view.findViewById(R.id.tv_footer_load_all).setVisibility(View.GONE);
            view.findViewById(R.id.rl_pai_reply_empty).setVisibility(View.GONE);
            return;
        }
        HomeHotEntity.DataEntity thread = mData.get(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(thread.subject);
        ((TextView) view.findViewById(android.R.id.text2)).setText(thread.author);
    }
}
