/*
 * Shows a ranking of UserSend entries in item_popularity rows. setData replaces the whole list and
 * addData appends a page. Both write to the one senders list that getItemCount and
 * onBindViewHolder read.
 */
package com.pelmevex.app85648.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app85648.R
import com.pelmevex.app85648.entity.UserSend
import com.qianfanyun.base.util.ImageLoader

/** The rows of a contribution ranking: rank, avatar, name and the gold given. type: the dialog's type. */
class BottomPopularityAdapter(private val context: Context, private val type: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val senders = mutableListOf<UserSend>()

    /**
     * A null list counts as empty, so the ranking is cleared rather than left stale.
     */
    fun setData(list: List<UserSend>?) {
        senders.clear()
        senders.addAll(list ?: emptyList())
        notifyDataSetChanged()
    }

    /**
     * The start index is read before appending. For example, with 10 rows and 5 new ones, only
     * rows 10 to 14 are announced as inserted.
     */
    fun addData(list: List<UserSend>) {
        val start = senders.size
        senders.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    override fun getItemCount() = senders.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_popularity, parent, false)) {}

    /**
     * Views are found by id on every bind because the holder caches nothing. The score is shown as
     * its plain number.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val sender = senders[position]
        holder.itemView.findViewById<TextView>(R.id.tv_rank_popularity).text = sender.rank
        ImageLoader.loadImage(holder.itemView.findViewById<ImageView>(R.id.iv_avatar_popularity), sender.avatar)
        holder.itemView.findViewById<TextView>(R.id.tv_name_popularity).text = sender.username
        holder.itemView.findViewById<TextView>(R.id.tv_score_popularity).text = sender.score.toString()
    }
}
