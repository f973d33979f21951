/*
 * Sends user/follow through PostPageApi, with follow as its type, and reports the answer to the
 * callback through ApiRequest.send.
 */
package com.pelmevex.app85648.api;

import com.pelmevex.app85648.callback.ApiCallback;

import network.ApiClient;

/** Follows a user (follow 1) or stops following (0). */
public class FollowRequester<T> extends ApiRequest<T> {

    public void follow(String uid, int follow, ApiCallback<T> callback) {
        send(ApiClient.getInstance().create(PostPageApi.class).follow(uid, follow), callback);
    }
}
