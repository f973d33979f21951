/*
 * Writes messages to the system log under one tag, and for reports also uploads them in the
 * background through the log API, with one shared instance for all callers.
 */
package com.qianfanyun.base.util;

import android.util.Log;

import com.qianfanyun.base.entity.BaseEntity;

import api.LogApi;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's log: lines go to the system log; sendLog uploads a report to the server.
 */
public class AppLogger {
    /**
     * Created eagerly with the class, so getInstance needs no locking.
     */
    private static final AppLogger INSTANCE = new AppLogger();

    public static AppLogger getInstance() {
        return INSTANCE;
    }

    public void i(String msg) {
        Log.i("AppLogger", msg);
    }

    public void sendLog(String log) {
        i(log);
        // enqueue returns at once; a successful response is ignored whatever its ret.
        ApiClient.getInstance().create(LogApi.class).upload(log).enqueue(new Callback<BaseEntity<String>>() {
            @Override
            public void onResponse(Call<BaseEntity<String>> call, Response<BaseEntity<String>> response) {
            }

            @Override
            public void onFailure(Call<BaseEntity<String>> call, Throwable t) {
                // A failed upload is only logged and is not retried.
                Log.w("AppLogger", "log not sent", t);
            }
        });
    }
}
