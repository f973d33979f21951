package com.pelmevex.app85648.activity.adapter

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app85648.entity.live.userBean
import com.wangjing.utilslibrary.DensityUtil

/**
 * A row of avatars of the users who gave (the first ones), closed by a slot with their total that opens the full list
 * (the empty user at the end stands for it). extras and showMore: options of other rows; this one always shows the slot.
 */
class LeaderboardAdapter(private val context: Context, private val extras: HashMap<String, Any>, private val showMore: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val users = mutableListOf<userBean>()
    private var total = 0
    private var onMoreClick: (() -> Unit)? = null

    fun setData(list: List<userBean>, total: Int) {
        users.clear()
        users.addAll(list)
        this.total = total
        notifyDataSetChanged()
    }

    fun setOnMoreClickListener(listener: () -> Unit) {
        onMoreClick = listener
    }

    override fun getItemCount() = users.size

    /**
     * A user with a null user_id is the total slot (type 1). All others are avatars (type 0).
     */
    override fun getItemViewType(position: Int) = if (users[position].user_id == null) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val size = DensityUtil.dp2px(context, 28f)
        val view = if (viewType == 1) TextView(context).apply { gravity = Gravity.CENTER } else ImageView(context)
        // Avatars are 28 dp squares. The total slot is 28 dp high and as wide as its number.
        view.layoutParams = RecyclerView.LayoutParams(if (viewType == 1) ViewGroup.LayoutParams.WRAP_CONTENT else size, size)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        if (view is TextView) {
            // Made into a string so that setText does not take the number as a resource id.
            view.text = "$total"
            // Until setOnMoreClickListener is called, a tap on the total does nothing.
            view.setOnClickListener { onMoreClick?.invoke() }
        } else {
            image.ImageLoader.displayImage(view as ImageView, users[position].avatar)
        }
    }
}
