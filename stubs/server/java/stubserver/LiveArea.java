// Stand-in backend: users' live broadcasts, held in memory (started, then finished with the gifts they got).
package stubserver;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LiveArea implements StubServer.Area {
    /** Each live as {live_id, uid, title, push_url, hot, look, gift_num, finished}. */
    public final List<Map<String, Object>> lives = new CopyOnWriteArrayList<>();

    @Override
    public void register(StubServer server) {
        server.on("live/start", request -> {
            Users.User user = request.requireUser();
            String title = request.param("title");
            if (title == null || title.trim().isEmpty()) {
                throw new StubServer.Refusal(1, "请输入直播标题");
            }
            Map<String, Object> live = new LinkedHashMap<>();
            int id = lives.size() + 1;
            live.put("live_id", id);
            live.put("uid", user.uid);
            live.put("title", title.trim());
            live.put("push_url", "rtmp://" + server.hostPort() + "/live/" + user.uid + "_" + id);
            live.put("hot", 0);
            live.put("look", 0);
            live.put("gift_num", 0);
            live.put("finished", false);
            lives.add(live);
            Map<String, Object> data = new LinkedHashMap<>(live);
            data.put("user", Map.of("avatar", user.avatar));
            return Map.of("data", data);
        });
        // Finishes the user's live; answers its gifts and how many lives the user has finished.
        server.on("live/finish", request -> {
            Users.User user = request.requireUser();
            int id = request.intParam("live_id", 0);
            Map<String, Object> live = lives.stream().filter(l -> (int) l.get("live_id") == id && (int) l.get("uid") == user.uid)
                    .findFirst().orElseThrow(() -> new StubServer.Refusal(404, "直播不存在"));
            live.put("finished", true);
            long count = lives.stream().filter(l -> (int) l.get("uid") == user.uid && (boolean) l.get("finished")).count();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("gift_num", String.valueOf(live.get("gift_num")));
            data.put("live_num", count);
            return data;
        });
    }
}
