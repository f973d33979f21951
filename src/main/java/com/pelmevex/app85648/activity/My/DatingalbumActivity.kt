/*
 * Shows a three-column grid of photo and video entries passed in through the "data" extra. The
 * grid can let the user drag items to reorder them in place, or pick one item. On back it posts
 * ListSelectEvent results to the application bus: the reordered list if a drag happened, and the
 * picked url and key in select mode. The activity registers on that bus in init and unregisters in
 * onDestroy, so it also gets RewardSuccessEvent through onEvent while open.
 */
package com.pelmevex.app85648.activity.My

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app85648.MyApplication
import com.pelmevex.app85648.activity.DatingPhotoActivity
import com.pelmevex.app85648.activity.VideoFullScreenActivity
import com.pelmevex.app85648.activity.adapter.DatingalbumAdapter
import com.pelmevex.app85648.databinding.ActivityDatingalbumBinding
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.entity.event.pai.RewardSuccessEvent
import com.qianfanyun.base.entity.my.PhotoInfoEntity
import event.ListSelectEvent
import java.io.Serializable
import java.util.Collections

class DatingalbumActivity : BaseActivity() {

    /**
     * Set from the "canDrag" extra. When true, init attaches an ItemTouchHelper for reordering.
     */
    private var canDrag = false
    private var itemTouchHelper: ItemTouchHelper? = null
    private lateinit var mAdapter: DatingalbumAdapter
    private var data: List<PhotoInfoEntity>? = null
    /**
     * Becomes true after any drag move. Only then does onBackPressed post the list.
     */
    private var dataChanged = false
    private var canSelect = false
    /**
     * The url and key of the item currently picked in select mode. Both are null when nothing is
     * picked.
     */
    private var selectedUrl: String? = null
    private var selectedKey: String? = null

