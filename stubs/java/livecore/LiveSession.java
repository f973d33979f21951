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
    private static StreamEventListener eventListener;
    private static boolean music;

    /** The camera preview, before any stream; events go to the listener. */
    public static PreviewController startPreview(StreamEventListener listener) {
        eventListener = listener;
        return new PreviewController();
    }

    /** Pushes to url; ready is told once the stream is up. */
    public static void startSession(String url, ReadyCallback ready, StreamEventListener listener) {
        pushUrl = url;
        readyCallback = ready;
        eventListener = listener;
        MAIN.post(ready::notifyReady);
    }

    /** Reconnects the stream to the same address. */
    public static void restartSession() {
        if (pushUrl != null && readyCallback != null) {
            MAIN.post(readyCallback::notifyReady);
        }
    }

    /** The stream broke: the SDK restarts it through the listener. */
    public static void streamBroken(int code) {
        if (eventListener != null) {
            eventListener.onRestartStreamingHandled(code);
        }
    }

    public static void stopSession() {
        pushUrl = null;
        readyCallback = null;
        music = false;
    }

    /** The address being pushed to, or null when no stream runs. */
    public static String getPushUrl() {
        return pushUrl;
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
