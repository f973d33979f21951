package com.pelmevex.app85648.wedgit;

import android.os.CountDownTimer;

/** The app's count-down: onTick every interval until the time is up, then onFinish (the platform timer). */
public abstract class AppCountDownTimer extends CountDownTimer {
    /**
     * Both times are in milliseconds, as the platform timer takes them; subclasses supply onTick
     * and onFinish.
     */
    public AppCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
