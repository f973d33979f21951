package dispatch

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

/** A link's target screen in its plainest form: shows the screen's name and the extras it was opened with. */
open class LinkScreenActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        val text = StringBuilder(javaClass.simpleName)
        extras?.keySet()?.sorted()?.forEach { text.append('\n').append(it).append(": ").append(extras.get(it)) }
        setContentView(TextView(this).apply { id = android.R.id.text1; setText(text) })
    }
}
