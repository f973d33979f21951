// Stand-in for the Pangolin (ByteDance) short-video SDK wrapper, which no registry serves: its pages are empty fragments
// (the SDK's content is not available here); a page reports its empty list to the callback once shown.
package pangolinvideo;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.qianfanyun.base.pangolin.videoandarticle.VideoMethodType;

import java.util.Collections;

public class VideoFragmentManager {
    private static final VideoFragmentManager INSTANCE = new VideoFragmentManager();

    public static VideoFragmentManager getInstance() {
        return INSTANCE;
    }

    /** The user's favourite short videos; the SDK's content is not available here. */
    public Fragment createCollectVideoFragment(String tag) {
        return new Fragment();
    }

    /** The grid of short videos. */
    public Fragment createGridVideoFragment(String tag, VideoCallback callback) {
        return new VideoPage(callback);
    }

    /** Full-screen short videos, one a page. */
    public Fragment createFullVideoFragment(String tag, boolean hideClose, boolean hideBottom, VideoCallback callback) {
        return new VideoPage(callback);
    }

    /** Nothing of the SDK's is held here to destroy. */
    public void destroyVideo(VideoMethodType type, String tag, boolean keep) {
    }

    public static class VideoPage extends Fragment {
        private final VideoCallback callback;

        public VideoPage() {
            this(null);
        }

        VideoPage(VideoCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            if (callback != null) {
                callback.onListLoaded(Collections.emptyList());
            }
        }

        @Override
        public View onCreateView(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
            return new View(inflater.getContext());
        }
    }
}
