// Stand-in for the Pangolin (ByteDance) short-video SDK wrapper, which no registry serves: its pages are empty fragments.
package pangolinvideo;

import androidx.fragment.app.Fragment;

public class VideoFragmentManager {
    private static final VideoFragmentManager INSTANCE = new VideoFragmentManager();

    public static VideoFragmentManager getInstance() {
        return INSTANCE;
    }

    /** The user's favourite short videos; the SDK's content is not available here. */
    public Fragment createCollectVideoFragment(String tag) {
        return new Fragment();
    }
}
