/*
 * A delegate adapter over a user's content list, fed one page at a time: each addData call appends
 * that page's feed to the module items already held, and the extra-item hook adds nothing.
 */
package com.pelmevex.app85648.activity.My.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.my.PayListEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

/** A user's content works: the built-in module types of each page's feed, one page after another. */
public class PersonArticleAdapter extends BaseQfDelegateAdapter {
    public PersonArticleAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager) {
        super(context, viewPool, layoutManager);
    }

    /**
     * Left empty, so this hook contributes no row for any item.
     */
    @Override
    public void addExtraSingleData(List<QfModuleAdapter> list, ModuleItemEntity item) {
    }

    public void addData(PayListEntity.DataEntity data) {
        addModuleItems(data.getFeed());
    }
}
