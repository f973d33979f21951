/*
 * Base for the tile strips inside modules. A subclass picks which item fields fill a tile, and
 * showTile loads the picture, sets the name and wires a tap that opens the link and reports the
 * click with the module type and the module's list position. Data arrives only through setData,
 * which replaces the whole list and the position together.
 */
package com.pelmevex.app85648.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.R;
import com.qianfanyun.base.util.ImageLoader;
import com.qianfanyun.base.util.JumpUtil;
import com.qianfanyun.base.util.StatisticsUtil;

import java.util.ArrayList;
import java.util.List;

/** Tiles (picture, name) inside a module; a tap opens the tile's link and is reported with the module type. */
abstract class ModuleTileAdapter<T> extends RecyclerView.Adapter<ModuleTileAdapter.TileHolder> {
    private final Context mContext;
    private final int mModuleType;
    /**
     * The adapter's own list, so later changes to the caller's list do not reach the tiles until
     * setData is called again.
     */
    private final List<T> mItems = new ArrayList<>();
    /** Position of the module in the whole list, for click reports. */
    private int mListPosition;

    ModuleTileAdapter(Context context, int moduleType) {
        mContext = context;
        mModuleType = moduleType;
    }

    public void setData(List<T> items, int listPosition) {
        // Clearing first means a null list yields zero tiles instead of keeping the old ones.
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        mListPosition = listPosition;
        // A full rebind, since any or all of the items may have changed.
        notifyDataSetChanged();
    }

    abstract void bindTile(TileHolder holder, T item);

    @NonNull
    @Override
    public TileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TileHolder(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_tile, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TileHolder holder, int position) {
        bindTile(holder, mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /** Shows one picture and name on a tile; a tap opens its link and reports it. */
    void showTile(TileHolder holder, String avatarUrl, String userName, String direct, int userId) {
        ImageLoader.INSTANCE.loadImage(holder.avatar, avatarUrl);
        holder.name.setText(userName);
        // The listener is set on every bind, so a recycled holder reports its current item rather
        // than a previous one.
        holder.itemView.setOnClickListener(v -> {
            JumpUtil.jump(mContext, direct, 0);
            // Arguments: the module type, 0, the module's list position from setData, then the
            // tile's id.
            StatisticsUtil.reportClick(mModuleType, 0, mListPosition, userId);
        });
    }

    static class TileHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;

        TileHolder(View view) {
            super(view);
            // The item_info_flow_tile layout must hold views with ids avatar and name.
            avatar = view.findViewById(R.id.avatar);
            name = view.findViewById(R.id.name);
        }
    }
}
