package com.qianfanyun.base.retrofit.rx;

import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;

/**
 * Subscribes (and so runs the request) on the io threads.
 */
public class RxIoScheduler {
    public static <T> ObservableTransformer<T, T> transformer() {
        // Without observeOn, results also arrive on an io thread.
        return upstream -> upstream.subscribeOn(Schedulers.io());
    }
}
