// Stand-in backend: the small videos of the video detail page, held in memory in feed order.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SmallVideoArea implements StubServer.Area {
    /** The detail list comes in pages of this size. */
    static final int PAGE = 10;

    public final List<Map<String, Object>> videos = new CopyOnWriteArrayList<>();

    /** Adds a small video (post id, text, the address its player streams, size) at the end of the feed. */
    public void addVideo(int id, String content, String playUrl, int width, int height) {
        Map<String, Object> attach = new LinkedHashMap<>();
        attach.put("play_url", playUrl);
        attach.put("width", width);
        attach.put("height", height);
        Map<String, Object> video = new LinkedHashMap<>();
        video.put("target_id", id);
        video.put("content", content);
        video.put("attaches", List.of(attach));
        videos.add(video);
    }

    @Override
    public void register(StubServer server) {
        // The opened video (target_id; none starts at the feed's top) and the ones after it, cursor items further on.
        server.on("pai/video-detail-list", request -> {
            int id = request.intParam("target_id", 0);
            int start = 0;
            if (id > 0) {
                while (start < videos.size() && (int) videos.get(start).get("target_id") != id) {
                    start++;
                }
                if (start == videos.size()) {
                    throw new StubServer.Refusal(404, "视频不存在");
                }
            }
            int from = Math.min(videos.size(), start + Math.max(0, request.intParam("cursor", 0)));
            return new ArrayList<>(videos.subList(from, Math.min(videos.size(), from + PAGE)));
        });
    }
}
