/*
 * A tap pauses and at once resumes the preview; nothing happens when no preview controller is set.
 */
package com.pelmevex.app85648.activity.live

import android.view.View

class PreviewClickListener(private val activity: StartLiveActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.previewController?.run {
            this.pausePreview()
            this.resumePreview()
        }
    }
}
