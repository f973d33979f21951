// Stand-in backend: publishing threads in forum plates (what the editor may do in a plate, the forums to pick, the publish call); a published thread joins the plate's lists in ForumThreadArea, in a paying plate once its order is paid.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ForumPublishArea implements StubServer.Area {
    /** The site's editor page; empty until the site (a test) sets it. */
    public volatile String editUrl = "";
    /** Orders of threads in paying plates as {order_id, tid, uid, money, paid}; nothing here pays one (only a test may set paid). */
    public final List<Map<String, Object>> orders = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Whether the thread waits for its order to be paid (and so stays out of every list and page). */
    public boolean unpaid(int tid) {
        for (Map<String, Object> order : orders) {
            if (order.get("tid").equals(tid) && !Boolean.TRUE.equals(order.get("paid"))) {
                return true;
            }
        }
        return false;
    }
    /** What the editor shows before a plate is picked: no name, no types, free. */
    private static final ForumArea.Plate NO_PLATE = new ForumArea.Plate();

    static {
        NO_PLATE.name = "";
    }

    @Override
    public void register(StubServer server) {
        server.on("forum/publish-init", request -> {
            // No plate chosen yet (fid 0): what the editor may do, with no plate name or types until one is picked.
            String fid = request.param("fid");
            ForumArea.Plate plate = fid == null || "0".equals(fid) ? NO_PLATE : plate(server, fid);
            boolean signedIn = request.user() != null;
            return map("allow_publish", signedIn ? 1 : 0, "allow_publish_err", signedIn ? "" : "请先登录", "edit_url", editUrl,
                    "forum_name", plate.name, "forum_type", map("types", types(plate)), "tips", map("publish_can", 1,
                            "publish_need_pay", plate.publishPrice.isEmpty() ? 0 : 1, "publish", plate.publishPrice.isEmpty() ? "" : "发帖需支付" + plate.publishPrice + "元"));
        });
        server.on("forum/publish-forums", request -> {
            List<Map<String, Object>> forums = new ArrayList<>();
            server.area(ForumArea.class).plates.forEach((fid, plate) -> forums.add(map("fid", fid, "name", plate.name, "forum_type", map("types", types(plate)))));
            return forums;
        });
        server.on("forum/publish", request -> {
            Users.User user = request.requireUser();
            String fid = request.param("target_fid");
            ForumArea.Plate plate = plate(server, fid);
            String title = request.param("title");
            JSONArray items = JSON.parseArray(request.param("items_data"));
            String text = items == null || items.isEmpty() ? null : items.getJSONObject(0).getString("contentWithOutHtml");
            if ((title == null || title.trim().isEmpty()) && (text == null || text.trim().isEmpty())) {
                throw new StubServer.Refusal(1, "帖子内容不能为空");
            }
            List<ForumThreadArea.Thread> threads = server.area(ForumThreadArea.class).threads;
            synchronized (threads) {
                int tid = 1;
                for (ForumThreadArea.Thread thread : threads) {
                    tid = Math.max(tid, thread.tid + 1);
                }
                String subject = title == null || title.trim().isEmpty() ? text.trim() : title.trim();
                ForumThreadArea.Thread thread = new ForumThreadArea.Thread(tid, fid, subject, user.username, plate.tabs.keySet(), request.intParam("target_sid", 0));
                thread.text = text == null ? "" : text;
                threads.add(thread);
                PostArea.Post post = new PostArea.Post();
                post.fid = request.intParam("target_fid", 0);
                post.authorUid = user.uid;
                post.title = subject;
                post.html = thread.text;
                post.allowLike = request.intParam("allow_like", 1);
                post.allowReply = request.intParam("allow_reply", 1);
                server.area(PostArea.class).posts.put(tid, post);
                int order = 0;
                if (!plate.publishPrice.isEmpty()) {
                    orders.add(new java.util.concurrent.ConcurrentHashMap<>(map("order_id", orders.size() + 1, "tid", tid, "uid", user.uid,
                            "money", plate.publishPrice, "paid", false)));
                    order = orders.size();
                }
                return map("id", tid, "order_id", order);
            }
        });
    }

    private static ForumArea.Plate plate(StubServer server, String fid) throws StubServer.Refusal {
        ForumArea.Plate plate = fid == null ? null : server.area(ForumArea.class).plates.get(fid);
        if (plate == null) {
            throw new StubServer.Refusal(1, "版块不存在");
        }
        return plate;
    }

    private static List<Map<String, Object>> types(ForumArea.Plate plate) {
        List<Map<String, Object>> types = new ArrayList<>();
        plate.types.forEach((id, name) -> types.add(map("typeid", id, "typename", name)));
        return types;
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
