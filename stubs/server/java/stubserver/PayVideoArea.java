// Stand-in backend: paid-content videos with their comments, views and praise, held in memory. Payment is a stand-in too:
// no payment is ever taken, so a video answers unpaid (is_pay 0) to all but the payers a test itself puts in.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PayVideoArea implements StubServer.Area {
    /** Comments of the detail list come in pages of this size. */
    static final int PAGE = 10;

    public static final class Video {
        public final Map<String, Object> info = new LinkedHashMap<>();
        public final Set<Integer> likers = ConcurrentHashMap.newKeySet();
        /** Users (uid) who paid for the video; only a test puts any here. */
        public final Set<Integer> payers = ConcurrentHashMap.newKeySet();
        /** Top-level comments, newest first; each holds its replies under "items". */
        public final List<Map<String, Object>> comments = new CopyOnWriteArrayList<>();
        public volatile int views;
        /** The video tab's category the video is listed under. */
        public volatile String category = "推荐";
    }

    public final Map<Integer, Video> videos = new ConcurrentHashMap<>();
    private int mNextCommentId = 1;

    /** Adds a video (title, description, price; url for a web player, else video_url for the native one). */
    public Video addVideo(int id, String title, String description, String price, String url, String videoUrl) {
        Video video = new Video();
        video.info.put("title", title);
        video.info.put("description", description);
        video.info.put("price", price);
        video.info.put("url", url);
        video.info.put("video_url", videoUrl);
        videos.put(id, video);
        return video;
    }

    private Video video(StubRequest request, String param) throws StubServer.Refusal {
        Video video = videos.get(request.intParam(param, -1));
        if (video == null) {
            throw new StubServer.Refusal(404, "视频不存在");
        }
        return video;
    }

    /** Adds a comment (replyId 0) or a reply to comment replyId, and returns it. */
    public synchronized Map<String, Object> addComment(Video video, int replyId, String nickname, String content)
            throws StubServer.Refusal {
        Map<String, Object> comment = new LinkedHashMap<>();
        comment.put("id", mNextCommentId++);
        comment.put("nickname", nickname);
        comment.put("content", content);
        comment.put("reply_num", "0");
        comment.put("items", new CopyOnWriteArrayList<>());
        if (replyId <= 0) {
            video.comments.add(0, comment);
            return comment;
        }
        for (Map<String, Object> parent : video.comments) {
            if ((int) parent.get("id") == replyId) {
                ((List<Object>) parent.get("items")).add(comment);
                parent.put("reply_num", String.valueOf(((List<?>) parent.get("items")).size()));
                return comment;
            }
        }
        throw new StubServer.Refusal(404, "评论不存在");
    }

    private static Map<String, Object> module(int type, Object data) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("type", type);
        item.put("line", 0);
        item.put("data", data);
        return item;
    }

    private static List<Map<String, Object>> modules(List<Map<String, Object>> comments) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> comment : comments) {
            list.add(module(1200, comment));
        }
        return list;
    }

    @Override
    public void register(StubServer server) {
        server.on("video/pay-content-list", request -> {
            Map<String, Map<String, Object>> categories = new LinkedHashMap<>();
            for (Map.Entry<Integer, Video> entry : new java.util.TreeMap<>(videos).entrySet()) {
                Map<String, Object> category = categories.computeIfAbsent(entry.getValue().category,
                        name -> new LinkedHashMap<>(Map.of("name", name, "items", new ArrayList<>())));
                Map<String, Object> item = new LinkedHashMap<>(entry.getValue().info);
                item.put("id", entry.getKey());
                ((List<Object>) category.get("items")).add(item);
            }
            return new ArrayList<>(categories.values());
        });
        server.on("video/pay-content-detail", request -> {
            int id = request.intParam("id", -1);
            Video video = video(request, "id");
            Users.User user = request.user();
            int from = Math.max(0, request.intParam("cursors", 0));
            List<Map<String, Object>> comments = video.comments;
            int to = Math.min(comments.size(), from + PAGE);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("feed", modules(from < to ? comments.subList(from, to) : new ArrayList<>()));
            data.put("cursors", String.valueOf(to));
            if (from == 0) {
                Map<String, Object> info = new LinkedHashMap<>(video.info);
                info.put("view_num", String.valueOf(video.views));
                info.put("reply_num", String.valueOf(comments.size()));
                info.put("like_num", String.valueOf(video.likers.size()));
                info.put("is_like", user != null && video.likers.contains(user.uid));
                info.put("is_pay", user != null && video.payers.contains(user.uid) ? 1 : 0);
                Map<String, Object> videoModule = new LinkedHashMap<>();
                videoModule.put("items", List.of(info));
                data.put("head", List.of(module(1201, videoModule)));
                List<Map<String, Object>> hot = new ArrayList<>();
                for (Map<String, Object> comment : comments) {
                    if (hot.size() < 3 && !((List<?>) comment.get("items")).isEmpty()) {
                        hot.add(comment);
                    }
                }
                Map<String, Object> share = new LinkedHashMap<>();
                share.put("title", video.info.get("title"));
                share.put("desc", video.info.get("description"));
                share.put("url", server.url() + "video/" + id);
                Map<String, Object> ext = new LinkedHashMap<>();
                ext.put("hot_reply", modules(hot));
                ext.put("share", share);
                data.put("ext", ext);
            }
            return data;
        });
        server.on("video/report-watch", request -> {
            video(request, "id").views++;
            return null;
        });
        server.on("video/praise", request -> {
            Users.User user = request.requireUser();
            Video video = video(request, "id");
            video.likers.add(user.uid);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("like_num", String.valueOf(video.likers.size()));
            return data;
        });
        server.on("video/reply", request -> {
            Users.User user = request.requireUser();
            Video video = video(request, "side_id");
            String content = request.param("content");
            if (content == null || content.trim().isEmpty()) {
                throw new StubServer.Refusal(1, "评论内容不能为空");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("reply", module(1200, addComment(video, request.intParam("reply_id", 0), user.username, content)));
            data.put("reply_num", String.valueOf(video.comments.size()));
            return data;
        });
    }
}
