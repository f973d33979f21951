// Stand-in for the Qiniu short video SDK's recorder (not served by any registry). There is no camera on this machine: a
// section is the time between its begin and end, written as a line naming its length, and the video joins the sections.
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;
import android.os.SystemClock;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class PLShortVideoRecorder {
    public static final int ERROR_NO_SECTION = 1;
    public static final int ERROR_IO = 2;
    private final List<Long> sections = new ArrayList<>();
    private PLRecordSetting setting;
    private long sectionStart = -1;
    private double speed = 1;

    public void prepare(GLSurfaceView preview, PLRecordSetting setting) {
        this.setting = setting;
    }

    /** No camera preview to start here. */
    public void resume() {
    }

    /** The camera stops: a section still open is not recorded (its endSection answers -1). */
    public void pause() {
        sectionStart = -1;
    }

    public void destroy() {
        sectionStart = -1;
        sections.clear();
    }

    public void setRecordSpeed(double speed) {
        this.speed = speed;
    }

    /** False while a section is open or the longest video is already recorded. */
    public boolean beginSection() {
        if (sectionStart >= 0 || recordedMs() >= setting.getMaxRecordDuration()) {
            return false;
        }
        sectionStart = SystemClock.uptimeMillis();
        return true;
    }

    /** Closes the open section; its length (at the record speed) in ms, or -1 when none was open. */
    public long endSection() {
        if (sectionStart < 0) {
            return -1;
        }
        long length = Math.min((long) ((SystemClock.uptimeMillis() - sectionStart) / speed), setting.getMaxRecordDuration() - recordedMs());
        sectionStart = -1;
        sections.add(length);
        return length;
    }

    public boolean deleteLastSection() {
        if (sections.isEmpty()) {
            return false;
        }
        sections.remove(sections.size() - 1);
        return true;
    }

    private long recordedMs() {
        long total = 0;
        for (long section : sections) {
            total += section;
        }
        return total;
    }

    /** Joins the sections into the setting's video file; the listener gets its path. */
    public void concatSections(PLVideoSaveListener listener) {
        if (sections.isEmpty()) {
            listener.onSaveVideoFailed(ERROR_NO_SECTION);
            return;
        }
        try (FileOutputStream out = new FileOutputStream(setting.getVideoFilepath())) {
            for (long section : sections) {
                out.write(("section " + section + " ms\n").getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            listener.onSaveVideoFailed(ERROR_IO);
            return;
        }
        listener.onProgressUpdate(1f);
        listener.onSaveVideoSuccess(setting.getVideoFilepath());
    }
}
