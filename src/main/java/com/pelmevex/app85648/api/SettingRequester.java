/*
 * Fetches site/base-setting through PostPageApi and reports the answer to the callback through
 * ApiRequest.send.
 */
package com.pelmevex.app85648.api;

import com.pelmevex.app85648.callback.ApiCallback;

import network.ApiClient;

/** Reads the site's base settings. */
public class SettingRequester<T> extends ApiRequest<T> {

    public void getSettings(ApiCallback<T> callback) {
        send(ApiClient.getInstance().create(PostPageApi.class).getSettings(), callback);
    }
}
