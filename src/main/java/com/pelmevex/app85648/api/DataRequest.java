package com.pelmevex.app85648.api;

import com.pelmevex.app85648.callback.ApiCallback;

import api.GiftApi;
import network.ApiClient;

/** The reward requests, answered through an ApiCallback like ApiRequest's. */
public class DataRequest<T> extends ApiRequest<T> {

    /** One page of the rewards given to a target (id, and its type: 1 a thread). */
    public void getRewardList(int id, int type, int page, ApiCallback callback) {
        // page goes to the API as given; the callback gets onBefore, then onSuccess or onError,
        // then onAfter.
        send(ApiClient.getInstance().create(GiftApi.class).getRewardList(id, type, page), callback);
    }
}
