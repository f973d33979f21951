// Stand-in for the Qiniu short video SDK (not served by any registry): where a recording goes and how long it may be.
package com.qiniu.pili.droid.shortvideo;

public class PLRecordSetting {
    private String videoFilepath;
    private long maxRecordDuration;

    public PLRecordSetting setVideoFilepath(String path) {
        videoFilepath = path;
        return this;
    }

    public String getVideoFilepath() {
        return videoFilepath;
    }

    public PLRecordSetting setMaxRecordDuration(long durationMs) {
        maxRecordDuration = durationMs;
        return this;
    }

    public long getMaxRecordDuration() {
        return maxRecordDuration;
    }
}
