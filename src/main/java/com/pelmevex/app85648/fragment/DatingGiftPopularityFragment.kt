/*
 * Loads one gift popularity ranking from the dating API and shows it as a plain list of rank,
 * avatar, name and score. init builds an inline adapter over senders, turns off pull-to-refresh,
 * shows the loading view and sends a single request. On success the list is refilled and redrawn,
 * and only then is the response's user_send handed to the registered callback. That callback has
 * to be set before the response arrives, or the value is simply dropped.
 */
package com.pelmevex.app85648.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.DatingApi
import callback.HttpCallback
import com.pelmevex.app85648.R
import com.pelmevex.app85648.entity.PopularityListEntity
import com.pelmevex.app85648.entity.UserSend
import com.qianfanyun.base.BaseFragment
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.util.ImageLoader
import network.ApiClient
import retrofit2.Call

/**
 * One popularity list ("type" 0 this week, 1 all time) of the user "uid" ("0": me): who gave the most gifts, and the
 * signed-in user's own place, handed to the screen through the user-send callback.
 */
class DatingGiftPopularityFragment : BaseFragment() {
    /**
     * Receives the user_send part of each successful response, which may be null; while unset,
     * that value is ignored.
     */
    private var callback: ((UserSend?) -> Unit)? = null
    /**
     * Backing data for the adapter; onSuc replaces its whole content rather than appending to it.
     */
    private val senders = mutableListOf<UserSend>()

    fun setUserSendCallback(callback: (UserSend?) -> Unit) {
        this.callback = callback
    }

    override fun getLayoutId() = R.layout.fragment_my_meet

    override fun init() {
        val list = rootView.findViewById<RecyclerView>(R.id.recyclerView)
        list.layoutManager = LinearLayoutManager(mContext)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = senders.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_popularity, parent, false)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val sender = senders[position]
                holder.itemView.findViewById<TextView>(R.id.tv_rank_popularity).text = sender.rank
                ImageLoader.loadImage(holder.itemView.findViewById<ImageView>(R.id.iv_avatar_popularity), sender.avatar)
                holder.itemView.findViewById<TextView>(R.id.tv_name_popularity).text = sender.username
                holder.itemView.findViewById<TextView>(R.id.tv_score_popularity).text = sender.score.toString()
            }
        }
        // With pull-to-refresh disabled, the list is loaded only by the request sent below.
        rootView.findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipeRefreshLayout).isEnabled = false
        mLoadingView.showLoading(false)
        // With no arguments the request falls back to uid "0" and type 0; getInt also yields 0
        // when "type" is missing from a non-null bundle.
        ApiClient.getInstance().create(DatingApi::class.java)
            .getPopularityList(arguments?.getString("uid") ?: "0", arguments?.getInt("type") ?: 0)
            .enqueue(object : HttpCallback<BaseEntity<PopularityListEntity>>() {
                override fun onSuc(response: BaseEntity<PopularityListEntity>?) {
                    // Clearing first keeps a repeated success from doubling the rows; a null
                    // response, data or list leaves the list empty.
                    senders.clear()
                    senders.addAll(response?.data?.list ?: emptyList())
                    list.adapter?.notifyDataSetChanged()
                    // An empty list switches the loading view to its empty state; otherwise the
                    // view is dismissed to reveal the rows.
                    if (senders.isEmpty()) mLoadingView.showEmpty(false) else mLoadingView.dismissLoadingView()
                    // Runs after the rows are drawn and even when the list is empty, so the
                    // own-place value may come with no rows at all.
                    callback?.invoke(response?.data?.user_send)
                }

                // Shows the failure state with ret and never invokes the user-send callback.
                override fun onOtherRet(response: BaseEntity<PopularityListEntity>?, ret: Int) {
                    mLoadingView.showFailed(false, ret)
                }

                // Transport failures show the same failure state, keyed by httpCode instead of
                // ret.
                override fun onFail(call: Call<BaseEntity<PopularityListEntity>>?, t: Throwable?, httpCode: Int) {
                    mLoadingView.showFailed(false, httpCode)
                }

                override fun onAfter() {}
            })
    }
}
