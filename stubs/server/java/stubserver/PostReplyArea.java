// Stand-in backend: replies to the posts of PostArea (the reply form of the web-view post screen), kept in memory.
package stubserver;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PostReplyArea implements StubServer.Area {
    /** Each reply as {tid, pid, uid, reply_id, content}. */
    public final List<Map<String, Object>> replies = new CopyOnWriteArrayList<>();

    @Override
    public void register(StubServer server) {
        server.on("forum/reply", request -> {
            Users.User user = request.requireUser();
            int tid = request.intParam("tid", 0);
            PostArea.Post post = server.area(PostArea.class).posts.get(tid);
            if (post == null) {
                throw new StubServer.Refusal(1, "帖子不存在");
            }
            String content = request.param("content");
            if (content == null || content.trim().isEmpty()) {
                throw new StubServer.Refusal(1, "请输入回复内容");
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("tid", tid);
            reply.put("pid", replies.size() + 1);
            reply.put("uid", user.uid);
            reply.put("reply_id", request.param("reply_id"));
            reply.put("content", content);
            replies.add(reply);
            post.replies++;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("pid", reply.get("pid"));
            return data;
        });
    }
}
