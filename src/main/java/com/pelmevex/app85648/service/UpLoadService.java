/*
 * Reads the job type from the start intent and stops itself by start id when each job ends. The
 * avatar job posts at once. Photo jobs run on a new thread, one request at a time in list order,
 * and each result is posted to the bus on the main thread through mMain.
 */
package com.pelmevex.app85648.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.pelmevex.app85648.MyApplication;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;
import com.qianfanyun.base.util.UploadTaskHolder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import api.MeetFriendsApi;
import avatarevent.AvatarUploadEvent;
import event.ListSelectEvent;
import network.ApiClient;

/**
 * Uploads in the background. type 5: the dating photos in PUBLISHPICORVIDEOLIST, each answered with a type 12
 * ListSelectEvent (or 19 when one fails); type 7: readies the avatar file MyApplication holds and tells the screen
 * named by from_type with an AvatarUploadEvent.
 */
public class UpLoadService extends Service {
    /**
     * Bus events are posted on the main thread through this handler, even when they come from the
     * upload thread.
     */
    private final Handler mMain = new Handler(Looper.getMainLooper());

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return START_NOT_STICKY;
        }
        int type = intent.getIntExtra("type", 0);
        if (type == 7) {
            String path = MyApplication.getSync_avatar_path();
            post(new AvatarUploadEvent(intent.getStringExtra("from_type"), path != null && new File(path).exists(), path));
            // stopSelf with the start id stops the service only if no later start came in, so a
            // running photo batch goes on.
            stopSelf(startId);
        } else if (type == 5) {
            ArrayList<String> paths = intent.getStringArrayListExtra("PUBLISHPICORVIDEOLIST");
            new Thread(() -> {
                for (String path : paths) {
                    post(uploadPhoto(path));
                }
                stopSelf(startId);
            }).start();
        }
        return START_NOT_STICKY;
    }

    private ListSelectEvent uploadPhoto(String path) {
        ListSelectEvent event = new ListSelectEvent();
        // The event starts as 19 and turns to 12 only for an answer with ret 0 and data; an IO
        // error or an empty answer leaves it at 19.
        event.setType(19);
        try {
            BaseEntity<PhotoInfoEntity> answer = ApiClient.getInstance().create(MeetFriendsApi.class)
                    .uploadPhoto(UploadTaskHolder.fileBody(path)).execute().body();
            if (answer != null && answer.getRet() == 0 && answer.getData() != null) {
                // The answer keeps the local path its photo came from.
                answer.getData().setLoaclUrl(path);
                event.setType(12);
                event.setPhotoInfo(answer.getData());
            }
        } catch (IOException ignored) {
        }
        return event;
    }

    private void post(Object event) {
        mMain.post(() -> MyApplication.getBus().post(event));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
