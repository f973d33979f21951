/*
 * Shows an input dialog that sends the trimmed text to the collect service's addFolder call. The
 * field is prefilled with the given folder's name when there is one. On success it posts an
 * EditCollectFolderEvent through the event bus and closes itself. An empty name shows a toast and
 * sends nothing; other replies or failures leave the dialog open with no message.
 */
package com.qianfanyun.base.wedgit.dialog.collect

import android.app.Dialog
import android.content.Context
import android.widget.EditText
import android.widget.Toast
import api.MyCollectService
import callback.HttpCallback
import com.pelmevex.app85648.R
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.event.my.EditCollectFolderEvent
import com.qianfanyun.base.entity.my.CollectFolderEntity
import com.qianfanyun.base.util.EventBusUtil
import network.ApiClient
import retrofit2.Call

/** Makes a new collect folder with the name entered; the folder lists reload on the EditCollectFolderEvent it posts. */
class NewCollectorFolderDialog(context: Context, private val folder: CollectFolderEntity?) : Dialog(context) {
    init {
        setContentView(R.layout.dialog_new_collect_folder)
        val name = findViewById<EditText>(R.id.et_folder_name)
        // A null folder leaves the field empty; the folder is read only for this prefill.
        name.setText(folder?.name)
        findViewById<android.view.View>(R.id.tv_cancel).setOnClickListener { dismiss() }
        findViewById<android.view.View>(R.id.tv_confirm).setOnClickListener {
            // Trimmed first, so a name of only spaces counts as empty and is refused below, and "
            // a " is sent as "a".
            val text = name.text.toString().trim()
            if (text.isEmpty()) {
                Toast.makeText(context, "请输入收藏夹名称", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            ApiClient.getInstance().create(MyCollectService::class.java).addFolder(text)
                .enqueue(object : HttpCallback<BaseEntity<CollectFolderEntity>>() {
                    override fun onSuc(t: BaseEntity<CollectFolderEntity>?) {
                        EventBusUtil.instance.post(EditCollectFolderEvent())
                        dismiss()
                    }

                    override fun onOtherRet(t: BaseEntity<CollectFolderEntity>?, ret: Int) {}
                    override fun onFail(call: Call<BaseEntity<CollectFolderEntity>>?, t: Throwable?, httpCode: Int) {}
                    override fun onAfter() {}
                })
        }
    }
}
