/*
 * Lists the suggested names in item_edit_dating_name rows. setData replaces them all, and a tap
 * passes the tapped row's text to onPick.
 */
package com.pelmevex.app85648.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app85648.R

/** The suggested dating nicknames; tapping one hands it to onPick. */
class EditDatingNameAdapter(private val context: Context, private val onPick: (String) -> Unit) :
    RecyclerView.Adapter<EditDatingNameAdapter.NameHolder>() {
    private val names = ArrayList<String>()

    /**
     * The row layout's root must itself be a TextView, because onCreateViewHolder casts it to one.
     */
    class NameHolder(val name: TextView) : RecyclerView.ViewHolder(name)

    fun setData(list: List<String>) {
        names.clear()
        names.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NameHolder =
        NameHolder(LayoutInflater.from(context).inflate(R.layout.item_edit_dating_name, parent, false) as TextView)

    override fun onBindViewHolder(holder: NameHolder, position: Int) {
        holder.name.text = names[position]
        // The position is captured at bind time, which holds because names only change through
        // setData, and that rebinds every row.
        holder.name.setOnClickListener { onPick(names[position]) }
    }

    override fun getItemCount(): Int = names.size
}
