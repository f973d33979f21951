/*
 * Formats each cash record, then each gold record, into a display string and shows them as text
 * rows, followed by one footer row whose text depends on mFooterState. Rows only grow through
 * addData until clear empties them; the footer is always the last position, even when there are no
 * rows.
 */
package com.pelmevex.app85648.wedgit.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.entity.reward.RewardListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The reward records (cash ones, then gold ones) over a footer whose state says whether more can load: 10 more, 12
 * no more, 13 failed.
 */
public class RewardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<String> mRows = new ArrayList<>();
    /**
     * Starts as 12, so the footer reads as the end of the list until told otherwise.
     */
    private int mFooterState = 12;

    public RewardListAdapter(Context context, Handler handler) {
        mContext = context;
    }

    public void clear() {
        mRows.clear();
        notifyDataSetChanged();
    }

    public void addData(RewardListEntity.Data data) {
        for (RewardListEntity.Reward reward : data.getCash()) {
            // The cash records of a batch always come before its gold ones, and each batch is
            // appended after the earlier ones.
            mRows.add(mContext.getString(R.string.reward_row_cash, reward.username, reward.amount));
        }
        for (RewardListEntity.Reward reward : data.getGold()) {
            mRows.add(mContext.getString(R.string.reward_row_gold, reward.username, reward.amount));
        }
        notifyDataSetChanged();
    }

    public int getFooterState() {
        return mFooterState;
    }

    public void setFooterState(int state) {
        mFooterState = state;
        // The footer sits at index mRows.size(), so only that row is rebound.
        notifyItemChanged(mRows.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setPadding(32, 24, 32, 24);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView row = (TextView) holder.itemView;
        if (position < mRows.size()) {
            row.setText(mRows.get(position));
        } else {
            // Any state other than 10 or 13 shows the end text.
            row.setText(mFooterState == 10 ? R.string.reward_footer_more : mFooterState == 13 ? R.string.reward_footer_failed : R.string.reward_footer_end);
        }
    }

    @Override
    public int getItemCount() {
        // One extra item for the footer.
        return mRows.size() + 1;
    }
}
