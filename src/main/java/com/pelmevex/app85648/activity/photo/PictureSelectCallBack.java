/*
 * Callback for picked images or a picked video; it is Serializable so it can travel as a
 * Serializable extra.
 */
package com.pelmevex.app85648.activity.photo;

import lib.app.common.picker.entity.VideoItem;

import java.io.Serializable;

public interface PictureSelectCallBack extends Serializable {

    void chooseImageCallBack();

    void chooseVideoCallBack(VideoItem video);
}
