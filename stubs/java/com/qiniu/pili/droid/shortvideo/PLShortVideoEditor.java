// Stand-in for the Qiniu short video SDK (not served by any registry). No GL or codec runs on this machine: the preview
// plays nothing and a filter changes nothing, so the playback calls have nothing to act on; saving hands on the source
// file whole as the result.
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class PLShortVideoEditor {
    public static final int ERROR_IO = 1;
    private static final PLBuiltinFilter[] BUILTIN_FILTERS = {
            new PLBuiltinFilter("none"), new PLBuiltinFilter("warm"), new PLBuiltinFilter("cool"), new PLBuiltinFilter("mono")};
    private final PLVideoEditSetting setting;

    public PLShortVideoEditor(GLSurfaceView preview, PLVideoEditSetting setting) {
        this.setting = setting;
    }

    public PLBuiltinFilter[] getBuiltinFilterList() {
        return BUILTIN_FILTERS.clone();
    }

    public void setBuiltinFilter(String name) {
    }

    public void startPlayback() {
    }

    public void pausePlayback() {
    }

    public void stopPlayback() {
    }

    public void seekTo(int ms) {
    }

    /** Writes the edited video to the setting's destination; the listener gets its path. */
    public void save(PLVideoSaveListener listener) {
        try {
            Files.copy(new File(setting.getSourceFilepath()).toPath(), new File(setting.getDestFilepath()).toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            listener.onSaveVideoFailed(ERROR_IO);
            return;
        }
        listener.onProgressUpdate(1f);
        listener.onSaveVideoSuccess(setting.getDestFilepath());
    }
}
