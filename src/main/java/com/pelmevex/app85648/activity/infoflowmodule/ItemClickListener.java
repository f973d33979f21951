/*
 * Handles a hot-video card click. The last card opens the module's link and any other card opens
 * its own item's link; the click is then reported.
 */
package com.pelmevex.app85648.activity.infoflowmodule;

import android.view.View;

import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowHotVideoEntity;

import com.qianfanyun.base.util.JumpUtil;
import com.qianfanyun.base.util.StatisticsUtil;
import lib.app.core.widget.click.ViewClickListener;

public class ItemClickListener  extends ViewClickListener {
    private final InfoFlowHotVideoEntity.ItemsBean item;
    private final ItemAdapter itemAdapter;

    public ItemClickListener(ItemAdapter itemAdapter, InfoFlowHotVideoEntity.ItemsBean item) {
        this.itemAdapter=itemAdapter;
        this.item=item;
    }
    @Override
    public void onViewClick(View view) {
        //判断是否是最后一个
        if (itemAdapter.getItemList().indexOf(item) == itemAdapter.getItemList().size()-1) {
            JumpUtil.jump(itemAdapter.getItemContext(), itemAdapter.hotVideoAdapter.entity.direct, 0);
        } else {
            JumpUtil.jump(itemAdapter.getItemContext(), item.direct, 0);
        }
        StatisticsUtil.reportClick(  219,0, itemAdapter.index, item.sid);
    }
}
