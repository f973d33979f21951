package com.pelmevex.app85648.api;

import com.pelmevex.app85648.callback.ApiCallback;

import network.ApiClient;

/** Replies, likes and collects of a post. */
public class ReplyRequester<T> extends ApiRequest<T> {

    /** Replies content to post tid of forum fid, or to its floor pid ("0": the post). */
    public void reply(String tid, String fid, String pid, String content, ApiCallback<T> callback) {
        // The fields go form-encoded in a POST, with pid sent as reply_id.
        send(ApiClient.getInstance().create(PostPageApi.class).reply(tid, fid, pid, content), callback);
    }

    /** Likes post tid of user toUid; type: what is liked (3: a thread). */
    public void ping(String toUid, String tid, String title, int type, ApiCallback<T> callback) {
        send(ApiClient.getInstance().create(PostPageApi.class).ping(1, tid, toUid, title), callback);
    }

    /** favorOption 1 collects the post, 0 removes it. */
    public void collect(int tid, int favorOption, ApiCallback<T> callback) {
        // favorOption is sent as is_collect. tid travels as an int here, while reply and ping take
        // it as a String.
        send(ApiClient.getInstance().create(PostPageApi.class).collect(tid, favorOption), callback);
    }
}
