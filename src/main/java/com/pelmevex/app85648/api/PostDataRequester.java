package com.pelmevex.app85648.api;

import com.pelmevex.app85648.callback.ApiCallback;

import network.ApiClient;

/** Loads a post's page for the X5 post screen. */
public class PostDataRequester<T> extends ApiRequest<T> {

    /**
     * The device, client and site arguments go to the server with every request (ApiClient's headers); the page is chosen by
     * tid, sort, order, filter (1: the author's floors only), replyId, page and point.
     */
    public void getPostData(String tid, String uid, String auth, String deviceId, String platform, String channel, String userAgent,
                            String network, String version, String appKey, String sort, String order, String filter, String replyId,
                            String page, String point, String isAdmin, ApiCallback<T> callback) {
        send(ApiClient.getInstance().create(PostPageApi.class).getPostData(tid, page, order, filter, sort, replyId, point), callback);
    }
}
