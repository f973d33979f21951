/*
 * Turns the icon-entrance module into one row of view type 201 inside a linear module layout. Each
 * holder's view is inflated once. All drawing is handed to InfoFlowIconEntranceViewHolder.bind,
 * which gets the context, the whole entity and the view pool supplied by the caller.
 */
package com.pelmevex.app85648.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.infoflowmodule.viewholder.InfoFlowIconEntranceViewHolder;
import com.qianfanyun.base.module.base.QfModuleAdapter;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowIconEntranceEntity;

import lib.layout.virtual.core.ModuleLayoutHelper;
import lib.layout.virtual.core.helper.LinearModuleLayoutHelper;

/**
 * 首页-信息流icon入口适配器
 *
 */
public class InfoFlowIconEntranceAdapter extends QfModuleAdapter<InfoFlowIconEntranceEntity, InfoFlowIconEntranceViewHolder> {
    public RecyclerView.RecycledViewPool recycledViewPool;
    public Context context;
    public InfoFlowIconEntranceEntity entity;
    /**
     * The recycled view pool comes from the caller. It is used here only to pass it to the holder
     * on each bind.
     */
    public InfoFlowIconEntranceAdapter(Context context, InfoFlowIconEntranceEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        this.context = context;
        this.entity = entity;
        this.recycledViewPool = recycledViewPool;
    }

    @Override
    public ModuleLayoutHelper createLayoutHelper() {
        return new LinearModuleLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        return 201;
    }

    @Override
    public InfoFlowIconEntranceEntity getModuleData() {
        return entity;
    }

    @Override
    public InfoFlowIconEntranceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_info_flow_icon_entrance, parent, false);
        return new InfoFlowIconEntranceViewHolder(v);
    }

    @Override
    public void bindData(@NonNull  InfoFlowIconEntranceViewHolder holder, int position, int mListSize) {
        // position and mListSize are ignored, because the module has a single row and the entity
        // alone decides its content.
        holder.bind(context, entity, recycledViewPool);
    }

    @Override
    public int getItemCount() {
        // There is one row for the whole module.
        return 1;
    }
}
