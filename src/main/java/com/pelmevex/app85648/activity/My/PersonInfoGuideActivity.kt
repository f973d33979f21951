/*
 * Shows a screen whose only wired action is a click on c, which finishes the activity; setAppTheme
 * is left empty and there is no state.
 */
package com.pelmevex.app85648.activity.My

import android.os.Bundle
import com.pelmevex.app85648.activity.binding
import com.pelmevex.app85648.databinding.ActivityPersonInfoGuideBinding
import com.qianfanyun.base.base.BaseActivity

class PersonInfoGuideActivity : BaseActivity() {
    private val binding: ActivityPersonInfoGuideBinding by binding()

    override fun init(savedInstanceState: Bundle?) {
        binding.c.setOnClickListener {
            finish()
        }
    }

    override fun setAppTheme() {
    }
}
