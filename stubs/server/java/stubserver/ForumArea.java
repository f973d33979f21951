// Stand-in backend: forum plates (a forum's head modules, tabs, thread types and share data, the parent each stands
// under), held in memory by fid.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public final class ForumArea implements StubServer.Area {
    /** One forum plate as the server stores it. */
    public static final class Plate {
        public String name;
        /** The name of the parent forum the plate stands under in the list of all plates. */
        public String parent = "";
        public int isSort;
        public int defaultTabId;
        public final Map<Integer, String> tabs = new LinkedHashMap<>();
        public final Map<Integer, String> types = new LinkedHashMap<>();
        public final List<Map<String, Object>> head = new ArrayList<>();
        public final Map<String, Object> share = new LinkedHashMap<>();
        /** Users (by uid) who follow the plate. */
        public final List<Integer> followers = new ArrayList<>();
        /** What publishing a thread here costs (empty: free); a paid thread gets an order to pay. */
        public String publishPrice = "";
    }

    public final Map<String, Plate> plates = new ConcurrentHashMap<>();

    @Override
    public void register(StubServer server) {
        server.on("forum/forum-plate", request -> {
            Plate plate = plates.get(String.valueOf(request.param("fid")));
            if (plate == null) {
                throw new StubServer.Refusal(1, "版块不存在");
            }
            List<Map<String, Object>> tabs = new ArrayList<>();
            plate.tabs.forEach((id, name) -> tabs.add(map("tab_id", id, "tab_name", name)));
            List<Map<String, Object>> types = new ArrayList<>();
            plate.types.forEach((id, name) -> types.add(map("typeid", id, "typename", name)));
            Users.User user = request.user();
            Map<String, Object> forum = map("fid", request.param("fid"), "name", plate.name, "is_sort", plate.isSort, "type", map("types", types),
                    "isfavor", user != null && plate.followers.contains(user.uid) ? 1 : 0);
            return map("head", plate.head,
                    "ext", map("tab_id", plate.defaultTabId, "tabid", plate.defaultTabId, "tabs", tabs, "forum", forum, "share", plate.share));
        });
        // The share sheet's follow (is_favor 1) and leave (0).
        server.on("forum/follow-forum", request -> {
            int uid = request.requireUser().uid;
            Plate plate = plates.get(String.valueOf(request.param("fid")));
            if (plate == null) {
                throw new StubServer.Refusal(1, "版块不存在");
            }
            synchronized (plate.followers) {
                plate.followers.remove(Integer.valueOf(uid));
                if (request.intParam("is_favor", 0) == 1) {
                    plate.followers.add(uid);
                }
            }
            return "";
        });
        // All plates under their parents (by fid), each with whether the signed-in user follows it.
        server.on("forum/all-forums", request -> {
            Users.User user = request.user();
            Map<String, List<Map<String, Object>>> byParent = new LinkedHashMap<>();
            new TreeMap<>(plates).forEach((fid, plate) -> byParent.computeIfAbsent(plate.parent, name -> new ArrayList<>())
                    .add(map("fid", fid, "name", plate.name, "isfavor", user != null && plate.followers.contains(user.uid) ? 1 : 0)));
            List<Map<String, Object>> forums = new ArrayList<>();
            byParent.forEach((name, subforum) -> forums.add(map("name", name, "subforum", subforum)));
            return forums;
        });
        server.on("forum/joined-plates", request -> {
            int uid = request.intParam("uid", 0);
            List<Map<String, Object>> joined = new ArrayList<>();
            plates.forEach((fid, plate) -> {
                if (plate.followers.contains(uid)) {
                    joined.add(map("fid", fid, "name", plate.name));
                }
            });
            return joined;
        });
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
