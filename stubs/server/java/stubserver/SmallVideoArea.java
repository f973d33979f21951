// Stand-in backend: the small videos of the video detail page, held in memory in feed order, with who liked each.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SmallVideoArea implements StubServer.Area {
    /** The detail list comes in pages of this size. */
    static final int PAGE = 10;

    public final List<Map<String, Object>> videos = new CopyOnWriteArrayList<>();

    /** The uids that like each video (by post id). */
    public final Map<Integer, Set<Integer>> likers = new ConcurrentHashMap<>();

    /** Adds a small video (post id, text, the address its player streams, size) at the end of the feed. */
    public void addVideo(int id, String content, String playUrl, int width, int height) {
        addVideo(id, content, playUrl, width, height, 0, "");
    }

    /** The same, posted by the user uid (username). */
    public void addVideo(int id, String content, String playUrl, int width, int height, int uid, String username) {
        Map<String, Object> attach = new LinkedHashMap<>();
        attach.put("play_url", playUrl);
        attach.put("width", width);
        attach.put("height", height);
        Map<String, Object> video = new LinkedHashMap<>();
        video.put("target_id", id);
        video.put("content", content);
        video.put("attaches", List.of(attach));
        // A short post (target_type 2) shown to all (status 1), as a video item (type 0x7f) of the list.
        video.put("target_type", 2);
        video.put("type", 0x7f);
        video.put("status", 1);
        Map<String, Object> author = new LinkedHashMap<>();
        author.put("user_id", uid);
        author.put("username", username);
        author.put("is_followed", -1);
        video.put("author", author);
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
            Users.User user = request.user();
            List<Map<String, Object>> page = new ArrayList<>();
            for (Map<String, Object> video : videos.subList(from, Math.min(videos.size(), from + PAGE))) {
                Set<Integer> liked = likers.getOrDefault((Integer) video.get("target_id"), Set.of());
                Map<String, Object> item = new LinkedHashMap<>(video);
                item.put("like_num", liked.size());
                item.put("is_liked", user != null && liked.contains(user.uid) ? 1 : 0);
                page.add(item);
            }
            return page;
        });
        // Each call turns the signed-in user's like on the video over.
        server.on("side/like", request -> {
            Users.User user = request.requireUser();
            int id = request.intParam("side_id", 0);
            if (videos.stream().noneMatch(video -> (int) video.get("target_id") == id)) {
                throw new StubServer.Refusal(404, "视频不存在");
            }
            Set<Integer> liked = likers.computeIfAbsent(id, k -> ConcurrentHashMap.newKeySet());
            if (!liked.remove(user.uid)) {
                liked.add(user.uid);
            }
            return null;
        });
    }
}
