package com.pelmevex.app85648.api;

import com.pelmevex.app85648.callback.ApiCallback;

import api.RedPacketApi;
import network.ApiClient;

/** The red packet requests, answered as ApiRequest's are (T: the answer type the caller expects). */
public class ApiRequest2<T> extends ApiRequest<T> {

    public void receivePacket(int pid, ApiCallback callback) {
        // pid goes to RedPacketApi as given; the outcome arrives through send, as with gifts.
        send(ApiClient.getInstance().create(RedPacketApi.class).receivePacket(pid), callback);
    }
}
