/*
 * Delegate adapter for a channel child page that turns module items into sub-adapters and handles
 * removal requests. addExtraSingleData recognises module types 121 and 131 and builds a pai or
 * search sub-adapter from the item's data. It appends that sub-adapter using the item's line
 * value, and any other type adds nothing. The class implements PaiDelegateListener and passes
 * itself into each pai adapter it creates. deletePai removes one matching pai sub-adapter and
 * deleteUserWithId removes entries by user id, and both then refresh the display.
 */
package com.pelmevex.app85648.fragment.adapter.column;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import b9.PaiDelegateListener;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.qianfan.module.adapter.a_121.InfoFlowPaiAdapter;
import com.qianfan.module.adapter.a_131.InfoFlowSearchAdapter;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowSearchEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

/**
 * 频道子页用的代理Adapter
 */

public class ChannelChildDelegateAdapter extends BaseQfDelegateAdapter implements PaiDelegateListener {
    /**
     * Only the four-argument constructor sets this; with the three-argument constructor it stays
     * null and is handed to new pai adapters as null.
     */
    public FragmentManager fragmentManager;

    public ChannelChildDelegateAdapter(Context context, RecyclerView.RecycledViewPool viewPool,
                                       VirtualLayoutManager layoutManager) {
        super(context, viewPool, layoutManager);
    }

    public ChannelChildDelegateAdapter(Context context, RecyclerView.RecycledViewPool viewPool,
                                       VirtualLayoutManager layoutManager, FragmentManager fragmentManager) {
        super(context, viewPool, layoutManager);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void delegateNotifyDataSetChanged() {
        // Forwards to notifyDataSetChanged so that listener callers can refresh the whole adapter.
        notifyDataSetChanged();
    }

    @Override
    public void deleteUserWithId(int userId) {
        // The removal is applied to the current sub-adapter list and update() follows, so the
        // change reaches the display.
        deleteWithUserId(getAdapters(), userId);
        update();
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapterList, ModuleItemEntity dataBean) {
        switch (dataBean.getType()) {
            case 121: {
                // The raw item data is converted into the type's entity class; a null result skips
                // the item, so no adapter is added for it.
                InfoFlowPaiEntity infoEntity = getInfoFlowEntity(dataBean.getData(), InfoFlowPaiEntity.class);
                if (infoEntity != null) {
                    InfoFlowPaiAdapter paiAdapter = new InfoFlowPaiAdapter(getContext(), infoEntity, fragmentManager, this);
                    // The adapter returned by setLine, fed the line value, is what goes into the list.
                    adapterList.add(paiAdapter.setLine(dataBean.getLine()));
                }
                break;
            }
            case 131: {
                InfoFlowSearchEntity infoSearchEntity = getInfoFlowEntity(dataBean.getData(), InfoFlowSearchEntity.class);
                if (infoSearchEntity != null) {
                    InfoFlowSearchAdapter searchAdapter = new InfoFlowSearchAdapter(mContext, infoSearchEntity);
                    adapterList.add(searchAdapter.setLine(dataBean.getLine()));
                }
                break;
            }
        }
    }

    @Override
    public void deletePai(int paiId) {
        // The lookup matches the given id against the pai sub-adapters currently held by this
        // delegate adapter.
        InfoFlowPaiAdapter adapter = findPaiAdapterBySideId(this, paiId); //根据ID查询到适配器
        getAdapters().remove(adapter); //把要删除的条目的数据移出
        setQfAdapters(getAdapters());  //把新集合设置进去
        notifyDataSetChanged();
    }
}
