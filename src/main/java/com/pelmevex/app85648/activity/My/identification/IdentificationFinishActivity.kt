/*
 * Shows the identification result screen and leaves it either after a countdown or when the
 * confirm or skip button is pressed. All three paths send message 1 to the handler, which cancels
 * the timer, posts IdentificationResultEvent(0) on the application bus and finishes the activity.
 * Accessing the lazy binding for the first time inflates the layout and sets it as the content
 * view.
 */
package com.pelmevex.app85648.activity.My.identification

import android.os.Bundle
import android.os.Handler
import android.os.Message
import com.pelmevex.app85648.MyApplication
import com.pelmevex.app85648.databinding.ActivityIdentificationFinishBinding
import com.pelmevex.app85648.wedgit.AppCountDownTimer
import com.qianfanyun.base.base.BaseActivity
import event.IdentificationResultEvent

class IdentificationFinishActivity : BaseActivity() {

    /**
     * Declared as an inner class so it can reach the activity's handler and binding.
     */
    inner class AutoReturnTimer(millisInFuture: Long, countDownInterval: Long) :
            AppCountDownTimer(millisInFuture, countDownInterval) {

        override fun onFinish() {
            handler.sendEmptyMessage(1)
        }

        override fun onTick(millisUntilFinished: Long) {
            val sec: Long = 1000
            try {
                // Integer division drops the remainder: with 4500 ms left, the label reads 4s.
                binding.tvCountdown.text = "${(millisUntilFinished / sec)}s后自动返回"
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 显示结果的时间，倒计时结束后自动返回
     */
    var show_time: Long = 6000

    var myCountDownTimer: AutoReturnTimer? = null

    /**
     * The first access happens in init. initExtraViews runs before setContentView on that first
     * access only.
     */
    val binding: ActivityIdentificationFinishBinding by lazy {
        val viewBinding = ActivityIdentificationFinishBinding.inflate(layoutInflater)
        initExtraViews()
        setContentView(viewBinding.root)
        viewBinding
    }

    override fun setAppTheme() {

    }

    /**
     * What 1 is the only message handled. Any other value is ignored.
     */
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                myCountDownTimer?.apply {
                    cancel()
                }
                // The field is cleared so that onDestroy skips cancelling the timer a second time.
                myCountDownTimer = null
                val event = IdentificationResultEvent(0)
                MyApplication.getBus().post(event)
                finish()
            }
        }
    }


    override fun init(savedInstanceState: Bundle?) {
        binding.btnConfirm.setOnClickListener { handler.sendEmptyMessage(1) }
        binding.btnSkip.setOnClickListener { handler.sendEmptyMessage(1) }
        // show_time is read only here, so a new value must be set before init runs to change the
        // countdown.
        myCountDownTimer = AutoReturnTimer((show_time), 1000L)
        myCountDownTimer?.start()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops onFinish from posting the result after the activity is gone.
        if (myCountDownTimer != null) {
            myCountDownTimer?.cancel()
            myCountDownTimer = null
        }
    }

}
