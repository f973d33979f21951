/*
 * Shows each photo as a full-page ImageView and loads its image on bind. A long press either opens
 * a two-item dialog whose chosen index goes to onMenu, or does nothing when needMenu is false.
 */
package com.pelmevex.app85648.activity.adapter

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.qianfanyun.base.entity.my.PhotoInfoEntity
import com.qianfanyun.base.util.ImageLoader

/** Full-screen pages of dating photos; with needMenu a long press offers "whole album" (0) or "close" (1). */
class DatingBigPhotoAdapter(
    private val context: Context,
    private val needMenu: Boolean,
    private val onMenu: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigning a new list redraws every page, because no finer change is known.
     */
    var data: MutableList<PhotoInfoEntity?> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ImageView(context)
        // The view fills the page, and FIT_CENTER with a black background letterboxes photos whose
        // shape differs from the screen.
        view.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT)
        view.scaleType = ImageView.ScaleType.FIT_CENTER
        view.setBackgroundColor(Color.BLACK)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView as ImageView
        // big_url is used when present, otherwise url. A null entry passes null to the loader.
        ImageLoader.INSTANCE.loadImage(view, data[position]?.big_url ?: data[position]?.url)
        view.setOnLongClickListener {
            if (needMenu) {
                AlertDialog.Builder(context).setItems(arrayOf("查看全部相册", "关闭")) { _, which -> onMenu(which) }.show()
            }
            // Returning needMenu means the long press is consumed only when the menu was offered.
            needMenu
        }
    }

    override fun getItemCount(): Int = data.size
}
