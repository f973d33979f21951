package com.pelmevex.app85648.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.pelmevex.app85648.fragment.video.HomeContentPayVideoListOutFragment

/** The video tab's page (paid videos by category) as a screen of its own. */
class PayVideoListActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "付费视频"
        val content = FrameLayout(this)
        content.id = android.view.View.generateViewId()
        setContentView(content)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(content.id, HomeContentPayVideoListOutFragment()).commit()
        }
    }

    companion object {
        @JvmStatic
        fun naveToActivity(context: Context) {
            context.startActivity(Intent(context, PayVideoListActivity::class.java))
        }
    }
}
