/*
 * Stream event listener whose two handlers both ignore every event code.
 */
package com.pelmevex.app85648.activity.live

import streaming.StreamEventListener

class StreamEventAdapter : StreamEventListener {
    override fun onRecordAudioFailedHandled(code: Int) {
    }

    override fun onRestartStreamingHandled(code: Int) {
    }
}
