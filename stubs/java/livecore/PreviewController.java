// Stand-in for the live-streaming push SDK's camera preview. There is no camera here, so pausing and resuming the
// preview have nothing to act on.
package livecore;

public class PreviewController {
    public void pausePreview() {
    }

    public void resumePreview() {
    }
}
