/*
 * Shows a like list as a RecyclerView with one footer row after the people. The adapter holds the
 * caller's list itself, so the caller changes that list and notifies. The footer sits at the
 * position equal to the list size, and setFooterState changes its state and rebinds just that row.
 * A retry tap does not reload here: it only posts what 1103 to the handler given at construction,
 * and that handler's owner runs the load.
 */
package com.pelmevex.app85648.activity.My.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.DatingHomeActivity;
import com.pelmevex.app85648.entity.my.MyLikeEntity;
import com.qianfanyun.base.util.ImageLoader;

import java.util.List;

/**
 * The people of a like list, then a footer (view type 1203) whose state is 1103 loading, 1104 more, 1105 no more,
 * 1106 failed; a tap on retry sends 1103 to the handler. A person opens the dating home page.
 */
public class MyLikeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_ITEM = 1204;
    public static final int TYPE_FOOTER = 1203;
    private final Context mContext;
    private final List<MyLikeEntity.MyLikeData> mData;
    private final Handler mHandler;
    /**
     * Starts in state 1104, so the footer shows its load-more text until the owner sets another
     * state.
     */
    private int mFooterState = 1104;

    public MyLikeAdapter(Context context, List<MyLikeEntity.MyLikeData> data, Handler handler) {
        mContext = context;
        mData = data;
        mHandler = handler;
    }

    public void setFooterState(int state) {
        mFooterState = state;
        // The footer is the last position; with 8 people that is position 8.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        return mData.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list still has one row, the footer at position 0.
        return position == mData.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_FOOTER ? R.layout.item_footer : R.layout.item_my_like;
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        if (getItemViewType(position) == TYPE_FOOTER) {
            view.findViewById(R.id.pro_footer).setVisibility(mFooterState == 1103 ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.tv_footer_loadmore).setVisibility(mFooterState == 1104 ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.tv_footer_nomore).setVisibility(mFooterState == 1105 ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.tv_footer_again).setVisibility(mFooterState == 1106 ? View.VISIBLE : View.GONE);
            // This adapter never uses the footer layout's load-all text or its empty reply area,
            // so both are hidden on every bind.
            view.findViewById(R.id.tv_footer_load_all).setVisibility(View.GONE);
            view.findViewById(R.id.rl_pai_reply_empty).setVisibility(View.GONE);
            // The listener is set again on each bind, replacing the earlier one.
            view.findViewById(R.id.tv_footer_again).setOnClickListener(v -> mHandler.sendEmptyMessage(1103));
            return;
        }
        MyLikeEntity.MyLikeData person = mData.get(position);
        ImageLoader.INSTANCE.loadImage((ImageView) view.findViewById(R.id.iv_avatar_my_like), person.avatar);
        ((TextView) view.findViewById(R.id.tv_name_my_like)).setText(person.username);
        view.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, DatingHomeActivity.class);
            // The id goes out as a String extra under the key user_id, whatever type the field
            // has.
            intent.putExtra("user_id", "" + person.user_id);
            mContext.startActivity(intent);
        });
    }
}
