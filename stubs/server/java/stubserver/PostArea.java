// Stand-in backend: post pages (html and params), likes, collects, reward tasks, anonymous replies per forum and follows, held in memory.
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class PostArea implements StubServer.Area {
    /** One post as the server stores it. */
    public static final class Post {
        public int fid;
        public int authorUid;
        public String title = "";
        /** The page; the server writes whether the reader follows the author (1 or 0) where it holds {isfollow}. */
        public String html = "";
        public int replies;
        /** Set when the post is published: whether it may be liked and replied to, and 1 once approved (the stand-in approves at once). */
        public int allowLike = 1, allowReply = 1, ifcheck = 1;
        /** The reward task text; empty for none. ping_open is 1 when liking pays. */
        public String taskText = "";
        public int pingOpen;
        public final Set<Integer> likers = ConcurrentHashMap.newKeySet();
        public final Set<Integer> collectors = ConcurrentHashMap.newKeySet();
    }

    public final Map<Integer, Post> posts = new ConcurrentHashMap<>();
    /** Forums (fid) whose replies may be anonymous; the value is 1 when the user gets the choice button. */
    public final Map<Integer, Integer> anonymousForums = new ConcurrentHashMap<>();
    /** Who follows whom: uid -> followed uids. */
    public final Map<Integer, Set<Integer>> follows = new ConcurrentHashMap<>();

    @Override
    public void register(StubServer server) {
        server.on("forum/system-post", request -> {
            int tid = request.intParam("tid", 0);
            Post post = post(tid);
            Users.User user = request.user();
            int uid = user == null ? 0 : user.uid;
            // A thread awaiting payment is its author's alone, not yet approved.
            boolean unpaid = server.area(ForumPublishArea.class).unpaid(tid);
            if (unpaid && uid != post.authorUid) {
                throw new StubServer.Refusal(1, "帖子不存在");
            }
            boolean following = follows.getOrDefault(uid, Set.of()).contains(post.authorUid);
            int pageSize = Math.max(1, request.intParam("page_size", 10));
            Users.User author = server.users.byUid(post.authorUid);
            Map<String, Object> params = map("tid", tid, "fid", post.fid, "touid", post.authorUid, "author", author == null ? "" : author.username, "threadTitle", post.title,
                    "isping", post.likers.contains(uid) ? 1 : 0, "isfavor", post.collectors.contains(uid) ? 1 : 0,
                    "pingnum", post.likers.size(), "replies", post.replies, "totalReplies", post.replies,
                    "totalpages", Math.max(1, (post.replies + pageSize - 1) / pageSize), "allow_like", post.allowLike,
                    "allow_reply", post.allowReply, "ifcheck", unpaid ? 0 : post.ifcheck, "task_reply_info", task(tid, post));
            // What the post's share sheet shares: its title and its page.
            params.put("shareTitle", post.title);
            params.put("sharelink", server.url() + "wap/thread/view?tid=" + tid);
            return map("data", post.html.replace("{isfollow}", following ? "1" : "0"), "params", params);
        });
        // The share sheet's delete: the author's own thread only.
        server.on("forum/delete-thread", request -> {
            int tid = request.intParam("tid", 0);
            if (post(tid).authorUid != request.requireUser().uid) {
                throw new StubServer.Refusal(1, "只能删除自己的帖子");
            }
            posts.remove(tid);
            return "";
        });
        server.on("forum/collect", request -> {
            Users.User user = request.requireUser();
            Post post = post(request.intParam("tid", 0));
            int collect = request.intParam("is_collect", 0);
            if (collect == 1) {
                post.collectors.add(user.uid);
            } else {
                post.collectors.remove(user.uid);
            }
            return map("favorite", collect);
        });
        server.on("forum/thumbs-up", request -> {
            Users.User user = request.requireUser();
            int tid = request.intParam("tid", 0);
            Post post = post(tid);
            if (request.intParam("type", 0) == 1) {
                post.likers.add(user.uid);
            } else {
                post.likers.remove(user.uid);
            }
            return map("task_info", task(tid, post));
        });
        server.on("forum/check-anonymous", request -> {
            Integer button = anonymousForums.get(request.intParam("fid", 0));
            return map("anonymous", button == null ? 0 : 1, "select_anonymous_btn", button == null ? 0 : button);
        });
        server.on("forum/reply-package-task", request -> {
            int tid = request.intParam("tid", 0);
            return task(tid, post(tid));
        });
        server.on("user/follow", request -> {
            Users.User user = request.requireUser();
            Set<Integer> followed = follows.computeIfAbsent(user.uid, k -> ConcurrentHashMap.newKeySet());
            int target = request.intParam("uid", 0);
            if (request.intParam("type", 0) == 1) {
                followed.add(target);
            } else {
                followed.remove(target);
            }
            return "";
        });
    }

    private Post post(int tid) throws StubServer.Refusal {
        Post post = posts.get(tid);
        if (post == null) {
            throw new StubServer.Refusal(1, "帖子不存在");
        }
        return post;
    }

    private static Map<String, Object> task(int tid, Post post) {
        return map("tid", tid, "ping_open", post.pingOpen, "text", post.taskText);
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
