/*
 * Shows the user's collect folders in a pull-to-refresh list backed by a view model. The init
 * method registers for bus events, connects the load-state and folder-list observers, and then
 * asks for the first load. Tapping a row opens that folder's items screen with its id and name.
 * Tapping its menu opens a dialog whose delete action removes the row locally. Edit, remove and
 * move events each reload the whole list, and the list observer turns the refresh spinner off
 * again.
 */
package com.pelmevex.app85648.activity.My.fragment

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelmevex.app85648.R
import com.pelmevex.app85648.activity.My.CollectFolderItemsActivity
import com.pelmevex.app85648.activity.My.adapter.MyCollectFolderAdapter
import com.pelmevex.app85648.activity.My.viewmodel.MyCollectFolderViewModel
import com.pelmevex.app85648.databinding.FragmentCollectFolderBinding
import com.qianfanyun.base.base.BaseBindingFragment
import com.qianfanyun.base.base.kt.LoadState
import com.qianfanyun.base.entity.event.my.EditCollectFolderEvent
import com.qianfanyun.base.entity.event.my.MoveCollectFolderEvent
import com.qianfanyun.base.entity.event.my.RemoveCollectEvent
import com.qianfanyun.base.util.EventBusUtil
import com.qianfanyun.base.wedgit.dialog.collect.CollectFolderMenuDialog

class CollectFolderFragment : BaseBindingFragment<FragmentCollectFolderBinding, MyCollectFolderViewModel>() {

    var folderAdapter: MyCollectFolderAdapter? = null


    override fun init() {
        // Registering here is matched by unregistering in onDestroy, so events stop reaching the
        // fragment after it is destroyed.
        EventBusUtil.instance.register(this)
        getBinding().let {
            it.swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light)
            it.swipeRefreshLayout.setOnRefreshListener {
                getViewModel().requestData()
            }
            // Maps each load state to the loading view: a spinner, an empty page, a failure page
            // with its code, or hidden.
            getViewModel().loadState.observe(this) { state ->
                when (state) {
                    is LoadState.Loading -> mLoadingView.showLoading()
                    is LoadState.Empty -> mLoadingView.showEmpty(false)
                    is LoadState.Failed -> mLoadingView.showFailed(false, state.code)
                    is LoadState.Success -> mLoadingView.dismissLoadingView(false)
                }
            }
            // The click listener below reads the folderAdapter field rather than the receiver. By
            // the time any click happens, apply has returned and the field has been assigned.
            folderAdapter = MyCollectFolderAdapter().apply {
                //跳转到收藏夹详情
                setOnRecyclerViewItemClickListener { view, i ->
                    val item = folderAdapter!!.data[i]
                    val intent = Intent(this@CollectFolderFragment.mContext, CollectFolderItemsActivity::class.java)
                    intent.putExtra("favorite_id", item.id)
                    intent.putExtra("favorite_name", item.name)
                    startActivity(intent)
                }
            }

            //更多操作
            folderAdapter?.menuClickListener = { item, position ->
                CollectFolderMenuDialog(item).apply {
                    // Deletion removes the row at the position captured when the menu was opened,
                    // with no reload from the view model.
                    setOnDeleteListener { folderAdapter?.remove(position) }
                }.show(childFragmentManager, "")
            }


            it.recyclerView.setAdapter(folderAdapter)
            it.recyclerView.layoutManager = LinearLayoutManager(mContext)
            //观察到收藏夹数据发生变化
            getViewModel().folders.observe(this) { list ->
                folderAdapter?.setNewData(list)
                // Every list delivery stops the spinner, whether it came from a pull, an event or
                // the first load.
                it.swipeRefreshLayout.isRefreshing = false
            }
            // The request is made after both observers are attached, so its result and state
            // changes are shown.
            getViewModel().requestData()
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.instance.unregister(this)
    }


    /**
     * 编辑完收藏夹
     */
    fun onEvent(event: EditCollectFolderEvent) {
        // An edit starts the spinner itself because no pull gesture started it. The folders
        // observer clears it when the new list arrives.
        getBinding().swipeRefreshLayout.setRefreshing(true)
        getViewModel().requestData()
    }

    fun onEvent(event: RemoveCollectEvent) {
        // Reloads without showing the spinner.
        getViewModel().requestData()
    }

    fun onEvent(event: MoveCollectFolderEvent) {
        getViewModel().requestData()
    }

}
