/*
 * Shows DebugBean rows as padded TextViews. setData swaps in a copy of the list and redraws it.
 * Each bind sets the text and either attaches a copy action or clears it.
 */
package com.pelmevex.app85648.activity.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app85648.entity.DebugBean

/** Rows of "title content"; a copyable row puts its content on the clipboard when tapped. */
class DebugDetailInfoAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var list: List<DebugBean> = emptyList()

    fun setData(data: List<DebugBean>) {
        // Copying means later changes to the caller's list do not reach the adapter unseen.
        list = ArrayList(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(context).apply {
            setPadding(32, 16, 32, 16)
        }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = list[position]
        val view = holder.itemView as TextView
        // A non-empty extra replaces the text entirely. Otherwise title and content are joined
        // with no separator.
        view.text = if (bean.extra.isNullOrEmpty()) bean.title + bean.content else bean.extra
        // Rows that cannot be copied get a null listener, so a recycled view drops the copy action
        // of its previous row. The clip is labelled with the title and holds only the content.
        view.setOnClickListener(if (!bean.copyable) null else ({
            (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(ClipData.newPlainText(bean.title, bean.content))
            Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show()
        }))
    }

    override fun getItemCount(): Int = list.size
}
