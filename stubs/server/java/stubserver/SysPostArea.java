// Stand-in backend: posts shown by the web-view post screen (html page and params), with their likes, collections and
// replies, kept in memory.
package stubserver;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SysPostArea implements StubServer.Area {
    public static final class Post {
        public final int tid, fid, authorUid;
        public final String title, content;
        public final Set<Integer> likers = ConcurrentHashMap.newKeySet();
        public final Set<Integer> collectors = ConcurrentHashMap.newKeySet();
        /** Each reply as {pid, uid, reply_id, content}. */
        public final List<Map<String, Object>> replies = new CopyOnWriteArrayList<>();

        Post(int tid, int fid, int authorUid, String title, String content) {
            this.tid = tid;
            this.fid = fid;
            this.authorUid = authorUid;
            this.title = title;
            this.content = content;
        }
    }

    public final Map<Integer, Post> posts = new ConcurrentHashMap<>();

    public Post addPost(int tid, int fid, int authorUid, String title, String content) {
        Post post = new Post(tid, fid, authorUid, title, content);
        posts.put(tid, post);
        return post;
    }

    private Post post(StubRequest request) throws StubServer.Refusal {
        Post post = posts.get(request.intParam("tid", 0));
        if (post == null) {
            throw new StubServer.Refusal(404, "帖子不存在");
        }
        return post;
    }

    @Override
    public void register(StubServer server) {
        server.on("forum/system-post", request -> {
            Post post = post(request);
            Users.User user = request.user();
            StringBuilder html = new StringBuilder("<html><body><h1>").append(post.title).append("</h1><div>").append(post.content).append("</div>");
            for (Map<String, Object> reply : post.replies) {
                html.append("<div class=\"reply\">").append(reply.get("content")).append("</div>");
            }
            Map<String, Object> params = new LinkedHashMap<>();
            params.put("tid", post.tid);
            params.put("fid", post.fid);
            params.put("touid", post.authorUid);
            params.put("threadTitle", post.title);
            params.put("isping", user != null && post.likers.contains(user.uid) ? 1 : 0);
            params.put("isfavor", user != null && post.collectors.contains(user.uid) ? 1 : 0);
            params.put("pingnum", post.likers.size());
            params.put("replies", post.replies.size());
            params.put("totalReplies", post.replies.size());
            params.put("totalpages", Math.max(1, (post.replies.size() + 9) / 10));
            params.put("ifcheck", 1);
            params.put("allow_like", 1);
            params.put("allow_reply", 1);
            params.put("shareTitle", post.title);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("data", html.append("</body></html>").toString());
            data.put("params", params);
            return data;
        });
        server.on("forum/collect", request -> {
            Users.User user = request.requireUser();
            Post post = post(request);
            int collect = request.intParam("is_collect", 1);
            if (collect == 1) {
                post.collectors.add(user.uid);
            } else {
                post.collectors.remove(user.uid);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("favorite", collect);
            return data;
        });
        server.on("forum/thumbs-up", request -> {
            Users.User user = request.requireUser();
            Post post = post(request);
            if (request.intParam("type", 1) == 1) {
                post.likers.add(user.uid);
            } else {
                post.likers.remove(user.uid);
            }
            return new LinkedHashMap<>();
        });
        server.on("forum/check-anonymous", request -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("anonymous", 0);
            data.put("select_anonymous_btn", 0);
            return data;
        });
        server.on("forum/reply", request -> {
            Users.User user = request.requireUser();
            Post post = post(request);
            String content = request.param("content");
            if (content == null || content.trim().isEmpty()) {
                throw new StubServer.Refusal(1, "请输入回复内容");
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("pid", post.replies.size() + 1);
            reply.put("uid", user.uid);
            reply.put("reply_id", request.param("reply_id"));
            reply.put("content", content);
            post.replies.add(reply);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("pid", reply.get("pid"));
            return data;
        });
    }
}
