/*
 * Stream event listener that restarts the live session on a restart event and ignores audio
 * recording failures.
 */
package com.pelmevex.app85648.activity.live

import livecore.LiveSession
import streaming.StreamEventListener

class StreamRestartListener : StreamEventListener {
    override fun onRecordAudioFailedHandled(code: Int) {
    }

    override fun onRestartStreamingHandled(code: Int) {
        LiveSession.restartSession()
    }
}
