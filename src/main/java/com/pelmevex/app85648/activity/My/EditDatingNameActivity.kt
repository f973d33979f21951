/*
 * Lets the user edit a nickname: the intent's name fills b, picking an entry from the adapter in h
 * replaces it, and a text watcher checks the length and enables or disables i. Pressing i, or
 * confirming the dialog shown on back, sends the text through ApiService.updateDatingNickname. On
 * success the callback posts a ListSelectEvent with the new nickname on the application bus and
 * closes the activity.
 */
package com.pelmevex.app85648.activity.My

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import com.pelmevex.app85648.MyApplication
import com.pelmevex.app85648.R
import com.pelmevex.app85648.activity.binding
import com.pelmevex.app85648.activity.adapter.EditDatingNameAdapter
import com.pelmevex.app85648.activity.binding
import com.pelmevex.app85648.databinding.ActivityEditDatingnameBinding
import com.pelmevex.app85648.entity.my.BasicInfoEntity
import com.pelmevex.app85648.wedgit.AutoLineFeedLayoutManager
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.entity.BaseEntity
import com.wangjing.utilslibrary.ClickUtils
import com.pelmevex.app85648.wedgit.dialog.TwoButtonDialog
import callback.HttpCallback
import api.ApiService
import network.ApiClient
import retrofit2.Call
import event.ListSelectEvent

class EditDatingNameActivity : BaseActivity() {
    private val binding: ActivityEditDatingnameBinding by binding()

    private lateinit var mAdapter: EditDatingNameAdapter

    /**
     * True only while the current text passed the length check or was just picked from the
     * adapter, and it decides whether back asks to save.
     */
    private var nameValid = false

    override fun init(savedInstanceState: Bundle?) {
        // Set before the watcher is attached, so the initial name is not checked: nameValid stays
        // false and i keeps its prior enabled state.
        binding.b.setText(intent?.getStringExtra("name") ?: "")
        binding.h.layoutManager = AutoLineFeedLayoutManager()
        // Setting the picked name fires afterTextChanged, so the length check still decides
        // nameValid in the end.
        mAdapter = EditDatingNameAdapter(this) { name ->
            nameValid = true
            binding.b.setText(name)
        }
        binding.h.adapter = mAdapter
        binding.b.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Lengths count chars: "a" has length 1 and gets the low_limit toast, 13 chars get
                // most_limit, and 2 to 12 chars enable i; a toast appears on each change that
                // stays out of range.
                if (s.isNullOrEmpty()) {
                    nameValid = false
                    binding.b.hint = resources.getString(R.string.set_dating_nickname)
                    canEnabled(false)
                } else if (s.length < 2) {
                    nameValid = false
                    Toast.makeText(mContext, resources.getString(R.string.low_limit), Toast.LENGTH_SHORT).show()
                    canEnabled(false)
                } else if (s.length > 12) {
                    nameValid = false
                    Toast.makeText(mContext, resources.getString(R.string.most_limit), Toast.LENGTH_SHORT).show()
                    canEnabled(false)
                } else {
                    nameValid = true
                    canEnabled(true)
                }
            }
        })

        binding.f.setOnClickListener { onBackPressed() }
        binding.i.setOnClickListener { updateName() }
        binding.c.setOnClickListener {
            val clipboardManager =
                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboardManager.setPrimaryClip(
                ClipData.newPlainText(
                    "username",
                    binding.b.text.toString()
                )
            )
            Toast.makeText(mContext, resources.getString(R.string.dating_nickname_copy), Toast.LENGTH_SHORT).show()
        }
        // Without a list extra the adapter gets no data.
        val list: ArrayList<String>? = intent?.getStringArrayListExtra("list")
        if (list != null) {
            mAdapter.setData(list)
        }
    }

    /**
     * The disabled color is the same grey with an alpha byte of 0x80, so about half opaque.
     */
    fun canEnabled(canClick: Boolean) {
        if (canClick) {
            binding.i.isEnabled = true
            binding.i.setTextColor(Color.parseColor("#666666"))
        } else {
            binding.i.isEnabled = false
            binding.i.setTextColor(Color.parseColor("#80666666"))
        }
    }

    override fun setAppTheme() {
    }

    override fun onBackPressed() {
        // Confirm tries to save and leaves only if the request succeeds; cancel leaves without
        // saving.
        if (nameValid) {
            // Ask whether to save the edited nickname before leaving
            val dialog = TwoButtonDialog(this)
            dialog.showInfo(
                resources.getString(R.string.dialog_nearby_hint_hint),
                resources.getString(R.string.dating_nickname_save),
                resources.getString(R.string.save),
                resources.getString(R.string.cancel)
            )
            dialog.getConfirmView().setOnClickListener {
                dialog.dismiss()
                updateName()
            }
            dialog.getCancelView().setOnClickListener {
                dialog.dismiss()
                finish()
            }
        } else {
            finish()
        }
    }

    fun updateName() {
        // Drops the request when ClickUtils.isFastClick returns true.
        if (ClickUtils.isFastClick()) return
        // Read now and handed to the callback, so the posted nickname is the text at send time
        // even if it is edited later.
        val name = binding.b.text.toString()
        val updateNamCall = ApiClient
            .getInstance()
            .create(ApiService::class.java)
            .updateDatingNickname(name)
        // If create yields no call, nothing is sent and the activity stays open.
        updateNamCall ?: return
        updateNamCall.enqueue(UpdateNameCallback(name, this))
    }


    /**
     * A nested class, so it holds the activity explicitly to finish it and reach its loading view.
     */
    class UpdateNameCallback(
        private val name: String,
        private val activity: EditDatingNameActivity
    ) : HttpCallback<BaseEntity<Any>>() {
        override fun onSuc(ret: BaseEntity<Any>?) {
            // Broadcast the new nickname to the rest of the app
            val listSelectEvent = ListSelectEvent()
            listSelectEvent.setType(23)
            // A new event may carry no BasicInfoEntity, so one is created before the nickname is
            // set.
            if (listSelectEvent.getBasicInfo() == null) {
                listSelectEvent.setBasicInfo(BasicInfoEntity())
            }
            listSelectEvent.getBasicInfo().nickname = name
            MyApplication.getBus().post(listSelectEvent)
            activity.finish()
        }

        /**
         * Other return codes and failures leave the activity open with its text unchanged.
         */
        override fun onOtherRet(response: BaseEntity<Any>?, ret: Int) {

        }

        override fun onFail(call: Call<BaseEntity<Any>>?, e: Throwable?, code: Int) {
        }

        override fun onAfter() {
            activity.mLoadingView.dismissLoadingView()
        }
    }
}
