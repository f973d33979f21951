// Stand-in backend: the members of each circle activity, kept in memory and served page by page as list modules.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MiscArea implements StubServer.Area {
    static final int PAGE_SIZE = 20;
    /** Members by activity id, in joining order, each with the InfoFlowItem fields (id, title, cover, direct). */
    public final Map<String, List<Map<String, Object>>> members = new ConcurrentHashMap<>();

    /** Adds a member to an activity and returns it. */
    public Map<String, Object> addMember(int activityId, int uid, String name, String avatar) {
        Map<String, Object> member = new LinkedHashMap<>();
        member.put("id", uid);
        member.put("title", name);
        member.put("cover", avatar);
        member.put("direct", "userhome?uid=" + uid);
        members.computeIfAbsent(String.valueOf(activityId), k -> new CopyOnWriteArrayList<>()).add(member);
        return member;
    }

    @Override
    public void register(StubServer server) {
        // Each member is one left-picture module (type 109) in the feed; a page shorter than PAGE_SIZE is the last.
        server.on("circle/activity-members", request -> {
            List<Map<String, Object>> all = members.getOrDefault(String.valueOf(request.param("activity_id")), List.of());
            int from = Math.min(all.size(), (Math.max(1, request.intParam("page", 1)) - 1) * PAGE_SIZE);
            List<Map<String, Object>> feed = new ArrayList<>();
            for (Map<String, Object> member : all.subList(from, Math.min(all.size(), from + PAGE_SIZE))) {
                Map<String, Object> module = new LinkedHashMap<>();
                module.put("type", 109);
                module.put("data", Map.of("items", List.of(member)));
                feed.add(module);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("feed", feed);
            return data;
        });
    }
}
