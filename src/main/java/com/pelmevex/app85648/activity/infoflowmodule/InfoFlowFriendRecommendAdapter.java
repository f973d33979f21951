/*
 * One-row module that shows recommended users as a horizontal strip of tiles. Each
 * FriendViewHolder builds its own inner RecyclerView and FriendTileAdapter once. bindData then
 * only hands that adapter the entity's items and the row's list position, which the tiles use in
 * their click reports under module type 122.
 */
package com.pelmevex.app85648.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowFriendRecommendEntity;
import com.pelmevex.app85648.entity.infoflowmodule.base.InfoFlowItem;
import com.qianfanyun.base.module.base.QfModuleAdapter;

/** The recommended-friends module: a row of user tiles. */
public class InfoFlowFriendRecommendAdapter extends QfModuleAdapter<InfoFlowFriendRecommendEntity, InfoFlowFriendRecommendAdapter.FriendViewHolder> {
    private final Context mContext;
    private final InfoFlowFriendRecommendEntity mEntity;

    public InfoFlowFriendRecommendAdapter(Context context, InfoFlowFriendRecommendEntity entity) {
        mContext = context;
        mEntity = entity;
    }

    @Override
    public InfoFlowFriendRecommendEntity getModuleData() {
        return mEntity;
    }

    @Override
    public int getItemViewType(int position) {
        // Same code as the tile adapter's module type; it is returned for every position of this
        // single-row module.
        return 122;
    }

    @Override
    public FriendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout must contain a view with id recyclerView, which the holder looks up.
        return new FriendViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_icon_entrance, parent, false), mContext);
    }

    @Override
    public void bindData(FriendViewHolder holder, int position, int offsetTotal) {
        // offsetTotal is the row's position in the whole list; null items leave the strip empty.
        holder.adapter.setData(mEntity.items, offsetTotal);
    }

    @Override
    public int getItemCount() {
        // The strip and all its tiles form a single list row.
        return 1;
    }

    public static class FriendViewHolder extends RecyclerView.ViewHolder {
        final FriendTileAdapter adapter;

        public FriendViewHolder(View view, Context context) {
            super(view);
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            // Horizontal and not reversed, so the tiles scroll sideways in item order.
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            adapter = new FriendTileAdapter(context);
            recyclerView.setAdapter(adapter);
        }
    }

    static class FriendTileAdapter extends ModuleTileAdapter<InfoFlowItem> {
        FriendTileAdapter(Context context) {
            super(context, 122);
        }

        @Override
        void bindTile(ModuleTileAdapter.TileHolder holder, InfoFlowItem item) {
            // The item's cover is the tile picture and its title the name.
            showTile(holder, item.cover, item.title, item.direct, item.id);
        }
    }
}
