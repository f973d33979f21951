package callback;

import okhttp3.Request;

/** Answer of a plain (non-Retrofit) request: the result, or the request that failed with its HTTP code (-1 when none came). */
public abstract class StringCallback<T> {
    public abstract void onError(Request request, Exception e, int responseCode);

    /**
     * T is the type the answer is turned into.
     */
    public abstract void onResponse(T response);
}
