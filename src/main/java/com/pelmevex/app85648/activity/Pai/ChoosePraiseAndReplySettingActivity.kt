/*
 * Edits the allow_reply and allow_like flags of a ChoosePraiseAndReplyEntity and hands the edited
 * entity back to the caller. naveToActivity puts the entity in the Intent and stores the caller's
 * listener in the companion, and init reads the entity back. Each BottomChooseSettingDialog result
 * writes 1 or 0 into one flag, then refreshSettingText rewrites the labels f and g. Only the c
 * button delivers the entity to the stored callback, so naveToActivity has to run before that
 * click.
 */
package com.pelmevex.app85648.activity.Pai

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.upload.DataCallback
import com.pelmevex.app85648.databinding.ActivityChoosePraiseAndReplySettingBinding
import com.pelmevex.app85648.entity.ChoosePraiseAndReplyEntity
import com.pelmevex.app85648.newforum.widget.BottomChooseSettingDialog
import com.qianfanyun.base.base.BaseActivity
import listener.OnNoDoubleClickListener

class ChoosePraiseAndReplySettingActivity : BaseActivity() {
    companion object {

        /**
         * Lives in the companion rather than the Intent, and only naveToActivity assigns it, so
         * reading it before that assignment throws.
         */
        lateinit var callBack: DataCallback<ChoosePraiseAndReplyEntity>


        @JvmStatic
        fun naveToActivity(
            context: Context,
            data: ChoosePraiseAndReplyEntity?,
            getDataListener: DataCallback<ChoosePraiseAndReplyEntity>
        ) {
            val intent = Intent(context, ChoosePraiseAndReplySettingActivity::class.java)
            // init casts this extra to a non-null entity, so data must not be null.
            intent.putExtra("data", data)
            callBack = getDataListener
            context.startActivity(intent)
        }
    }


    /**
     * The first access inflates the layout, runs initExtraViews and sets the root as content view,
     * which happens at the first mBinding use in init.
     */
    val mBinding by lazy {
        val binding = ActivityChoosePraiseAndReplySettingBinding.inflate(layoutInflater)
        initExtraViews()
        setContentView(binding.root)
        binding
    }
    lateinit var choosePraiseAndReplyEntity: ChoosePraiseAndReplyEntity

    override fun init(savedInstanceState: Bundle?) {

        choosePraiseAndReplyEntity = intent.getSerializableExtra("data") as ChoosePraiseAndReplyEntity
        refreshSettingText()
        // Confirm closes the screen, then passes the edited entity to the stored callback. This is
        // the only path back to the caller, so b discards the changes.
        mBinding.c.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                onBackPressed()
                ChoosePraiseAndReplySettingActivity.callBack.getData(choosePraiseAndReplyEntity)
                ChoosePraiseAndReplySettingActivity.callBack
            }
        })
        mBinding.b.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                onBackPressed()
            }
        })
        mBinding.d.setOnClickListener { showReplySettingDialog(this, it) }
        mBinding.e.setOnClickListener { showLikeSettingDialog(this, it) }
    }

    private fun showReplySettingDialog(activity: ChoosePraiseAndReplySettingActivity, it: View) {
        val choosePraiseAndReplyDialog = BottomChooseSettingDialog(activity.mContext)
        // The dialog opens preselected as enabled only when allow_reply is exactly 1, and its
        // Boolean choice goes to applyReplySetting.
        choosePraiseAndReplyDialog.setData(activity.choosePraiseAndReplyEntity.allow_reply==1){
            applyReplySetting(activity, it)
        }
        choosePraiseAndReplyDialog.show()
    }

    /**
     * Maps true to 1 and false to 0, then refreshes the labels; for example, choosing false sets
     * allow_reply to 0 and f shows 禁止任何人.
     */
    private fun applyReplySetting(activity: ChoosePraiseAndReplySettingActivity, it: Boolean) {
        if (it){
            activity.choosePraiseAndReplyEntity.allow_reply=1
        }else{
            activity.choosePraiseAndReplyEntity.allow_reply=0
        }
        activity.refreshSettingText()
    }
    private fun showLikeSettingDialog(activity: ChoosePraiseAndReplySettingActivity, it: View) {
        val choosePraiseAndReplyDialog = BottomChooseSettingDialog(activity.mContext)
        choosePraiseAndReplyDialog.setData(activity.choosePraiseAndReplyEntity.allow_like==1){
            applyLikeSetting(activity, it)
        }
        choosePraiseAndReplyDialog.show()
    }

    private fun applyLikeSetting(activity: ChoosePraiseAndReplySettingActivity, it: Boolean) {
        if (it){
            activity.choosePraiseAndReplyEntity.allow_like=1
        }else{
            activity.choosePraiseAndReplyEntity.allow_like=0
        }
        activity.refreshSettingText()
    }

    override fun setAppTheme() {

    }

    /**
     * Any value other than 1 counts as disabled, so allow_reply 0 and allow_reply 2 show the same
     * label.
     */
    fun refreshSettingText() {

        if (choosePraiseAndReplyEntity.allow_reply==1){
            mBinding.f.text="所有人"
        }else{
            mBinding.f.text="禁止任何人"
        }
        if (choosePraiseAndReplyEntity.allow_like==1){
            mBinding.g.text="所有人"
        }else{
            mBinding.g.text="禁止任何人"
        }

    }
}
