/*
 * Shows the user's blocked list as a paged RecyclerView fed by getMeetBlackList. Pull-to-refresh
 * resets page to 1, while an idle scroll reaching the last item, or the adapter's first callback,
 * advances page first, so getData always requests whatever page holds at call time. The
 * requestFinished and hasMore flags, updated from each response, keep scroll loading from starting
 * during a request or after a short page. Page 1 responses replace the adapter data and later
 * pages append to it.
 */
package com.pelmevex.app85648.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app85648.activity.adapter.MeetBlackListAdapter
import com.pelmevex.app85648.databinding.ActivityMeetblacklistBinding
import com.pelmevex.app85648.entity.MeetBlackListEntity
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.entity.BaseEntity
import callback.HttpCallback
import api.ApiService
import network.ApiClient
import retrofit2.Call

/**
 * 黑名单
 */
class MeetBlackListActivity : BaseActivity() {
    val binding: ActivityMeetblacklistBinding by binding()
    /**
     * Page number sent with the next request; incremented before a next-page fetch and reset to 1
     * on refresh.
     */
    private var page = 1
    private lateinit var mAdapter: MeetBlackListAdapter
    /**
     * Set from each response's list size and checked by the scroll listener before loading another
     * page.
     */
    private var hasMore = true

    //是否请求完成
    private var requestFinished = false
    private lateinit var mLayoutManager: LinearLayoutManager
    override fun setAppTheme() {}

    override fun init(savedInstanceState: Bundle?) {
        binding.swipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_blue_bright,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_red_light
        )
        mLayoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.setHasFixedSize(true)
        // The first callback advances page and fetches it; the second shows the empty view only
        // when it receives true.
        mAdapter = MeetBlackListAdapter(mContext, {
            page++
            getData()
        }) {
            if (it){
                mLoadingView.showEmpty(true)
            }
        }
        binding.recyclerView.adapter = mAdapter
        binding.btnBack.setOnClickListener { finish() }
        binding.swipeRefreshLayout.setOnRefreshListener {
            page = 1
            getData()
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Adding 1 turns the last fully visible index into a count comparable with
                // itemCount, e.g. index 9 of 10 items gives 10.
                val lastPosition: Int = mLayoutManager.findLastCompletelyVisibleItemPosition() + 1
                if (lastPosition == mAdapter.itemCount && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Skips loading while a request is in flight, after a short page, or while the
                    // empty view is shown.
                    if (requestFinished && hasMore && !mLoadingView.isEmptyShown()) {
                        mAdapter.setFooterState(1103)
                        page++
                        getData()
                    }
                }
            }

        })

        mLoadingView.showLoading(true)
        getData()
    }

    fun getData() {
        // Cleared here and set again in onAfter, so the scroll listener won't page during this
        // request.
        requestFinished = false
        ApiClient.getInstance().create(ApiService::class.java).getMeetBlackList(page)
            ?.enqueue(object : HttpCallback<BaseEntity<MeetBlackListEntity?>?>() {
                override fun onAfter() {
                    requestFinished = true
                }
                override fun onFail(
                    call: Call<BaseEntity<MeetBlackListEntity?>?>?,
                    t: Throwable?,
                    httpCode: Int
                ) {
                    showFail(httpCode)
                }

                override fun onOtherRet(
                    response: BaseEntity<MeetBlackListEntity?>?,
                    ret: Int
                ) {
                    showFail(ret)
                }

                override fun onSuc(response: BaseEntity<MeetBlackListEntity?>?) {
                    if (mLoadingView?.isShowing() == true) {
                        mLoadingView.dismissLoadingView()
                    }
                    if (binding.swipeRefreshLayout.isRefreshing) {
                        binding.swipeRefreshLayout.isRefreshing = false
                    }
                    // The first page replaces adapter data, or shows the empty view when the list
                    // is null or empty; later pages append only non-empty lists.
                    if (page == 1) {
                        if (response?.data?.list != null && (response?.data?.list?.size
                                ?: 0) > 0
                        ) {
                            mAdapter.setData(response?.data?.list)
                        }else{
                            mLoadingView.showEmpty(true)
                        }
                    } else {
                        if (response != null) {
                            val list = response.data?.list
                            if (list != null && list.size > 0) {
                                mAdapter.addData(list)
                            }
                        }
                    }
                    // More than 6 items means another page may exist: 7 items keeps hasMore true,
                    // 6 or fewer ends paging; a null list leaves hasMore and the footer unchanged.
                    if (response!=null){
                        val list = response.data?.list
                        if (list!=null){
                            if (list.size>6){
                                hasMore = true
                                mAdapter.setFooterState(1104)
                            }else{
                                hasMore = false
                                mAdapter.setFooterState(1105)
                            }
                        }
                    }
                }
            })
    }

    /**
     * Retry reruns getData with the current page, so a failed next-page load repeats that same
     * page number.
     */
    fun showFail(code: Int) {
        mLoadingView.showFailed(true,code)
        mLoadingView.setOnFailedClickListener{ getData() }
    }
}
