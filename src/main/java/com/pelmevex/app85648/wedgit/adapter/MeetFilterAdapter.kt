/*
 * Shows a list of filter groups, each either a location row or a grid of selectable options drawn
 * by a nested MeetFilterItemAdapter. setData replaces the groups and rebinds every row.
 * onBindViewHolder picks each row's form from the group's name, then sets the grid's column count
 * and whether an expand/collapse toggle appears. Address picking goes through one AddressDialog
 * built on first use, and address choices, edit requests and option picks all go to the
 * OnFilterActionListener given at construction.
 */
package com.pelmevex.app85648.wedgit.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelmevex.app85648.R
import com.pelmevex.app85648.wedgit.dialog.address.AddressDialog
import com.qianfanyun.base.entity.my.MakeFriendsData

/**
 * 筛选list的adapter
 */
class MeetFilterAdapter(
    val context: Context,
    private val defaultProvince: String,
    private val defaultCity: String,
    private val listener: OnFilterActionListener
) :
    RecyclerView.Adapter<MeetFilterAdapter.ItemHold>() {
    /**
     * Null until setData is called; in that case getItemCount returns 0 and no row is bound.
     */
    private var entities: MutableList<MakeFriendsData.ListOptionsEntity>? = null
    override fun getItemCount(): Int {
        return entities?.size ?: 0
    }
    /**
     * Built by showAddressDialog on the first click and reused for later ones.
     */
    private var addressDialog: AddressDialog? = null


    override fun onBindViewHolder(holder: ItemHold, position: Int) {
        val listOptionsEntity = entities?.get(position)// 单独数据源
        // Height and income use substring matches, while habitation must match exactly; height or
        // income groups get a 3-column grid and other option groups get 4.
        val heightFlag =listOptionsEntity?.name?.contains("height") ==true
        val modeFlag =listOptionsEntity?.name?.contains("income") ==true
        val habitationFlag = listOptionsEntity?.name == "habitation"
        // 根据name是否含有height和income，来设置itemLayout
        var itemFilterItemAdapter: MeetFilterItemAdapter? =null
        if (habitationFlag) {
            holder.rootLocationLayout.visibility = View.VISIBLE
            holder.recyclerView.visibility = View.GONE
            // When province and city are equal only one is shown; otherwise the two are joined
            // with no separator.
            if (defaultCity == defaultProvince) {
                holder.locationText.text = defaultProvince
            } else {
                holder.locationText.text = "${defaultProvince}${defaultCity}"
            }
            holder.locationLayout.setOnClickListener {
                showAddressDialog(holder, it)
            }
            holder.againLocationLayout.setOnClickListener {
                onLocationEditClick(holder, it)
            }
        } else {
            holder.rootLocationLayout.visibility = View.GONE
            holder.recyclerView.visibility = View.VISIBLE
            if (heightFlag|| modeFlag) {
                holder.recyclerView.layoutManager = GridLayoutManager(context, 3)
            } else {
                holder.recyclerView.layoutManager = GridLayoutManager(context, 4)
            }
            // 子Item adapter 去setData
            itemFilterItemAdapter = MeetFilterItemAdapter(
                context, listOptionsEntity?.name, listOptionsEntity?.desc ,
                {
                    listener.onOptionPicked(it)
                }
            )
            holder.recyclerView.adapter = itemFilterItemAdapter
            itemFilterItemAdapter.setData(listOptionsEntity?.options)
        }
        // 子类数量是否大于展示的指定数量
        val menuFlag =((heightFlag || modeFlag) &&(itemFilterItemAdapter?.itemCount?:0)>6 )
        val wantHeightMenuFlag =if (listOptionsEntity?.name == "want_height") {
            false
        } else{
            (itemFilterItemAdapter?.itemCount?:0)>8
        }
        // 是否显示，“展开”/“收起”选项
        if (habitationFlag) {
            holder.menuText.visibility = View.GONE
            holder.lineView.visibility = View.GONE
        } else {
            if (menuFlag||wantHeightMenuFlag) {
                // 显示“展开”/“收起”选项,不显示line
                holder.menuText.visibility = View.VISIBLE
                holder.lineView.visibility = View.GONE
                // A row is always bound with its grid visible, so the label starts as the collapse
                // text.
                holder.menuText.text = context.getString(R.string.plate_collapse)
                holder.menuText.setOnClickListener {
                    toggleExpand(holder, it)
                }
            } else {
                // 不显示“展开”收起选项，也不显示line
                holder.menuText.visibility = View.GONE
                holder.lineView.visibility = View.GONE
            }
        }
        // 设置item名称
        holder.nameText.text = listOptionsEntity?.desc
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHold {
        val view = LayoutInflater.from(context).inflate(R.layout.item_meetfilters, parent, false)
        return ItemHold(view)
    }

    fun setData(optionEntities: MutableList<MakeFriendsData.ListOptionsEntity>?) {
        this.entities = optionEntities
        // Rebinding every row also rebuilds every child adapter.
        notifyDataSetChanged()
    }

    /**
     * The dialog starts from the default province and city, and its selection listener is attached
     * only when it is built; later clicks just show it again.
     */
    private fun showAddressDialog(holder: ItemHold, view: View) {
        if (addressDialog == null) {
            addressDialog = AddressDialog(context, defaultProvince, defaultCity).apply {
                setOnAddressSelectedListener {
                    onAddressSelected(holder, it)
                }
            }
        }
        addressDialog?.show()
    }

    /**
     * The shown text is updated before the choice is reported to the listener.
     */
    private fun onAddressSelected(holder: ItemHold, it: String) {
        holder.locationText.text = it
        listener.onAddressPicked(it)
    }

    /**
     * The location TextView itself is passed so the listener can work on it directly.
     */
    private fun onLocationEditClick(holder: ItemHold, view: View) {
        listener.onEditRequested(holder.locationText)
    }

    // 展开和收起切换函数
    private fun toggleExpand(holder: ItemHold, view: View) {
        if (holder.recyclerView.visibility == View.VISIBLE) {
            holder.recyclerView.visibility = View.GONE
            holder.lineView.visibility = View.VISIBLE
            holder.menuText.text = context.getString(R.string.plate_expand)
        } else {
            holder.recyclerView.visibility = View.VISIBLE
            holder.lineView.visibility = View.GONE
            holder.menuText.text = context.getString(R.string.plate_collapse)
        }
    }

    /**
     * Looks up the row's child views once per inflated row, so later binds reuse them.
     */
    inner class ItemHold(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var nameText: TextView// 筛选条件名称
        lateinit var menuText: TextView // 展开收起
        lateinit var lineView: View
        lateinit var rootLocationLayout: LinearLayout
        lateinit var locationLayout: LinearLayout
        lateinit var locationText: TextView
        lateinit var againLocationLayout: LinearLayout
        lateinit var recyclerView: RecyclerView

        init {
            // 获取各个子View
            nameText = itemView.findViewById(R.id.tv_name_item_meet_filter)
            menuText = itemView.findViewById(R.id.tv_menu_item_meet_filter)
            lineView = itemView.findViewById(R.id.line_item_meet_filter)
            rootLocationLayout = itemView.findViewById(R.id.root_location_item_meet_filter)
            locationLayout = itemView.findViewById(R.id.ll_location_item_meet_filter)
            locationText = itemView.findViewById(R.id.tv_location_item_meet_filter)
            againLocationLayout = itemView.findViewById(R.id.ll_again_location_item_meet_filter)
            recyclerView = itemView.findViewById(R.id.rv_item_meet_filter)
        }
    }

    /**
     * Callbacks to the host for a chosen address string, an edit request carrying the location
     * TextView, and a tapped grid option.
     */
    interface OnFilterActionListener {
        fun onAddressPicked(addr: String)
        fun onEditRequested(tv: TextView)
        fun onOptionPicked(bean: MakeFriendsData.OptionsEntity?)
    }

}
