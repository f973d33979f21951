package com.pelmevex.app85648.callback;

import com.squareup.okhttp.Request;

/** Told how a request of ApiRequest goes: onBefore when it is sent, onSuccess with the answer (a T), onError on failure, then onAfter. */
public abstract class ApiCallback<T> {

    /**
     * Every hook does nothing by default, so a subclass overrides only the ones it needs.
     */
    public void onBefore(Request request) {
    }

    public void onSuccess(T data) {
    }

    /** errCode: the HTTP code, -1 when no answer came. */
    public void onError(Request request, Exception e, int errCode) {
    }

    public void onAfter() {
    }
}
