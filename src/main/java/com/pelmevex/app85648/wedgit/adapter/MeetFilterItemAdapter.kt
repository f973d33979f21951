/*
 * Binds one filter group's options as single-choice chips, where an option whose enable is 1 is
 * the selected one. Tapping an unselected chip sets it to 1, clears all the others through
 * selectItem, rebinds the list and reports the option to the callback. Tapping the chip that is
 * already selected does nothing. Each bind also writes the group's name and desc onto the option,
 * so the callback receives them.
 */
package com.pelmevex.app85648.wedgit.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelmevex.app85648.R
import com.qianfanyun.base.entity.my.MakeFriendsData
import com.wangjing.utilslibrary.DensityUtil
import com.wangjing.utilslibrary.ViewBackgroundHelper

/**
 * 筛选list子项的adapter
 */
class MeetFilterItemAdapter(val context: Context, itemName: String?,itemDesc:String?,val itemClickListener: ((MakeFriendsData.OptionsEntity?)->Unit)) :
    RecyclerView.Adapter<MeetFilterItemAdapter.ItemHold>() {
    /**
     * The list is kept by reference, so selection changes are written straight into the caller's
     * option objects.
     */
    private  var entities: MutableList<MakeFriendsData.OptionsEntity>? = null
    override fun getItemCount(): Int {
        return entities?.size ?: 0
    }

    private var itemName =itemName
    private var itemDesc =itemDesc// 这里就是item name和desc是父adapter中设置的，onbindviewhodler无从拿到，先缓存在这，再赋值给itemModel
    /**
     * Corner radius in pixels, converted once from 20dp and used for both chip styles.
     */
    private var cornerRadius =DensityUtil.dp2px( context,20f)
    private fun onItemClick(itemModel: MakeFriendsData.OptionsEntity?, position: Int, itemView: View?) {
        if (itemModel?.enable==1){// 已选不予处理
            return
        }
        itemModel?.enable=1
        // 设置选中
        selectItem(position)
        itemClickListener(itemModel)
    }

    fun selectItem(index: Int) {
        // The chosen index's own enable is left untouched, so the caller must set it first, as
        // onItemClick does. An index outside the list clears every option.
        for (i in 0 until (entities?.size?:0)) {
            if (i != index) {
                // 其余item置为未选中
                entities?.get(i)?.enable=0
            }
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ItemHold, position: Int) {
        val itemModel = entities?.get(position)// 当前item
        itemModel?.name=itemName// 此处设置name和desc，供点击回调使用
        itemModel?.desc=itemDesc
        holder.itemText.text = itemModel?.text
        // 修改item背景色
        if (itemModel?.enable == 1) {
            // 设置选中item颜色
            holder.itemText.setTextColor(Color.parseColor("#757BF7"))
            val baseColor =Color.parseColor("#757BF7")
            val backgroundColor =Color.parseColor("#1a757BF7")
            ViewBackgroundHelper.setStrokeRoundBackground(holder.itemText, backgroundColor, cornerRadius,baseColor,DensityUtil.dp2px( context,0.5f) )
        } else {
            // 非选中item颜色
            holder.itemText.setTextColor(Color.parseColor("#222222"))
            // 创建选项卡样式
            ViewBackgroundHelper.setRoundBackground(holder.itemText, Color.parseColor("#F2F2F2"),cornerRadius )
        }
        // 单独点击事件
        holder.itemText.setOnClickListener {
            // position is captured at bind time, and every selection change rebinds all rows
            // through notifyDataSetChanged, so the captured value stays current.
            onItemClick(itemModel, position, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHold {
        val view = LayoutInflater.from(context).inflate(R.layout.item_meetfilter, parent, false)
        return ItemHold(view)
    }

    fun setData(optionEntities: MutableList<MakeFriendsData.OptionsEntity>?) {
        this.entities = optionEntities
        notifyDataSetChanged()
    }

    inner class ItemHold(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var itemText: TextView

        init {
            // 获取 TextView
            itemText = itemView.findViewById(R.id.tv_item_meet_filter)
            // 创建按钮样式
           ViewBackgroundHelper.setRoundBackground(itemText, Color.parseColor("#F2F2F2"),DensityUtil.dp2px( context,20f))
        }

    }

}
