/*
 * Shows each BaseJiaoyouEntity's text as one row of a RecyclerView. onCreateViewHolder inflates
 * item_base_info and MyHolder keeps its TextView, onBindViewHolder fills it per position, and
 * setData swaps the nullable list.
 */
package com.pelmevex.app85648.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app85648.R
import com.pelmevex.app85648.entity.home.BaseJiaoyouEntity

class DatingHomeBaseInfoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>{

    var context : Context
    var entities : List<BaseJiaoyouEntity>? = null

    constructor(ctx : Context,baseInfo : List<BaseJiaoyouEntity>?){
        this.context = ctx
        this.entities = baseInfo
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so no binding happens.
        return this.entities?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only MyHolder, whatever the viewType.
        val myHolder = holder as MyHolder
        val entity = entities?.get(position)
        myHolder.textView.text = entity?.text
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rootView = LayoutInflater.from(context).inflate(R.layout.item_base_info, parent, false)
        return MyHolder(rootView)
    }

    fun setData(datas: List<BaseJiaoyouEntity>?) {
        entities = datas
        // Rebinds every visible row, since no per-item change is reported.
        notifyDataSetChanged()
    }

    inner class MyHolder : RecyclerView.ViewHolder{
        var textView : TextView

        constructor(itemView : View) : super(itemView){
            textView = itemView.findViewById(R.id.tv_dating_baseinfo)
        }
    }



}
