package com.qianfanyun.base.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.EditInfoEntity;
import com.qianfanyun.base.entity.my.PhotoBackEntity;
import com.qianfanyun.base.entity.my.ResultUploadAvatarEntity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;

import api.MeetFriendsApi;
import callback.HttpCallback;
import network.ApiClient;

/** Sends a screen's uploads and saves to the server; T is the answer the screen waits for. */
public class UploadTaskHolder<T> {

    /** Saves the dating profile; the flags tell which of meet avatar, declaration and voice changed. */
    public void submit(boolean meetAvatarModify, boolean declarationModify, boolean audioModify, EditInfoEntity editInfo,
                       HttpCallback<BaseEntity<PhotoBackEntity.DataEntity>> callback) {
        // The flags go in after the entity's fields, so they win over any field of the same name.
        // The server gets 1 or 0, not true or false.
        JSONObject body = (JSONObject) JSON.toJSON(editInfo);
        body.put("meet_avatar_modify", meetAvatarModify ? 1 : 0);
        body.put("declaration_modify", declarationModify ? 1 : 0);
        body.put("audio_modify", audioModify ? 1 : 0);
        ApiClient.getInstance().create(MeetFriendsApi.class).saveEditInfo(body).enqueue(callback);
    }

    /** Uploads the file as the user's avatar (uid given as the access token). */
    public void upload(String accessToken, String filePath, HttpCallback<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> callback) {
        // The uid is added last, so the body sent is {name, data, uid}.
        JSONObject body = fileBody(filePath);
        body.put("uid", accessToken);
        ApiClient.getInstance().create(MeetFriendsApi.class).uploadAvatar(body).enqueue(callback);
    }

    /** {name, data}: the file's name and its bytes in Base64 (empty when it cannot be read). */
    public static JSONObject fileBody(String filePath) {
        File file = new File(filePath.replace("file://", ""));
        JSONObject body = new JSONObject();
        body.put("name", file.getName());
        try {
            // The whole file is read into memory, and Base64 grows it by a third: 3 MB of bytes
            // gives a 4 MB string.
            body.put("data", Base64.getEncoder().encodeToString(Files.readAllBytes(file.toPath())));
        } catch (IOException e) {
            // The name is kept, so both keys are still sent when the read fails.
            body.put("data", "");
        }
        return body;
    }
}
