package com.pelmevex.app85648.activity.live

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.pelmevex.app85648.databinding.ActivityStartliveBinding
import com.qianfanyun.base.base.BaseActivity

// Inflates the binding through its static inflate method and installs it as the content view
class ActivityBindingInflater(private val baseActivity: BaseActivity) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        val clazz = ActivityStartliveBinding::class.java
        // Looks up the generated binding's static inflate(LayoutInflater) by reflection; renaming
        // the layout breaks this at runtime, not at compile time.
        val method = clazz.getMethod("inflate", LayoutInflater::class.java)
        val binding = method.invoke(null, baseActivity.layoutInflater) as ActivityStartliveBinding
        // Extra views are set up before the content view is installed.
        baseActivity.initExtraViews()
        baseActivity.setContentView(binding.root)
        return binding
    }
}
