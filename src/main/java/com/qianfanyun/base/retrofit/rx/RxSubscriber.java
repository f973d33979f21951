package com.qianfanyun.base.retrofit.rx;

import com.qianfanyun.base.entity.BaseEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import neterror.NetErrorDispatcher;
import retrofit2.HttpException;

/**
 * Like HttpCallback for streams: data to onSuccess, a non-zero ret to onOtherRet, failures to onFail with
 * the HTTP code (-1 when no answer came), then always onAfter.
 */
public abstract class RxSubscriber<T> implements Observer<T> {

    public abstract void onSuccess(T data);

    public abstract void onFail(Throwable t, int httpCode);

    public abstract void onOtherRet(BaseEntity entity, int ret);

    public abstract void onAfter();

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T data) {
        onSuccess(data);
    }

    @Override
    public void onError(Throwable e) {
        try {
            if (e instanceof RxResultHandler.RetException) {
                BaseEntity<?> entity = ((RxResultHandler.RetException) e).entity;
                // onOtherRet runs first, then the app-wide handling of the same ret.
                onOtherRet(entity, entity.getRet());
                NetErrorDispatcher.INSTANCE.handleRet(entity.getRet(), entity.getText(), "");
            } else {
                // Gives -1 for network failures and any other error that carries no HTTP answer.
                onFail(e, e instanceof HttpException ? ((HttpException) e).code() : -1);
            }
        } finally {
            onAfter();
        }
    }

    @Override
    public void onComplete() {
        // Rx delivers one terminal event, so onAfter runs once whether the stream completes or
        // fails.
        onAfter();
    }
}
