// Stand-in backend: short posts (pai) with their tab, likes and times, held in memory; the hot list ranks them, the
// activity tabs list them newest first; the pai page's head (ads, recommended topics, hot bars) as they were added.
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PaiArea implements StubServer.Area {
    static final int PAGE = 10;
    static final long DAY = 24L * 60 * 60 * 1000;

    /** Each post as {id, tab_id, nickname, content, like_num, is_liked, direct, created (ms)}. */
    public final List<Map<String, Object>> posts = new CopyOnWriteArrayList<>();

    /** The pai page's head: ad pictures {image, direct}, topics {id, name, icon, direct}, hot bars {name, direct}. */
    public final List<Map<String, Object>> ads = new CopyOnWriteArrayList<>();
    public final List<Map<String, Object>> topics = new CopyOnWriteArrayList<>();
    public final List<Map<String, Object>> bars = new CopyOnWriteArrayList<>();

    /** Adds a post of activity tab 0 made daysAgo days ago with likes likes. */
    public void addPost(int id, String nickname, String content, int likes, int daysAgo) {
        addPost(id, 0, nickname, content, likes, daysAgo);
    }

    public void addPost(int id, int tabId, String nickname, String content, int likes, int daysAgo) {
        Map<String, Object> post = new LinkedHashMap<>();
        post.put("id", id);
        post.put("tab_id", tabId);
        post.put("nickname", nickname);
        post.put("content", content);
        post.put("like_num", likes);
        post.put("is_liked", 0);
        post.put("direct", "pelmevex://pai_detail?id=" + id);
        post.put("created", System.currentTimeMillis() - daysAgo * DAY);
        posts.add(post);
    }

    @Override
    public void register(StubServer server) {
        // The pai page's head, as the pai page loads it (its first page; later pages add nothing to the head).
        server.on("pai/recommend", request -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("top_ad", ads);
            data.put("topics", topics);
            data.put("bar", bars);
            data.put("close_topics_cover", false);
            return data;
        });
        // The week's (hot_type 1) or the month's (2) posts, most liked first, as info-flow items of type 213.
        server.on("pai/hot-list", request -> {
            int hotType = request.intParam("hot_type", 1);
            if (hotType != 1 && hotType != 2) {
                throw new StubServer.Refusal(1, "未知榜单");
            }
            long since = System.currentTimeMillis() - (hotType == 1 ? 7 : 30) * DAY;
            List<Map<String, Object>> ranked = new ArrayList<>();
            for (Map<String, Object> post : posts) {
                if ((long) post.get("created") >= since) {
                    ranked.add(post);
                }
            }
            ranked.sort(Comparator.comparingInt(post -> -(int) post.get("like_num")));
            int from = Math.min(ranked.size(), (Math.max(1, request.intParam("page", 1)) - 1) * PAGE);
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> post : ranked.subList(from, Math.min(ranked.size(), from + PAGE))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("type", 213);
                item.put("line", 0);
                item.put("data", post);
                items.add(item);
            }
            return items;
        });
        // One activity tab's posts, newest first, a page at a time as one hot-posts module (213) of post lines.
        server.on("pai/active-list", request -> {
            int tabId = request.intParam("tab_id", 0);
            List<Map<String, Object>> tab = new ArrayList<>();
            for (Map<String, Object> post : posts) {
                if ((int) post.get("tab_id") == tabId) {
                    tab.add(post);
                }
            }
            tab.sort(Comparator.comparingLong(post -> -(long) post.get("created")));
            int from = Math.min(tab.size(), (Math.max(1, request.intParam("page", 1)) - 1) * PAGE);
            List<Map<String, Object>> lines = new ArrayList<>();
            for (Map<String, Object> post : tab.subList(from, Math.min(tab.size(), from + PAGE))) {
                lines.add(Map.of("id", post.get("id"), "title", post.get("content"), "direct", post.get("direct")));
            }
            List<Map<String, Object>> feed = new ArrayList<>();
            if (!lines.isEmpty()) {
                Map<String, Object> module = new LinkedHashMap<>();
                module.put("title", "");
                module.put("items", lines);
                feed.add(Map.of("type", 213, "line", 0, "data", module));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("feed", feed);
            return data;
        });
    }
}
