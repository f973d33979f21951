package com.pelmevex.app85648.request;

import com.pelmevex.app85648.api.ApiRequest;
import com.pelmevex.app85648.callback.ApiCallback;

import api.ForumService;
import api.MeetService;
import network.ApiClient;

/** Loads one kind of entity (T) from the server and answers through an ApiCallback. */
public class EntityLoader<T> extends ApiRequest<T> {

    /** One page of the like lists: type 0 who likes me, 1 whom I like, 2 mutual likes; answers a MyLikeEntity. */
    public void loadMyLikeList(int type, int page, ApiCallback callback) {
        // The service is created from the shared ApiClient on every call; send passes the server's
        // answer on to callback.
        send(ApiClient.getInstance().create(MeetService.class).getMyLikeList(type, page), callback);
    }

    /** One page (from 1) of the home hot list; answers a HomeHotEntity. */
    public void requestPage(int page, ApiCallback callback) {
        // Pages count from 1, as the method's comment says; the answer reaches callback through
        // send.
        send(ApiClient.getInstance().create(ForumService.class).getHomeHotList(page), callback);
    }
}
