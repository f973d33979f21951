package player;

import android.media.MediaPlayer;

/** The one video player pages share; release stops it. */
public class PlayerManager {
    private static final PlayerManager INSTANCE = new PlayerManager();
    private MediaPlayer mPlayer;

    public static PlayerManager getInstance() {
        return INSTANCE;
    }

    /**
     * Releases the player and forgets it, so a second call does nothing.
     */
    public void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }
}
