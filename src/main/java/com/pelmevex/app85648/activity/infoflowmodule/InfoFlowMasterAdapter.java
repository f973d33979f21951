/*
 * Shows the master-recommendation module as one row of view type 211: a BaseModuleTopView header
 * over a horizontal MasterRecommendAdapter list. The constructor prepares everything that stays
 * fixed: the layout helper, an item count of 1, and a LayoutInflater for the context.
 * MasterViewHolder wires the nested list once and joins it to the shared view pool. bindData then
 * only refreshes the header and pushes the entity's items into the holder's adapter.
 */
package com.pelmevex.app85648.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.infoflowmodule.commonview.ModuleTopView.BaseModuleTopView;
import com.qianfanyun.base.module.base.QfModuleAdapter;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowMasterEntity;

import lib.app.core.activity.infoflow.topview.config.ModuleTopConfig;
import lib.layout.virtual.core.ModuleLayoutHelper;
import lib.layout.virtual.core.helper.LinearModuleLayoutHelper;

/**
 * 大咖推荐Adapter
 *
 */
public class InfoFlowMasterAdapter extends QfModuleAdapter<InfoFlowMasterEntity, InfoFlowMasterAdapter.MasterViewHolder> {
    public Context context;
    public ModuleLayoutHelper helper;
    public int itemCount=0;
    public LayoutInflater inflater;
    public InfoFlowMasterEntity entity;
    public RecyclerView.RecycledViewPool recycledViewPool;

    /**
     * The layout helper is created once here, and every createLayoutHelper call returns that same
     * instance. itemCount goes from its field default of 0 to 1, so the module shows one row.
     */
    public InfoFlowMasterAdapter(Context context, InfoFlowMasterEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        this.context = context;
        helper = new LinearModuleLayoutHelper();
        itemCount = 1;
        this.entity = entity;
        this.recycledViewPool = recycledViewPool;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public ModuleLayoutHelper createLayoutHelper() {
        return helper;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        return 211;
    }

    @Override
    public InfoFlowMasterEntity getModuleData() {
        return entity;
    }

    @Override
    public void bindData(@NonNull MasterViewHolder holder, int position, int listSize) {
        BaseModuleTopView topView = holder.topView;

        // The header config is rebuilt from the entity's getters on every bind, so a rebound row
        // shows the current title, description and link.
        ModuleTopConfig.Builder config = new ModuleTopConfig.Builder();
        config.setTitle(entity.getTitle());
        config.setShowTitle(entity.getShow_title());
        config.setDescStatus(entity.getDesc_status());
        config.setDescContent(entity.getDesc_content());
        config.setDirect(entity.getDirect());
        topView.setConfig(config.build());

        // The holder's adapter is reused; only its items and the listSize value change when the
        // row is rebound.
        holder.adapter.setData(entity.getItems(), listSize);
    }

    @Override
    public MasterViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Context and pool are passed in explicitly because MasterViewHolder is a static nested
        // class and cannot read the outer adapter's fields.
        return new MasterViewHolder(inflater.inflate(R.layout.item_module_master, viewGroup, false), context, recycledViewPool);
    }

    public static class MasterViewHolder extends RecyclerView.ViewHolder {

        public MasterViewHolder(View view, Context context, RecyclerView.RecycledViewPool recycledViewPool) {
            super(view);
            recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            topView = (BaseModuleTopView) view.findViewById(R.id.top);
            adapter = new MasterRecommendAdapter(context);
            // The shared pool is attached before the layout manager and adapter, so the nested
            // list uses it from its first layout pass.
            recyclerView.setRecycledViewPool(recycledViewPool);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(adapter);
        }

        public RecyclerView recyclerView;
        public BaseModuleTopView topView;
        public MasterRecommendAdapter adapter;

        @Override
        public void finalize() throws Throwable {
            super.finalize();
        }
    }
}
