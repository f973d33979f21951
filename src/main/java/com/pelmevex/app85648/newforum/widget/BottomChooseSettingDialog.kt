/*
 * Builds the sheet's content in setData, with one row per choice and a tick on the row matching
 * the current value. A tap closes the sheet first, then hands that row's value to the caller.
 */
package com.pelmevex.app85648.newforum.widget

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog

/** A bottom sheet choosing between everyone (true) and no one (false); the current choice is ticked. */
class BottomChooseSettingDialog(context: Context) : BottomSheetDialog(context) {

    fun setData(allowed: Boolean, onChosen: (Boolean) -> Unit) {
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        for ((label, value) in listOf("所有人" to true, "禁止任何人" to false)) {
            content.addView(TextView(context).apply {
                // The tick follows allowed: false ticks the second row.
                text = if (value == allowed) "$label ✓" else label
                gravity = Gravity.CENTER
                setPadding(0, 40, 0, 40)
                setOnClickListener {
                    dismiss()
                    onChosen(value)
                }
            })
        }
        // Each call replaces the whole content, so calling setData again rebuilds both rows with
        // the new tick and callback.
        setContentView(content)
    }
}
