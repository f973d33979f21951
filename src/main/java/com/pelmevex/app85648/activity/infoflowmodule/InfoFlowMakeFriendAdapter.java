/*
 * Shows the make-friend module as one row of view type 218: a top bar plus a horizontal list run
 * by MakeFriendAdapter. The holder sets up the inner RecyclerView once, when it is created: its
 * layout manager, the shared view pool and its MakeFriendAdapter. After that, bindData only
 * refreshes the top bar and hands the entity's items to the existing adapter.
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
import com.qianfan.module.commonview.moduletopview.ClassicModuleTopView;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;
import com.qianfanyun.base.module.base.QfModuleAdapter;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowMakeFriendEntity;

import lib.app.core.activity.infoflow.topview.config.ModuleTopConfig;
import lib.layout.virtual.core.ModuleLayoutHelper;
import lib.layout.virtual.core.helper.LinearModuleLayoutHelper;

/**
 * 交友Adapter
 *
 */
public class InfoFlowMakeFriendAdapter extends QfModuleAdapter<InfoFlowMakeFriendEntity, InfoFlowMakeFriendAdapter.ItemViewHolder> {
    public Context context;
    public InfoFlowMakeFriendEntity entity;
    public RecyclerView.RecycledViewPool recycledViewPool;

    /**
     * Each ItemViewHolder reads this pool as it is built, so the pool must be set before the first
     * onCreateViewHolder call; assigning it in the constructor makes sure of that.
     */
    public InfoFlowMakeFriendAdapter(Context context, InfoFlowMakeFriendEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        this.context = context;
        this.entity = entity;

        this.recycledViewPool = recycledViewPool;
    }

    @Override
    public ModuleLayoutHelper createLayoutHelper() {
        return new LinearModuleLayoutHelper();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_info_flow_new_module_template, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return 218;
    }

    @Override
    public InfoFlowMakeFriendEntity getModuleData() {
        return entity;
    }

    @Override
    public void bindData(@NonNull ItemViewHolder baseViewHolder, int position, int mListSize) {
        ClassicModuleTopView topView = baseViewHolder.topView;

        // Title, title visibility, description status, description text and link are copied into a
        // new config on each bind, so the header always matches the current entity.
        ModuleTopConfig.Builder config = new ModuleTopConfig.Builder();
        config.setTitle(entity.getTitle());
        config.setShowTitle(entity.getShow_title());
        config.setDescStatus(entity.getDesc_status());
        config.setDescContent(entity.getDesc_content());
        config.setDirect(entity.getDirect());
        topView.setConfig(config.build());

        // The adapter built in the holder is reused rather than replaced. Only its items and the
        // mListSize value change from one bind to the next.
        baseViewHolder.adapter.setData(entity.getItems(), mListSize);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * This is an inner class, not a static one, because it reads the outer adapter's context and
     * recycledViewPool while wiring up the nested list.
     */
    public class ItemViewHolder extends BaseViewHolder {
        public ClassicModuleTopView topView;
        public RecyclerView recyclerView;
        public MakeFriendAdapter adapter;

        public ItemViewHolder(View view) {
            super(view);
            topView = (ClassicModuleTopView) getView(R.id.top);
            recyclerView = (RecyclerView) getView(R.id.rv_normal);
            recyclerView.setRecycledViewPool(recycledViewPool);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            adapter=new MakeFriendAdapter(context);
            recyclerView.setAdapter(adapter);
        }
    }
}
