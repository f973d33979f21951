// Stand-in for the live-streaming push SDK's camera preview (no camera here): only its paused state.
package livecore;

public class PreviewController {
    private boolean paused;

    public void pausePreview() {
        paused = true;
    }

    public void resumePreview() {
        paused = false;
    }

    public boolean isPaused() {
        return paused;
    }
}
