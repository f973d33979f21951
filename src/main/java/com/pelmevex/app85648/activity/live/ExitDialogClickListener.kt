/*
 * Confirm handler for the live screen's exit dialogs. "living" and "closelive" both mark the close
 * as user-made and differ only in the flag passed to stopLive. "location" opens the system
 * settings screen, and the dialog is dismissed first in every case.
 */
package com.pelmevex.app85648.activity.live

import android.content.Intent
import android.provider.Settings
import android.view.View
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog

class ExitDialogClickListener(
    private val dialog: Custom2btnDialog,
    private val action: String,
    private val activity: StartLiveActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        when (action) {
            "living" -> {
                activity.isUserClosed = true
                activity.stopLive(true)
            }
            "closelive" -> {
                activity.isUserClosed = true
                activity.stopLive(false)
            }
            "location" -> {
                activity.startActivity(Intent(Settings.ACTION_SETTINGS))
            }
        }
    }
}
