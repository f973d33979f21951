package player

import com.pelmevex.app85648.fragment.pai.NewDetailVideoFragment
import com.pelmevex.app85648.wedgit.listVideo.widget.TextureVideoView

/** The one video playing in the video detail list: play, pause, resume and speed, with the list's player state (3 playing, 4 paused). */
object PlaybackUtil {
    /**
     * The view that last got play; null before the first play and after release.
     */
    private var view: TextureVideoView? = null

    /** Stops the video playing before and plays this one. */
    fun play(view: TextureVideoView, url: String) {
        // Stops the old view only when it is a different one, so replaying the same view just sets
        // its path again.
        if (this.view !== view) {
            this.view?.stop()
        }
        this.view = view
        view.setVideoPath(url)
        view.start()
        NewDetailVideoFragment.playerState = 3
    }

    fun pause() {
        view?.pause()
        NewDetailVideoFragment.playerState = 4
    }

    fun resume() {
        view?.start()
        NewDetailVideoFragment.playerState = 3
    }

    fun setSpeed(speed: Float) {
        view?.setSpeed(speed)
    }

    fun release() {
        view?.stop()
        view = null
        // 0 marks no player, alongside 3 and 4.
        NewDetailVideoFragment.playerState = 0
    }
}
