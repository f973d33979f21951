/*
 * Sends Retrofit calls of GiftApi and reports each result to an ApiCallback; subclasses reuse send
 * for their own calls. send first builds an OkHttp 2 request carrying only the call's URL and
 * passes it to onBefore. Then one of onSuccess or onError runs, always followed by onAfter.
 */
package com.pelmevex.app85648.api;

import com.pelmevex.app85648.callback.ApiCallback;

import com.squareup.okhttp.Request;

import api.GiftApi;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The gift requests (ApiRequest2: the red packet ones), answered through an ApiCallback (T: the answer type the caller expects), which is told of each as an OkHttp 2 request to the same URL. */
public class ApiRequest<T> {

    public void getGiftList(ApiCallback callback) {
        send(ApiClient.getInstance().create(GiftApi.class).getGiftList(), callback);
    }

    public void sendGift(int gid, int num, int type, int targetId, int toUid, int fid, ApiCallback callback) {
        send(ApiClient.getInstance().create(GiftApi.class).sendGift(gid, num, type, targetId, toUid, fid), callback);
    }

    protected static <R> void send(Call<R> call, ApiCallback callback) {
        // Only the URL is copied; the method, headers and body of the Retrofit call are not in
        // this request.
        Request request = new Request.Builder().url(call.request().url().toString()).build();
        callback.onBefore(request);
        call.enqueue(new Callback<R>() {
            @Override
            public void onResponse(Call<R> call, Response<R> response) {
                // Success needs a 2xx status and a non-null body; a 2xx with an empty body goes to
                // onError with that status.
                if (response.isSuccessful() && response.body() != null) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onError(request, new IllegalStateException("HTTP " + response.code()), response.code());
                }
                callback.onAfter();
            }

            @Override
            public void onFailure(Call<R> call, Throwable t) {
                // A Throwable that is not an Exception (an Error) is wrapped; -1 marks that no
                // HTTP status was received.
                callback.onError(request, t instanceof Exception ? (Exception) t : new Exception(t), -1);
                callback.onAfter();
            }
        });
    }
}
