/*
 * Lists black-listed users with a footer row appended after them. setData and addData fill the
 * list, and setFooterState redraws only the footer. A remove tap sends the user id with 0 to
 * setMeetBlack. Only a successful reply takes the row out and tells emptied whether the list is
 * now empty.
 */
package com.pelmevex.app85648.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.ApiService
import callback.HttpCallback
import com.pelmevex.app85648.R
import com.pelmevex.app85648.entity.home.DatingHomeHeaderEntity
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.util.ImageLoader
import network.ApiClient
import retrofit2.Call

/**
 * The users on the dating black list, then a footer (1103 loading, 1104 more, 1105 no more, 1106 failed: a tap loads
 * again through loadMore). Removing one takes them off the list on the server; emptied tells the screen when none is left.
 */
class MeetBlackListAdapter(
    private val context: Context,
    private val loadMore: () -> Unit,
    private val emptied: (Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val data = mutableListOf<DatingHomeHeaderEntity>()
    /**
     * The states are 1103 loading, 1104 more, 1105 no more and 1106 failed. It starts at 1104.
     */
    private var footerState = 1104

    fun setData(list: List<DatingHomeHeaderEntity>?) {
        data.clear()
        data.addAll(list ?: emptyList())
        notifyDataSetChanged()
    }

    fun addData(list: List<DatingHomeHeaderEntity>) {
        val start = data.size
        data.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun setFooterState(state: Int) {
        footerState = state
        // The footer is always the last item, so itemCount - 1 is its position.
        notifyItemChanged(itemCount - 1)
    }

    /**
     * The extra item is the footer, which is present even when the list is empty, at position 0.
     */
    override fun getItemCount() = data.size + 1

    /**
     * 1203 marks the footer and 1204 a user row. onCreateViewHolder picks the layout from them.
     */
    override fun getItemViewType(position: Int) = if (position == data.size) 1203 else 1204

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == 1203) R.layout.item_footer else R.layout.item_meet_black_list
        return object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        // Exactly one of the four footer views shows, matching footerState. The load-all and empty
        // views are always hidden. Only the retry view calls loadMore.
        if (position == data.size) {
            view.findViewById<View>(R.id.pro_footer).visibility = if (footerState == 1103) View.VISIBLE else View.GONE
            view.findViewById<View>(R.id.tv_footer_loadmore).visibility = if (footerState == 1104) View.VISIBLE else View.GONE
            view.findViewById<View>(R.id.tv_footer_nomore).visibility = if (footerState == 1105) View.VISIBLE else View.GONE
            view.findViewById<View>(R.id.tv_footer_again).visibility = if (footerState == 1106) View.VISIBLE else View.GONE
            view.findViewById<View>(R.id.tv_footer_load_all).visibility = View.GONE
            view.findViewById<View>(R.id.rl_pai_reply_empty).visibility = View.GONE
            view.findViewById<View>(R.id.tv_footer_again).setOnClickListener { loadMore() }
            return
        }
        val user = data[position]
        ImageLoader.loadImage(view.findViewById<ImageView>(R.id.iv_avatar_black), user.avatar)
        view.findViewById<TextView>(R.id.tv_name_black).text = user.username
        view.findViewById<View>(R.id.tv_remove_black).setOnClickListener { remove(user) }
    }

    private fun remove(user: DatingHomeHeaderEntity) {
        // The second argument 0 is what this adapter sends to take a user off the list.
        ApiClient.getInstance().create(ApiService::class.java).setMeetBlack(user.user_id.toInt(), 0)
            .enqueue(object : HttpCallback<BaseEntity<Any>>() {
                override fun onSuc(response: BaseEntity<Any>?) {
                    // The user is looked up again when the reply arrives, since rows may have
                    // moved or been replaced by setData in the meantime. A -1 result leaves the
                    // list untouched.
                    val index = data.indexOf(user)
                    if (index >= 0) {
                        data.removeAt(index)
                        notifyItemRemoved(index)
                    }
                    emptied(data.isEmpty())
                }

                // Other return codes and failures leave the row in place and do not call emptied.
                override fun onOtherRet(response: BaseEntity<Any>?, ret: Int) {}
                override fun onFail(call: Call<BaseEntity<Any>>?, t: Throwable?, httpCode: Int) {}
                override fun onAfter() {}
            })
    }
}
