/*
 * Forwards register, unregister, post and sticky posts to one installed callback through a single
 * shared instance.
 */
package com.qianfanyun.base.util;

/**
 * Base-library access to the app's event bus: each call goes to the callback the application installs.
 */
public class EventBusProxy {
    public static final EventBusProxy INSTANCE = new EventBusProxy();
    /**
     * Null until setCallback runs; each forwarding method checks it, so calls made before then are
     * dropped without error.
     */
    private Callback mCallback;

    /**
     * The proxy keeps no registrations, so replacing the callback does not carry earlier
     * registrations over.
     */
    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public void register(Object object) {
        if (mCallback != null) mCallback.register(object);
    }

    public void unregister(Object object) {
        if (mCallback != null) mCallback.unregister(object);
    }

    public void post(Object object) {
        if (mCallback != null) mCallback.post(object);
    }

    public void postSticky(Object object) {
        if (mCallback != null) mCallback.postSticky(object);
    }

    public interface Callback {
        void register(Object object);

        void postSticky(Object object);

        void post(Object object);

        void unregister(Object object);
    }
}
