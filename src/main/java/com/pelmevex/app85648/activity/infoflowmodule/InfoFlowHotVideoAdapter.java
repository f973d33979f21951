/*
 * Shows the hot-video module as a single row: a top bar set from the module entity, with a
 * horizontal list of video cards under it. The outer adapter reports one item of view type 219. On
 * every bind, bindData fills the top bar, then builds a new horizontal layout manager and a new
 * ItemAdapter over entity.items. The adapter passes itself to ItemAdapter so that a card click can
 * reach the module's own direct link.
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
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.module.base.QfModuleAdapter;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowHotVideoEntity;

import lib.app.core.activity.infoflow.topview.config.ModuleTopConfig;
import lib.layout.virtual.core.ModuleLayoutHelper;
import lib.layout.virtual.core.helper.LinearModuleLayoutHelper;

import java.util.Random;

/**
 * 热播视频
 */
public class InfoFlowHotVideoAdapter extends QfModuleAdapter<InfoFlowHotVideoEntity, BaseView> {

    public Context context;
    public InfoFlowHotVideoEntity entity;

    /**
     * The entity is kept for the adapter's whole life; bindData reads it and getModuleData returns
     * it.
     */
    public InfoFlowHotVideoAdapter(Context context, InfoFlowHotVideoEntity entity) {
        this.context = context;
        this.entity = entity;
        new Random();
    }

    @Override
    public ModuleLayoutHelper createLayoutHelper() {
        return new LinearModuleLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        return 219;
    }

    @Override
    public InfoFlowHotVideoEntity getModuleData() {
        return entity;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_info_flow_hot_video, parent, false);
        return new BaseView(v);
    }

    @Override
    public void bindData(@NonNull BaseView holder, int i, int listSize) {

        //恢复顶部的样式
        ClassicModuleTopView topView = (ClassicModuleTopView) holder.getView(R.id.top);
        // The header config is rebuilt from the entity on each bind, so the top bar always shows
        // this module's title, description status and link.
        ModuleTopConfig.Builder config = new ModuleTopConfig.Builder();
        config.setTitle(entity.title);
        config.setShowTitle(entity.show_title);
        config.setDescStatus(entity.desc_status);
        config.setDescContent(entity.desc_content);
        config.setDirect(entity.direct);
        topView.setConfig(config.build());

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Each bind replaces any earlier ItemAdapter with a new one. listSize is passed in as its
        // index and is later reported with every card click.
        recyclerView.setAdapter(new ItemAdapter(this, R.layout.item_info_flow_hot_video_item, entity.items, listSize));
    }

    @Override
    public int getItemCount() {
        // There is one row for the whole module; the horizontal list holds the individual videos.
        return 1;
    }

}
