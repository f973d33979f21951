/*
 * Shows a tappable bar that loads declaration items from the network, summarises the user's
 * current choice and can flag a missing choice. requestData fetches the list in the owner's
 * lifecycleScope; only a successful result reaches bindResponse, which resets the selection and
 * installs the click handler. Tapping opens DeclarationSelectDialog, and its callback writes the
 * required item, optional items and repost source back into this view, redraws the text and
 * notifies the ConfirmListener. validateSelection can switch the bar to an error style, which
 * stays until applyNormalStyle runs on the next bind or selection.
 */
package com.pelmevex.app85648.wedgit

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.pelmevex.app85648.R
import com.pelmevex.app85648.wedgit.dialog.DeclarationSelectDialog
import com.qianfanyun.base.apiservice.ToolService
import com.qianfanyun.base.base.kt.NetKits
import com.qianfanyun.base.base.kt.NetResult
import com.qianfanyun.base.entity.AiDeclarationItem
import com.qianfanyun.base.entity.AiDeclarationResponse
import com.wangjing.utilslibrary.ActivityStack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.RetrofitManager

class DeclarationBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface ConfirmListener {
        fun onConfirm(requiredItem: AiDeclarationItem?, optionalItems: List<AiDeclarationItem>, repostSource: String)
    }

    private val declarationText: TextView
    private val iconView: ImageView
    private val rootLayout: LinearLayout

    private val candidateItems = mutableListOf<AiDeclarationItem>()
    /**
     * Only the value 1 makes validateSelection demand a selection; a missing response or field
     * leaves it 0.
     */
    private var mustSelectMark: Int = 0
    var currentRequiredItem: AiDeclarationItem? = null
        private set
    /**
     * Exposed as a mutable list, but this class always replaces its contents as a whole after each
     * dialog confirmation.
     */
    val currentOptionalItems = mutableListOf<AiDeclarationItem>()
    var repostSource: String = ""
        private set

    private var confirmListener: ConfirmListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_declaration_bar, this, true)
        declarationText = findViewById(R.id.tv_declaration_text)
        iconView = findViewById(R.id.iv_declaration_icon)
        rootLayout = findViewById(R.id.ll_root)
    }

    fun setOnConfirmListener(listener: ConfirmListener) {
        confirmListener = listener
    }

    /**
     * Failures are silently ignored, so on a failed request the click handler is never installed
     * and the bar keeps whatever it showed before.
     */
    fun requestData(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycleScope.launch {
            val result = NetKits.safeRequest {
                RetrofitManager.getInstance().create(ToolService::class.java).getAiDeclarationList()
            }
            when (result) {
                is NetResult.Success -> withContext(Dispatchers.Main) { bindResponse(result.data) }
                else -> { /* 静默失败 */ }
            }
        }
    }

    /**
     * Clears the candidates and both selections but not repostSource, so an earlier repost source
     * survives a reload.
     */
    private fun bindResponse(data: AiDeclarationResponse?) {
        candidateItems.clear()
        data?.list?.let { candidateItems.addAll(it) }
        mustSelectMark = data?.must_select_mark ?: 0
        currentRequiredItem = null
        currentOptionalItems.clear()
        applyNormalStyle()
        updateText()

        // Disables clicks when the list is empty; the handler also checks this, since the listener
        // below sets the view clickable again.
        isClickable = candidateItems.isNotEmpty()
        setOnClickListener {
            if (candidateItems.isEmpty()) return@setOnClickListener
            val dialog = DeclarationSelectDialog()
            // Hides the soft keyboard in the top activity before the dialog opens.
            ActivityStack.getTopActivity()?.let { activity ->
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
            }
            dialog.setData(candidateItems, currentRequiredItem, repostSource)
            // The dialog gets the optional selections only as a set of mark_id values.
            dialog.setSelectedMarkIds(currentOptionalItems.map { it.mark_id }.toSet())
            dialog.selectionListener = object : DeclarationSelectDialog.SelectionListener {
                override fun onSelect(requiredItem: AiDeclarationItem?, optionalItems: List<AiDeclarationItem>, repostSource: String) {
                    this@DeclarationBarView.currentRequiredItem = requiredItem
                    this@DeclarationBarView.currentOptionalItems.clear()
                    this@DeclarationBarView.currentOptionalItems.addAll(optionalItems)
                    this@DeclarationBarView.repostSource = repostSource
                    applyNormalStyle()
                    updateText()
                    confirmListener?.onConfirm(requiredItem, optionalItems, repostSource)
                }
            }
            // The dialog opens only if this view's own context is a FragmentActivity; otherwise a
            // tap has no visible effect.
            val activity = context
            if (activity is FragmentActivity) {
                dialog.show(activity.supportFragmentManager, "declaration")
            }
        }
    }

    private fun applyNormalStyle() {
        declarationText.setTextColor(Color.parseColor("#222222"))
        iconView.colorFilter = null
        rootLayout.setBackgroundResource(R.drawable.bg_declaration_bar_normal)
    }

    private fun updateText() {
        val full = buildSummary()
        // Summaries longer than 12 characters keep their first 12 and gain "...", so a
        // 15-character summary shows as 12 characters plus the ellipsis.
        declarationText.text = truncateText(full, 12)
    }

    private fun truncateText(text: String, max: Int): String {
        return if (text.length > max) text.substring(0, max) + "..." else text
    }

    private fun buildSummary(): String {
        val required = currentRequiredItem
        val optional = currentOptionalItems
        // Placeholder text shown when neither a required nor an optional item is chosen.
        if (required == null && optional.isEmpty()) return "添加自主声明"
        val parts = mutableListOf<String>()
        if (required != null) {
            // Only for mark_id 5, and only when a repost source is set, is the source appended in
            // full-width parentheses.
            val repostSuffix = if (required.mark_id == 5 && repostSource.isNotEmpty()) "（$repostSource）" else ""
            parts.add("${required.mark}$repostSuffix")
        }
        parts.addAll(optional.map { it.mark })
        // The first part is the required item when present. For a required item plus two optional
        // ones the result is "<first mark> 等3项", and a single part is shown as is.
        return if (parts.size == 1) parts[0] else "${parts[0]} 等${parts.size}项"
    }

    /**
     * Returns false only when mustSelectMark is 1 and nothing is selected. In that case it also
     * turns the bar red and shakes it.
     */
    fun validateSelection(): Boolean {
        if (mustSelectMark != 1) return true
        if (currentRequiredItem == null && currentOptionalItems.isEmpty()) {
            rootLayout.setBackgroundResource(R.drawable.bg_declaration_bar_error)
            val red = Color.parseColor("#FF0606")
            declarationText.setTextColor(red)
            iconView.colorFilter = PorterDuffColorFilter(red, PorterDuff.Mode.SRC_IN)
            // Shakes the bar sideways by up to 10 pixels over 400 ms and ends at offset 0, so it
            // returns to its original position.
            ObjectAnimator.ofFloat(
                this, "translationX",
                0f, -10f, 10f, -6f, 6f, 0f
            ).apply {
                duration = 400
                start()
            }
            return false
        }
        return true
    }
}
