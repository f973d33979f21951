/*
 * Hosts HomeContentPayVideoListOutFragment on a screen titled "付费视频" inside a FrameLayout built in
 * code. The container id is saved and reused across re-creation, and the fragment is added only on
 * a fresh start.
 */
package com.pelmevex.app85648.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.pelmevex.app85648.fragment.video.HomeContentPayVideoListOutFragment

/** The video tab's page (paid videos by category) as a screen of its own. */
class PayVideoListActivity : FragmentActivity() {
    private var containerId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "付费视频"
        val content = FrameLayout(this)
        // No saved state, or a saved value of 0 (getInt's default for a missing key), yields a
        // fresh generated id; otherwise the saved id is reused so the restored fragment finds its
        // container.
        content.id = savedInstanceState?.getInt(KEY_CONTAINER_ID)?.takeIf { it != 0 } ?: android.view.View.generateViewId()
        containerId = content.id
        setContentView(content)
        if (savedInstanceState == null) {
            // Skipped on re-creation, because the FragmentManager has already restored the
            // fragment.
            supportFragmentManager.beginTransaction().add(content.id, HomeContentPayVideoListOutFragment()).commit()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CONTAINER_ID, containerId)
    }

    companion object {
        private const val KEY_CONTAINER_ID = "container_id"

        /**
         * JvmStatic lets Java call PayVideoListActivity.naveToActivity(context); the screen is
         * started with no extras.
         */
        @JvmStatic
        fun naveToActivity(context: Context) {
            context.startActivity(Intent(context, PayVideoListActivity::class.java))
        }
    }
}
