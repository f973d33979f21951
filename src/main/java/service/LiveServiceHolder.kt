package service

import android.app.Application
import android.content.Context
import android.content.Intent
import com.pelmevex.app85648.activity.live.LookLiveActivity

/** Holds the live service: set up once with the application, then opens the live screen for a user. */
class LiveServiceHolder private constructor() {
    private var application: Application? = null

    fun init(application: Application) {
        this.application = application
    }

    fun open(context: Context, uid: Int) {
        // Throws IllegalStateException when init has not run.
        checkNotNull(application) { "LiveServiceHolder.init not called" }
        // No NEW_TASK flag is added, so context must be an activity.
        context.startActivity(Intent(context, LookLiveActivity::class.java).putExtra("uid", uid))
    }

    companion object {
        private val INSTANCE = LiveServiceHolder()

        @JvmStatic
        fun get() = INSTANCE
    }
}
