/*
 * Shows a ranking list in a bottom sheet, loading it from RankApi for targetId one page at a time.
 * The constructors store the type, id and optional avatar and name, then call initView. initView
 * fills the layout, hooks the sheet's behavior, wires the list and requests page 1. Scrolling to
 * the last row raises page and appends the next result, while reload resets page to 1 so the next
 * response replaces the list. onStart and show size the sheet and expand it.
 */
package com.pelmevex.app85648.wedgit.dialog.live

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.View
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelmevex.app85648.R
import com.pelmevex.app85648.activity.adapter.BottomPopularityAdapter
import com.pelmevex.app85648.databinding.DialogLiveBottomGoodsBinding
import com.pelmevex.app85648.entity.forum.RankInfoEntity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.wedgit.button.VariableStateButton
import com.wangjing.utilslibrary.DensityUtil

import e8.DisplayOptions
import com.qianfanyun.base.util.ImageLoader

import callback.HttpCallback

import api.RankApi

import network.ApiClient

import retrofit2.Call

class BottomPopularityDialog : BottomSheetDialog {
    private var behavior: BottomSheetBehavior<FrameLayout>? = null
    private var adapter: BottomPopularityAdapter? = null
    private lateinit var bottomSheet: FrameLayout
    /**
     * One-based page sent with each request; when it is 1, a response replaces the adapter's data
     * instead of appending to it.
     */
    private var page = 1
    /**
     * One-shot flag, so only the first collapse dismisses the sheet; hiding always dismisses it.
     */
    private var dismissable = true
    /**
     * Inflates through the binding's static inflate method; the first access also calls
     * setContentView, and initView makes that access before it looks up the sheet container.
     */
    private val binding = lazy {
        val inflate = DialogLiveBottomGoodsBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as DialogLiveBottomGoodsBinding
        setContentView(inflate.root)
        inflate
    }
    private var dialogType = 0
    private var targetId = 0
    private var activity: Activity
    /**
     * Recomputed in onStart, so the value set in the first constructor is overwritten before the
     * sheet is sized.
     */
    private var maxHeight = 0
    private var avatar: String? = null
    private var name: String? = null

    constructor(context: Context, type: Int, id: Int) : super(context) {
        dialogType = type
        targetId = id
        activity = context as Activity
        // Sheet height limit: a third of the screen plus 100 px
        maxHeight = DensityUtil.getScreenHeight(activity) / 3 + 100
        initView()
    }

    constructor(context: Context, type: Int, id: Int, avatar: String?, name: String?) : super(context) {
        dialogType = type
        targetId = id
        this.avatar = avatar
        this.name = name
        activity = context as Activity
        initView()
    }

    fun getBinding(): DialogLiveBottomGoodsBinding {
        return binding.value
    }

    /**
     * page is read when the response arrives, not when it is sent. Failure and other-code
     * callbacks do nothing, so the list keeps its current rows.
     */
    fun loadRankList() {
        ApiClient.getInstance()
            .create(RankApi::class.java)
            .getRankList(targetId, 6, page)
            .enqueue(object : HttpCallback<BaseEntity<RankInfoEntity>>() {
                override fun onFail(call: Call<BaseEntity<RankInfoEntity>>?, exc: Throwable, ret: Int) {
                }

                override fun onOtherRet(t: BaseEntity<RankInfoEntity>?, ret: Int) {
                }

                override fun onSuc(t: BaseEntity<RankInfoEntity>?) {
                    val list = t?.data?.list
                    if (page == 1) {
                        // On page 1 the list is passed to setData even when it is null; later
                        // pages are appended only when non-null.
                        adapter?.setData(list)
                    } else {
                        if (list != null) {
                            adapter?.addData(list)
                        }
                    }
                }

                override fun onAfter() {
                }

            })
    }

    fun initView() {
        getBinding().tvTitle.text = "人气贡献榜"
        getBinding().tvTitle.textSize = 18F
        getBinding().layoutHeader.visibility = View.GONE

        // design_bottom_sheet is BottomSheetDialog's own container for the content. Making it
        // transparent lets the inflated layout's background show, and its behavior drives the
        // state callback below.
        bottomSheet = delegate.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        bottomSheet.setBackgroundColor(context.resources.getColor(R.color.transparent))
        behavior = BottomSheetBehavior.from(bottomSheet)

        behavior?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Dismiss the first time the sheet collapses, and whenever it is hidden
                if (dismissable && newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    dismissable = false
                    dismiss()
                }
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })

        setCanceledOnTouchOutside(true)

        // Type 1 shows the bottom bar with avatar and name; any other type hides it. The adapter
        // also receives the type.
        if (dialogType == 1) {
            getBinding().layoutBottom.visibility = View.VISIBLE
            // The image is loaded only when the view exists; a null avatar is passed to Uri.parse
            // as an empty string.
            val viewById = findViewById<ImageView>(R.id.iv_bootom_goods)
            if (viewById != null) {
                ImageLoader.loadImage(
                    viewById,
                    Uri.parse(avatar ?: ""),
                    DisplayOptions.newBuilder()
                        .placeholder(R.mipmap.icon_default_avatar)
                        .placeholder(R.mipmap.icon_default_avatar)
                        .build()
                )
            }
            getBinding().tvName.text = name
        } else {
            getBinding().layoutBottom.visibility = View.GONE
        }
        val manager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        manager.isSmoothScrollbarEnabled = true
        getBinding().recyclerView.layoutManager = manager
        getBinding().recyclerView.itemAnimator = DefaultItemAnimator()
        adapter = BottomPopularityAdapter(activity, dialogType)
        getBinding().recyclerView.adapter = adapter
        getBinding().recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val lastItemPosition = manager.findLastVisibleItemPosition()
                    // Example: with 12 rows, an idle stop with position 11 visible gives 11 + 1 ==
                    // 12, so page becomes 2 and the next page is requested.
                    if (adapter != null && (lastItemPosition + 1 == adapter?.itemCount)) {
                        page++
                        loadRankList()
                    }
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        loadRankList()
    }

    /**
     * Setting page back to 1 makes the coming response replace the list rather than append to it.
     */
    fun reload() {
        page = 1
        loadRankList()
    }

    /**
     * Peek height is the content height, capped at the limit. With a 1920 px screen the cap is 640
     * + 100 = 740; 500 px of content peeks at 500, and 900 px peeks at 740.
     */
    override fun onStart() {
        super.onStart()
        maxHeight = DensityUtil.getScreenHeight(activity) / 3 + 100
        getBinding().layoutContent.maxHeight = maxHeight
        if (getBinding().layoutContent.height < maxHeight) {
            behavior?.peekHeight = getBinding().layoutContent.height;
        } else {
            behavior?.peekHeight = maxHeight;
        }
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Looked up by id on each call, so it returns null if the layout has no such view.
     */
    fun getGoodsButton(): VariableStateButton? {
        return findViewById(R.id.btn_bootom_goods)
    }

    override fun show() {
        super.show()
        // Posted to the sheet's queue so the expand runs after show returns, repeating the one set
        // in onStart.
        bottomSheet.post { expandSheet(this) }
    }

    private fun expandSheet(dialog: BottomPopularityDialog) {
        dialog.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

}
