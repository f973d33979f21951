package com.pelmevex.app85648.activity

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.qianfanyun.base.base.BaseActivity

/** The screen's binding T, inflated through T.inflate(LayoutInflater) and set as the content view on first use. */
inline fun <reified T : ViewBinding> BaseActivity.binding(): Lazy<T> = lazy {
    // T needs a static inflate(LayoutInflater), as generated view bindings have. Nothing is
    // inflated until first access.
    val binding = T::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as T
    // This runs before the content view is set.
    initExtraViews()
    setContentView(binding.root)
    binding
}
