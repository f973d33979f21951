package audio;

import android.app.Activity;
import android.media.MediaPlayer;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** The voice clips playing, so that one can start only after the others stop. */
public class AudioPlayer {
    public static final AudioPlayer INSTANCE = new AudioPlayer();

    /**
     * Copy-on-write, so add and remove from other threads don't break the loop in stopAll.
     */
    private final Set<MediaPlayer> mPlaying = new CopyOnWriteArraySet<>();

    public void add(MediaPlayer player) {
        mPlaying.add(player);
    }

    public void remove(MediaPlayer player) {
        mPlaying.remove(player);
    }

    /** Stops and frees every clip playing; activity is the screen they play for. */
    public void stopAll(Activity activity) {
        for (MediaPlayer player : mPlaying) {
            player.stop();
            // A released player can't be used again; callers need a new one.
            player.release();
        }
        mPlaying.clear();
    }
}
