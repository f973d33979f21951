// Stand-in for the ffmpeg wrapper the video editor cuts with (org.ffmpeg.android, not served by any registry). No codec runs
// on this machine: a cut hands on the source file whole.
package org.ffmpeg.android;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class a {
    private final File workDir;

    /** The tool works in appDir (the app's data folder). */
    public a(Context context, File appDir) throws IOException {
        if (!appDir.isDirectory() && !appDir.mkdirs()) {
            throw new IOException("no folder " + appDir);
        }
        this.workDir = appDir;
    }

    /** Cuts durationMs from startMs of input into output; the callback gets the tool's lines, then its exit code (0 done). */
    public void a(String input, String output, long startMs, long durationMs, b.a callback) {
        callback.a("ffmpeg -ss " + startMs / 1000f + " -t " + durationMs / 1000f + " -i " + input + " -c copy " + output + " (in " + workDir + ")");
        int result;
        try {
            Files.copy(new File(input).toPath(), new File(output).toPath(), StandardCopyOption.REPLACE_EXISTING);
            result = 0;
        } catch (IOException e) {
            callback.a(e.toString());
            result = 1;
        }
        callback.a(result);
    }
}
