package com.pelmevex.app85648.activity.photo.editpic

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.pelmevex.app85648.databinding.ActivityEditPicBinding
import com.qianfanyun.base.base.BaseActivity

// Inflates the binding through its static inflate method and installs it as the content view
class EditPicBindingInflater(private val baseActivity: BaseActivity) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        val clazz = ActivityEditPicBinding::class.java
        // Reflection resolves the static inflate(LayoutInflater), so the binding class name must
        // stay in step with the layout.
        val method = clazz.getMethod("inflate", LayoutInflater::class.java)
        val binding = method.invoke(null, baseActivity.layoutInflater) as ActivityEditPicBinding
        // Extra views are set up before the content view is installed.
        baseActivity.initExtraViews()
        baseActivity.setContentView(binding.root)
        return binding
    }
}
