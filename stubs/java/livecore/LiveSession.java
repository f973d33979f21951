// Stand-in for the live-streaming push SDK's session (native code no registry serves): no camera or encoder; it keeps the
// push address and state, and reports the stream connected on the main thread as the SDK does once it reaches the server.
package livecore;

import android.os.Handler;
import android.os.Looper;

import streaming.StreamEventListener;

public final class LiveSession {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static String pushUrl;
    private static ReadyCallback readyCallback;
    private static boolean music;

    /** The camera preview, before any stream; events go to the listener. */
    public static PreviewController startPreview(StreamEventListener listener) {
        return new PreviewController();
    }

    /** Pushes to url; ready is told once the stream is up. */
    public static void startSession(String url, ReadyCallback ready, StreamEventListener listener) {
        pushUrl = url;
        readyCallback = ready;
        MAIN.post(ready::notifyReady);
    }

    /** Reconnects the stream to the same address. */
    public static void restartSession() {
        if (pushUrl != null && readyCallback != null) {
            MAIN.post(readyCallback::notifyReady);
        }
    }

    public static void stopSession() {
        pushUrl = null;
        readyCallback = null;
        music = false;
    }

    /** Mixes the track into the stream. */
    public static boolean openMusic(String path) {
        music = pushUrl != null;
        return music;
    }

    /** Takes the music out of the stream; fails when none was mixed in. */
    public static boolean closeMusicSuccess() {
        boolean had = music;
        music = false;
        return had;
    }
}
