/*
 * Binds each collect folder to an item row showing its name, its total and a default marker. Taps
 * on the row's menu area are passed to an optional callback that the host screen sets.
 */
package com.pelmevex.app85648.activity.My.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.pelmevex.app85648.R
import com.qianfanyun.base.entity.my.CollectFolderEntity
import com.qianfanyun.base.wedgit.BaseRecyclerViewAdapterHelper.BaseQuickAdapter
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder

class MyCollectFolderAdapter() :
    BaseQuickAdapter<CollectFolderEntity>(R.layout.item_collect_folder, ArrayList<CollectFolderEntity>()){

    /**
     * Called with the bound item and its position at tap time. If it is left null, menu taps do
     * nothing.
     */
    var menuClickListener: ((item: CollectFolderEntity, position: Int) -> Unit)? = null

    override fun convert(helper: BaseViewHolder, item: CollectFolderEntity) {
        helper.getView<TextView>(R.id.tv_name).text = item.name
        helper.getView<TextView>(R.id.tv_num).text = item.total.toString()

        // Only an isDefault value of exactly 1 shows the marker. Any other value hides it, so a
        // recycled row never keeps an earlier folder's marker.
        if(item.isDefault == 1){
            helper.getView<ImageView>(R.id.imv_default).visibility = View.VISIBLE
        }else{
            helper.getView<ImageView>(R.id.imv_default).visibility = View.GONE
        }

        //更多操作
        helper.getView<FrameLayout>(R.id.fl_collect_menu).setOnClickListener {
            menuClickListener?.let {
                // The position is read when the tap happens rather than at bind time, so it
                // reflects the row's current place in the list.
                it(item,helper.adapterPosition)
            }
        }
    }
}
