/*
 * A dialog fragment that lists declaration items: those with is_required 1 go into a radio group
 * and the rest become check boxes. setData and setSelectedMarkIds must be called before the view
 * is created, because onViewCreated builds the controls from them. Confirm collects the checked
 * radio's item, the checked boxes' items and, only for mark_id 5, the trimmed source text, then
 * passes them to the listener and closes.
 */
package com.pelmevex.app85648.wedgit.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.DialogFragment
import com.pelmevex.app85648.R
import com.qianfanyun.base.entity.AiDeclarationItem

/** Picks at most one required-group declaration (mark_id 5 asks for the repost source) and any optional ones. */
class DeclarationSelectDialog : DialogFragment() {

    interface SelectionListener {
        fun onSelect(requiredItem: AiDeclarationItem?, optionalItems: List<AiDeclarationItem>, repostSource: String)
    }

    var selectionListener: SelectionListener? = null
    private var items: List<AiDeclarationItem> = emptyList()
    private var requiredItem: AiDeclarationItem? = null
    private var repostSource = ""
    private var selectedMarkIds: Set<Int> = emptySet()

    fun setData(items: List<AiDeclarationItem>, requiredItem: AiDeclarationItem?, repostSource: String) {
        // This copies the list, so later changes to the caller's list do not change what the view
        // builds.
        this.items = items.toList()
        this.requiredItem = requiredItem
        this.repostSource = repostSource
    }

    fun setSelectedMarkIds(markIds: Set<Int>) {
        selectedMarkIds = markIds
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_declaration_select, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val requiredGroup = view.findViewById<RadioGroup>(R.id.rg_required)
        val optionalGroup = view.findViewById<LinearLayout>(R.id.ll_optional)
        val sourceEdit = view.findViewById<EditText>(R.id.et_repost_source)
        sourceEdit.setText(repostSource)
        for (item in items) {
            if (item.is_required == 1) {
                // Each radio needs its own id, because the group tracks the checked button by id
                // and checkedRequired looks it up by that id.
                val radio = RadioButton(context).apply { text = item.mark; tag = item; id = View.generateViewId() }
                requiredGroup.addView(radio)
                // Items are compared by mark_id, so requiredItem need not be the same object as
                // one in items.
                radio.isChecked = item.mark_id == requiredItem?.mark_id
            } else {
                optionalGroup.addView(CheckBox(context).apply {
                    text = item.mark; tag = item; isChecked = item.mark_id in selectedMarkIds
                })
            }
        }
        // This runs once at start and on each change in the radio group, so the source field shows
        // only while the item with mark_id 5 is checked.
        val showSource = { sourceEdit.visibility = if (checkedRequired(requiredGroup)?.mark_id == 5) View.VISIBLE else View.GONE }
        showSource()
        requiredGroup.setOnCheckedChangeListener { _, _ -> showSource() }
        view.findViewById<View>(R.id.tv_confirm).setOnClickListener {
            val required = checkedRequired(requiredGroup)
            // Optional items come back in the order they were added, which follows items.
            val optional = (0 until optionalGroup.childCount).map { optionalGroup.getChildAt(it) as CheckBox }
                .filter { it.isChecked }.map { it.tag as AiDeclarationItem }
            val source = if (required?.mark_id == 5) sourceEdit.text.toString().trim() else ""
            selectionListener?.onSelect(required, optional, source)
            dismiss()
        }
    }

    /**
     * When nothing is checked, the id is -1, the lookup finds no view and the result is null.
     */
    private fun checkedRequired(group: RadioGroup): AiDeclarationItem? =
        group.findViewById<RadioButton>(group.checkedRadioButtonId)?.tag as AiDeclarationItem?
}
