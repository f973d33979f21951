/*
 * Shows a list of actions titled with one collect folder's name and, when the delete item is
 * picked, asks the collect service to delete that folder by its id. The listener given to
 * setOnDeleteListener runs only on a success reply. Other replies and failures are dropped with
 * nothing shown.
 */
package com.qianfanyun.base.wedgit.dialog.collect

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import api.MyCollectService
import callback.HttpCallback
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.my.CollectFolderEntity
import network.ApiClient
import retrofit2.Call

/** The actions on one collect folder: delete it (not the default folder); the delete listener runs once the server has removed it. */
class CollectFolderMenuDialog(private val folder: CollectFolderEntity? = null) : DialogFragment() {
    private var onDelete: (() -> Unit)? = null

    fun setOnDeleteListener(listener: () -> Unit) {
        onDelete = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // isDefault 1 marks the default folder, which gets only the cancel item and so cannot be
        // deleted here; a null folder counts as not default and gets both items.
        val actions = if (folder?.isDefault == 1) arrayOf("取消") else arrayOf("删除收藏夹", "取消")
        return AlertDialog.Builder(requireContext()).setTitle(folder?.name).setItems(actions) { _, which ->
            if (actions[which] == "删除收藏夹") {
                delete()
            }
        }.create()
    }

    private fun delete() {
        // Read when the request starts, so a listener set after that point is not the one that
        // runs on success.
        val deleted = onDelete
        // With a null folder the id sent is 0.
        ApiClient.getInstance().create(MyCollectService::class.java).deleteFolder(folder?.id ?: 0)
            .enqueue(object : HttpCallback<BaseEntity<String>>() {
                override fun onSuc(t: BaseEntity<String>?) {
                    deleted?.invoke()
                }

                override fun onOtherRet(t: BaseEntity<String>?, ret: Int) {}
                override fun onFail(call: Call<BaseEntity<String>>?, t: Throwable?, httpCode: Int) {}
                override fun onAfter() {}
            })
    }
}
