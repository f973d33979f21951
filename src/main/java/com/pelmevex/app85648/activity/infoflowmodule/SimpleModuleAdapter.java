/*
 * Base of most module adapters here. Each one is a single row from a shared layout: a heading
 * configured from the entity's title, description and link fields, then one text line per item.
 * The module type given to the constructor is returned as the view type and passed to the click
 * reports. The entity is both the module data and the source of every bind.
 */
package com.pelmevex.app85648.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.entity.infoflowmodule.base.InfoFlowItem;
import com.pelmevex.app85648.entity.infoflowmodule.base.ModuleItemBaseData;
import com.qianfan.module.commonview.moduletopview.ClassicModuleTopView;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.module.base.QfModuleAdapter;
import com.qianfanyun.base.util.JumpUtil;
import com.qianfanyun.base.util.StatisticsUtil;

import lib.app.core.activity.infoflow.topview.config.ModuleTopConfig;

/**
 * A module shown as one row: its heading, then one line per item, each opening the item's link;
 * the module's type is its view type and the code its clicks are reported with.
 */
public abstract class SimpleModuleAdapter<E extends ModuleItemBaseData<?>> extends QfModuleAdapter<E, BaseView> {
    public Context context;
    public E entity;
    private final int mModuleType;

    public SimpleModuleAdapter(Context context, E entity, int moduleType) {
        this.context = context;
        this.entity = entity;
        mModuleType = moduleType;
    }

    @Override
    public int getItemViewType(int position) {
        // The same value for every position, so all adapters built with one module type share a
        // view type.
        return mModuleType;
    }

    @Override
    public E getModuleData() {
        return entity;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(context).inflate(R.layout.item_info_flow_module, parent, false));
    }

    @Override
    public void bindData(BaseView holder, int position, int offsetTotal) {
        // The config is rebuilt on each bind, so the heading follows the entity's current fields.
        ModuleTopConfig.Builder config = new ModuleTopConfig.Builder();
        config.setTitle(entity.title);
        config.setShowTitle(entity.show_title);
        config.setDescStatus(entity.desc_status);
        config.setDescContent(entity.desc_content);
        config.setDirect(entity.direct);
        ((ClassicModuleTopView) holder.getView(R.id.top)).setConfig(config.build());

        LinearLayout itemsView = holder.getView(R.id.ll_items);
        // Holders are reused, so old lines are removed first; without this, lines would pile up on
        // each bind.
        itemsView.removeAllViews();
        // With null items, only the heading is shown.
        if (entity.items == null) {
            return;
        }
        for (Object element : entity.items) {
            // Elements of other types are skipped: items [a, b] where only a is an InfoFlowItem
            // give one line.
            if (!(element instanceof InfoFlowItem)) {
                continue;
            }
            InfoFlowItem item = (InfoFlowItem) element;
            TextView itemView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_info_flow_module_line, itemsView, false);
            itemView.setText(item.title);
            itemView.setOnClickListener(v -> {
                // item is captured per line, so each tap opens and reports its own item.
                // offsetTotal is the row's position in the whole list.
                JumpUtil.jump(context, item.direct, 0);
                StatisticsUtil.reportClick(mModuleType, 0, offsetTotal, item.id);
            });
            itemsView.addView(itemView);
        }
    }

    @Override
    public int getItemCount() {
        // The whole module, heading and items, is a single list row.
        return 1;
    }
}
