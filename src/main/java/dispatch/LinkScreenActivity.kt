package dispatch

import android.app.Activity
import android.os.Bundle
import com.pelmevex.app85648.activity.PlainScreen

/** A link's target screen in its plainest form: its title, then the extras it was opened with. */
open class LinkScreenActivity(private val title: String) : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title comes from the subclass constructor, because the system creates activities
        // through a no-argument one.
        PlainScreen.show(this, title)
    }
}
