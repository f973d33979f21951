// Stand-in for the live-streaming push SDK's background music (no audio here): which track plays.
package livecore;

public final class MusicPlayer {
    private static String track;

    public static void play(String path) {
        track = path;
    }

    public static void stop() {
        track = null;
    }

    public static boolean isPlaying() {
        return track != null;
    }
}
