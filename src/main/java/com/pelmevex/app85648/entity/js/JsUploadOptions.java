package com.pelmevex.app85648.entity.js;

import java.io.Serializable;

/** What a web page allows for an upload it asks for: the longest video, in seconds. */
public class JsUploadOptions implements Serializable {
    /**
     * Stays 0 if never set; an int cannot tell a missing value from zero.
     */
    private int videoMaxDuration;

    public int getVideoMaxDuration() {
        return videoMaxDuration;
    }

    public void setVideoMaxDuration(int videoMaxDuration) {
        this.videoMaxDuration = videoMaxDuration;
    }
}
