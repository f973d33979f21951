/*
 * Serves as the entry menu for the internal test screens: each row id handled in viewClick starts
 * another activity. Four rows open DebugDetailInfoActivity with "type" 1–4, which selects which
 * rows that screen fills in. The remaining rows open X5SettingActivity, FileExplorerActivity and
 * CrashListActivity. init only enables slide-back and clears the toolbar's content insets.
 */
package com.pelmevex.app85648.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.pelmevex.app85648.R
import com.pelmevex.app85648.activity.Setting.help.X5SettingActivity
import com.pelmevex.app85648.databinding.ActivityDebuginfoBinding
import com.pelmevex.app85648.util.crash.CrashListActivity
import com.qianfanyun.base.base.BaseActivity
import com.yc.monitorfilelib.FileExplorerActivity

class DebugInfoActivity : BaseActivity() {

    val binding by binding<ActivityDebuginfoBinding>()
    override fun init(savedInstanceState: Bundle?) {
        setSlideBack()
        binding.toolbar.setContentInsetsAbsolute(0, 0)
    }

    override fun setAppTheme() {
    }

    fun viewClick(view: View?) {
        when (view?.id) {
            R.id.rl_finish_debuginfo -> {
                finish()
            }

            // These type values must match the branches in DebugDetailInfoActivity.init: 1 basic,
            // 2 device, 3 push, 4 location. Any other number leaves that screen empty.
            R.id.rl_base_debuginfo -> {
                startActivity(
                    Intent(this, DebugDetailInfoActivity::class.java)
                        .putExtra("type", 1)
                )
            }

            R.id.rl_device_debuginfo -> {
                startActivity(
                    Intent(this, DebugDetailInfoActivity::class.java)
                        .putExtra("type", 2)
                )
            }

            R.id.rl_push_debuginfo -> {
                startActivity(
                    Intent(this, DebugDetailInfoActivity::class.java)
                        .putExtra("type", 3)
                )
            }

            R.id.rl_baidu_lbs_debuginfo -> {
                startActivity(
                    Intent(this, DebugDetailInfoActivity::class.java)
                        .putExtra("type", 4)
                )
            }
            R.id.rl_x5_setting -> {
                startActivity(Intent(this, X5SettingActivity::class.java))
            }
            R.id.rl_file_setting -> {
                startActivity(Intent(this, FileExplorerActivity::class.java))
            }
            R.id.rl_error_log -> {
                startActivity(Intent(this, CrashListActivity::class.java))
            }
        }
    }

}