    private val binding: ActivityDatingalbumBinding by lazy {
        ActivityDatingalbumBinding.inflate(layoutInflater).apply {
            initExtraViews()
            setContentView(root)
        }
    }

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        MyApplication.getBus().register(this)
        // The list is kept by reference. Drags swap entries in this same list, and onBackPressed
        // posts this same object.
        data = intent.getSerializableExtra("data") as List<PhotoInfoEntity>
        canDrag = intent.getBooleanExtra("canDrag", false)
        canSelect = intent.getBooleanExtra("canSelect", false)
        val isAllVisible = intent.getBooleanExtra("isAllVisible", false)
        val isMySelf = intent.getBooleanExtra("isMySelf", false)
        val key = intent.getStringExtra("key")
        // Finds the index of the last entry whose key equals the "key" extra, because the loop
        // never breaks. For keys [a, b, a] and key a, the result is 2. An empty key, or one that
        // is not found, gives -1.
        var currentPosition = -1
        try {
            currentPosition = if (!TextUtils.isEmpty(key)) {
                var i = 0
                while (i < (data?.size ?: 0)) {
                    if (key == data?.get(i)?.key) {
                        currentPosition = i
                    }
                    ++i
                }
                currentPosition
            } else {
                -1
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.back.setOnClickListener { onBackPressed() }
        // Three columns per row.
        val layoutManager = GridLayoutManager(mContext, 3)
        binding.recyclerView.layoutManager = layoutManager
        // The lambda handles taps. In select mode, isCurrent true stores the item's url and key,
        // and false clears them. Otherwise it opens the viewer.
        mAdapter = DatingalbumAdapter(
            isMySelf,
            isAllVisible,
            mContext,
            data ?: ArrayList(),
            canSelect,
            currentPosition
        ) { info: PhotoInfoEntity, isCurrent: Boolean ->
            if (canSelect) {
                if (isCurrent) {
                    selectedUrl = info.url
                    selectedKey = info.key
                } else {
                    selectedUrl = null
                    selectedKey = null
                }
            } else {
                // Read here so the photo viewer gets the same flag. When the flag is true, this
                // screen closes after launching the viewer.
                val isShowMenu = intent.getBooleanExtra("showMenu", false)
                // A non-empty video_url opens the video player with big_url as its cover. Any
                // other item opens the photo viewer.
                if (!TextUtils.isEmpty(info.video_url)) {
                    val intent = Intent(mContext, VideoFullScreenActivity::class.java)
                    intent.putExtra("video_path", info.video_url)
                    intent.putExtra("cover_url", info.big_url)
                    mContext.startActivity(intent)
                } else {
                    val intent = Intent(mContext, DatingPhotoActivity::class.java)
                    intent.putExtra("url", info.big_url)
                    // The viewer gets the whole list with drag and select both turned off,
                    // whatever this screen allows.
                    intent.putExtra("data", data as Serializable?)
                    intent.putExtra("canDrag", false)
                    intent.putExtra("canSelect", false)
                    intent.putExtra("isAllVisible", isAllVisible)
                    intent.putExtra("isMySelf", isMySelf)
                    intent.putExtra("showMenu", isShowMenu)
                    mContext.startActivity(intent)
                }
                if (isShowMenu) {
                    finish()
                }
            }
        }
        binding.recyclerView.adapter = mAdapter
        if (canDrag) {
            val callback: ItemTouchHelper.Callback = object : ItemTouchHelper.Callback() {
                override fun getMovementFlags(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder
                ): Int {
                    // Dragging works in all four directions. Swipe flags are 0, so items cannot be
                    // swiped away and onSwiped has nothing to do.
                    val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or
                            ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                    val swipeFlags = 0
                    return makeMovementFlags(dragFlags, swipeFlags)
                }

                override fun onMove(
                    recyclerView: RecyclerView, source: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {
                    //得到拖动ViewHolder的position
                    val fromPosition = source.adapterPosition
                    //得到目标ViewHolder的position
                    val toPosition = target.adapterPosition
                    // Moves the item by swapping neighbours step by step. From 1 to 4, the swaps
                    // (1,2), (2,3) and (3,4) put the item at 4 and shift the items between back by
                    // one. From 4 to 1, the swaps run (4,3), (3,2) and (2,1).
                    if (fromPosition < toPosition) {
                        //分别把中间所有的item的位置重新交换
                        for (i in fromPosition until toPosition) {
                            Collections.swap(data, i, i + 1)
                        }
                    } else {
                        for (i in fromPosition downTo toPosition + 1) {
                            Collections.swap(data, i, i - 1)
                        }
                    }
                    // Tells the grid about the move after the list already matches the new order.
                    mAdapter.notifyItemMoved(fromPosition, toPosition)
                    dataChanged = true
                    return true
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                }
            }
            itemTouchHelper = ItemTouchHelper(callback)
            itemTouchHelper?.attachToRecyclerView(binding.recyclerView)
        }
    }

    override fun onBackPressed() {
        // One event instance serves both posts. If both branches run, the select-mode post still
        // carries the list set by the first branch.
        val event = ListSelectEvent()
        if (dataChanged) {
            event.setType(13)
            event.setList(data)
            MyApplication.getBus().post(event)
        }
        // In select mode the url and key are posted even when nothing is picked, and they are null
        // in that case.
        if (canSelect) {
            event.setType(24)
            event.setUrl(selectedUrl)
            event.setKey(selectedKey)
            MyApplication.getBus().post(event)
        }
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in init, so the bus no longer delivers events to this
        // closed screen.
        MyApplication.getBus().unregister(this)
    }

    /**
     * 赞赏后操作
     */
    fun onEvent(event: RewardSuccessEvent?) {
        // A null event counts as false. The flag set closes the screen, and otherwise the adapter
        // is told that the reward succeeded.
        val notifyEvent: Boolean = event?.isChangliaoka ?: false
        if (notifyEvent) {
            finish()
        } else {
            mAdapter.setRewardSuccess(true)
        }
    }
}
