package com.qianfanyun.base.retrofit.rx;

import com.qianfanyun.base.entity.BaseEntity;

import io.reactivex.ObservableTransformer;

/**
 * The data of server answers (see {@link RxResultHandler}), delivered on the main thread.
 */
public class RxMainScheduler {
    public static <T> ObservableTransformer<BaseEntity<T>, T> transformer() {
        // Unwraps before observeOn, so RetException errors also reach the main thread; no
        // subscribeOn is set here.
        return upstream -> upstream.compose(RxResultHandler.<T>handle()).observeOn(RxSchedulers.MAIN);
    }
}
