/*
 * Holds one shared main-thread scheduler and an io-to-main transformer that the other stream
 * helpers build on.
 */
package com.qianfanyun.base.retrofit.rx;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Work on the io threads, results on the main thread.
 */
public class RxSchedulers {
    /**
     * Posts each task through a new Handler on the main looper, so observers run on the main
     * thread.
     */
    static final Scheduler MAIN = Schedulers.from(command -> new Handler(Looper.getMainLooper()).post(command));

    public static <T> ObservableTransformer<T, T> ioToMain() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(MAIN);
    }
}
