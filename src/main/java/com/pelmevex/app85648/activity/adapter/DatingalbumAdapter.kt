/*
 * Lays out the album as square tiles a third of the screen wide. Each bind decides between a
 * locked grey tile and a loaded photo. The selection lives in currentPosition, and every tap moves
 * or clears it. Only the two affected tiles are redrawn before the listener is told.
 * setRewardSuccess unlocks all tiles by redrawing the whole grid.
 */
package com.pelmevex.app85648.activity.adapter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.qianfanyun.base.entity.my.PhotoInfoEntity
import com.qianfanyun.base.util.ImageLoader

/**
 * The dating album as a grid. Others see only the first photo unless all are visible or a reward was paid; with
 * canSelect a tap marks the photo (a second tap unmarks it) and the listener gets it with whether it is now marked.
 */
class DatingalbumAdapter(
    private val isMySelf: Boolean,
    private val isAllVisible: Boolean,
    private val context: Context,
    private val data: List<PhotoInfoEntity>,
    private val canSelect: Boolean,
    private var currentPosition: Int,
    private val listener: (PhotoInfoEntity, Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Once true, the tiles after the first are shown even to other users.
     */
    private var rewardSuccess = false

    fun setRewardSuccess(success: Boolean) {
        rewardSuccess = success
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A third of the screen width, so three tiles fill one row, for example 1080 / 3 = 360 px
        // each.
        val size = parent.resources.displayMetrics.widthPixels / 3
        val view = ImageView(context)
        view.layoutParams = RecyclerView.LayoutParams(size, size)
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView as ImageView
        val info = data[position]
        // A locked tile gets no image and no click listener, so a recycled view cannot keep a
        // previous photo or action.
        if (position > 0 && !isMySelf && !isAllVisible && !rewardSuccess) {
            view.setImageDrawable(null)
            view.setBackgroundColor(Color.LTGRAY)
            view.setOnClickListener(null)
            return
        }
        ImageLoader.INSTANCE.loadImage(view, info.url)
        // The marked tile gets a pink background and 6 px of left padding, which shows as a pink
        // strip beside the photo.
        view.setBackgroundColor(if (canSelect && position == currentPosition) Color.parseColor("#FF889B") else Color.TRANSPARENT)
        view.setPadding(if (canSelect && position == currentPosition) 6 else 0, 0, 0, 0)
        view.setOnClickListener {
            // The position is read at tap time rather than taken from the bind, so it stays right
            // after items move.
            val index = holder.bindingAdapterPosition
            if (canSelect) {
                val old = currentPosition
                // For example, with tile 2 marked, tapping 5 marks 5 and redraws both. Tapping 5
                // again sets -1 and redraws only 5.
                currentPosition = if (old == index) -1 else index
                notifyItemChanged(index)
                if (old >= 0 && old != index) notifyItemChanged(old)
            }
            // Without canSelect, the flag only says whether the tapped tile is the one given at
            // construction.
            listener(data[index], currentPosition == index)
        }
    }

    override fun getItemCount(): Int = data.size
}
