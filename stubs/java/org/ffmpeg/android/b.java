// Stand-in for the ffmpeg wrapper (org.ffmpeg.android, not served by any registry): its run callback.
package org.ffmpeg.android;

public class b {
    public interface a {
        /** One line the tool printed. */
        void a(String line);

        /** The tool ended with this exit code. */
        void a(int result);
    }
}
