package com.pelmevex.app85648.activity.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app85648.R

/** Nickname suggestions; tapping one hands it to the listener. */
class EditDatingNameAdapter(private val context: Context, private val onPick: (String) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val names = ArrayList<String>()

    fun setData(list: List<String>) {
        names.clear()
        names.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = TextView(context)
        view.setPadding(24, 12, 24, 12)
        view.setBackgroundResource(R.drawable.label_selected_15bfff)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView as TextView
        view.text = names[position]
        view.setOnClickListener { onPick(names[holder.bindingAdapterPosition]) }
    }

    override fun getItemCount(): Int = names.size
}
