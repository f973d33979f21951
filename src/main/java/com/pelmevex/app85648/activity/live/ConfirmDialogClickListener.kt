/*
 * Confirm handler for two-button dialogs on the live screen. The dialog is dismissed first, then
 * the action string chosen at construction decides the effect: "music" stops playback, and
 * "living" finishes the activity. Any other action only closes the dialog.
 */
package com.pelmevex.app85648.activity.live

import android.view.View
import android.widget.Toast
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog
import livecore.LiveSession
import livecore.MusicPlayer

class ConfirmDialogClickListener(
    private val dialog: Custom2btnDialog,
    private val action: String,
    private val activity: StartLiveActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        when (action) {
            "music" -> {
                MusicPlayer.stop()
                // The activity's music flags, panels and selection are reset only if the session
                // reports success; otherwise only a toast is shown.
                if (LiveSession.closeMusicSuccess()) {
                    activity.isMusicPlaying = false
                    activity.isMusicClosed = true
                    activity.binding.musicPanel.visibility = View.GONE
                    activity.binding.musicInfo.visibility = View.GONE
                    activity.selectedMusic = null
                    activity.selectedMusicInfo = null
                } else {
                    Toast.makeText(activity.mContext, "关闭音乐失败", Toast.LENGTH_SHORT).show()
                }
            }
            "living" -> {
                activity.finish()
            }
        }
    }
}
