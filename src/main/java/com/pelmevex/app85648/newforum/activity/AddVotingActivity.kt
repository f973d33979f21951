/*
 * Builds its form in code from the serialized item passed in the intent. It returns the edited
 * item, or null on delete, through a callback held in the companion object. navToActivity must be
 * called first so the callback is stored before the screen starts. The callback is static, so a
 * later call replaces it for any screen still open.
 */
package com.pelmevex.app85648.newforum.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import app.upload.DataCallback
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity

/**
 * Adds or edits the vote of a thread being published: its question and options (one a line, at least two). The vote
 * goes back to the caller, or null when it is deleted.
 */
class AddVotingActivity : BaseActivity() {
    companion object Instance {
        private var callback: DataCallback<ForumItemEntity>? = null

        fun navToActivity(context: Context, isEdit: Boolean, canDelete: Boolean, item: ForumItemEntity, callback: DataCallback<ForumItemEntity>) {
            this.callback = callback
            context.startActivity(Intent(context, AddVotingActivity::class.java).putExtra("item", item)
                    .putExtra("isEdit", isEdit).putExtra("canDelete", canDelete))
        }
    }

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        // The cast fails if the screen is started without an item extra, so it must be opened
        // through navToActivity.
        val item = intent.getSerializableExtra("item") as ForumItemEntity
        title = if (intent.getBooleanExtra("isEdit", false)) "编辑投票" else "添加投票"
        val question = EditText(this).apply { hint = "投票标题"; setText(item.content) }
        val options = EditText(this).apply { hint = "投票选项，每行一个"; setText(item.vote_options?.joinToString("\n") ?: "") }
        val done = Button(this).apply { text = "完成" }
        val delete = Button(this).apply {
            text = "删除投票"
            visibility = if (intent.getBooleanExtra("canDelete", false)) View.VISIBLE else View.GONE
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(question)
            addView(options)
            addView(done)
            addView(delete)
        })
        done.setOnClickListener {
            // Options are split by line, trimmed, and blank ones dropped: the input A, an empty
            // line, then " B " yields the two options A and B and passes the two-option check.
            val choices = options.text.split("\n").map { it.trim() }.filter { it.isNotEmpty() }
            if (question.text.isBlank() || choices.size < 2) {
                showToast("请填写投票标题和至少两个选项")
                return@setOnClickListener
            }
            item.content = question.text.toString()
            item.vote_options = choices
            // finish runs before the callback, but the callback still receives item already
            // carrying the new question and options.
            finish()
            callback?.getData(item)
        }
        delete.setOnClickListener {
            // Delete needs no valid input and hands back null in place of the item.
            finish()
            callback?.getData(null)
        }
    }
}
