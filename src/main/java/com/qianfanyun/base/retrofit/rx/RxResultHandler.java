package com.qianfanyun.base.retrofit.rx;

import com.qianfanyun.base.entity.BaseEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * Turns a stream of server answers into their data: ret 0 passes the data on, any other ret ends the
 * stream with a {@link RetException}.
 */
public class RxResultHandler {

    public static class RetException extends RuntimeException {
        public final BaseEntity<?> entity;

        RetException(BaseEntity<?> entity) {
            // The server's text becomes the message.
            super(entity.getText());
            this.entity = entity;
        }
    }

    public static <T> ObservableTransformer<BaseEntity<T>, T> handle() {
        // Observable.just rejects null, so a ret 0 answer has to carry non-null data.
        return upstream -> upstream.flatMap(entity -> entity.getRet() == 0
                ? Observable.just(entity.getData())
                : Observable.<T>error(new RetException(entity)));
    }
}
