package com.pelmevex.app85648.api;

import com.pelmevex.app85648.callback.ApiCallback;

import network.ApiClient;

/** Loads a post's page for the X5 post screen. */
public class PostDataRequester<T> extends ApiRequest<T> {

    /**
     * The page of post tid chosen by sort, order, filter (1: the author's floors only), replyId, page and point. The server
     * knows the reader from the request's sign-in (ApiClient); it reads none of the user, device, client and site arguments.
     */
    public void getPostData(String tid, String uid, String auth, String deviceId, String platform, String channel, String userAgent,
                            String network, String version, String appKey, String sort, String order, String filter, String replyId,
                            String page, String point, String isAdmin, ApiCallback<T> callback) {
        // Only seven arguments are sent. filter goes as only_author, replyId as pid and point as
        // position; the other arguments are not read.
        send(ApiClient.getInstance().create(PostPageApi.class).getPostData(tid, page, order, filter, sort, replyId, point), callback);
    }
}
