// Stand-in backend: the signed-in user's own threads (ForumThreadArea, by author, optionally of one month) and the posts
// they replied to (PostReplyArea), one info-flow page of text rows each.
package stubserver;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MyForumArea implements StubServer.Area {
    public static final int PAGE_SIZE = 10;

    @Override
    public void register(StubServer server) {
        server.on("user/forum-list", request -> {
            Users.User user = request.requireUser();
            List<Map<String, Object>> rows = new ArrayList<>();
            if (request.intParam("type", 0) == 0) {
                long from = Long.parseLong(request.param("date") == null ? "0" : request.param("date"));
                long to = from == 0 ? Long.MAX_VALUE : Instant.ofEpochSecond(from).atZone(ZoneId.systemDefault()).plusMonths(1).toEpochSecond();
                List<ForumThreadArea.Thread> threads = new ArrayList<>(server.area(ForumThreadArea.class).threads);
                threads.sort((a, b) -> b.tid - a.tid);
                for (ForumThreadArea.Thread thread : threads) {
                    if (thread.author.equals(user.username) && thread.created >= from && thread.created < to) {
                        rows.add(row(thread.tid, thread.subject));
                    }
                }
            } else {
                Set<Integer> tids = new LinkedHashSet<>();
                List<Map<String, Object>> replies = new ArrayList<>(server.area(PostReplyArea.class).replies);
                for (int i = replies.size() - 1; i >= 0; i--) {
                    if (((Integer) replies.get(i).get("uid")) == user.uid) {
                        tids.add((Integer) replies.get(i).get("tid"));
                    }
                }
                for (int tid : tids) {
                    PostArea.Post post = server.area(PostArea.class).posts.get(tid);
                    rows.add(row(tid, post == null ? "" : post.title));
                }
            }
            int page = Math.max(1, request.intParam("page", 1));
            List<Map<String, Object>> feed = new ArrayList<>();
            for (Map<String, Object> row : rows.subList(Math.min(rows.size(), (page - 1) * PAGE_SIZE), Math.min(rows.size(), page * PAGE_SIZE))) {
                feed.add(map("type", 111, "data", map("title", "", "items", List.of(row))));
            }
            return map("top", List.of(), "head", List.of(), "feed", feed);
        });
    }

    private static Map<String, Object> row(int tid, String title) {
        return map("id", tid, "title", title, "direct", "pelmevex://thread?tid=" + tid);
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
