package scheme

import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * One in-app link handler. Handlers override one of three equivalent method pairs; the dispatcher calls
 * canHandle/handle, which fall through to matches/getIntent and then to matchesHost/createIntent, so the
 * overridden pair is the one used. A handler overriding none matches no host.
 */
abstract class BaseSchemeHandler {
    /**
     * Override only one of canHandle, matches and matchesHost; overriding an outer one means the
     * inner ones are never called.
     */
    open fun canHandle(context: Context, host: String): Boolean = matches(context, host)

    open fun matches(context: Context, host: String): Boolean = matchesHost(context, host)

    open fun matchesHost(context: Context, host: String): Boolean = false

    /** Returns the Intent the caller should start, or null when the handler has done all there is to do. */
    open fun handle(context: Context, url: String, bundle: Bundle?): Intent? = getIntent(context, url, bundle)

    open fun getIntent(context: Context, url: String, bundle: Bundle?): Intent? = createIntent(context, url, bundle)

    /**
     * Null by default, so the caller starts nothing.
     */
    open fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? = null
}
