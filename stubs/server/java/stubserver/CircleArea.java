// Stand-in backend: the party branches ("zhibu") the circle tab lists, kept in memory and searched by name.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CircleArea implements StubServer.Area {
    /** The branches in list order, each with the ZhiBuEntity fields (name, cover, direct, ...). */
    public final List<Map<String, Object>> branches = new CopyOnWriteArrayList<>();

    /** Adds a branch and returns it. */
    public Map<String, Object> addBranch(String name, String cover, String direct) {
        Map<String, Object> branch = new LinkedHashMap<>();
        branch.put("index", branches.size() + 1);
        branch.put("name", name);
        branch.put("cover", cover);
        branch.put("direct", direct);
        branches.add(branch);
        return branch;
    }

    @Override
    public void register(StubServer server) {
        server.on("circle/zhibu-list", request -> {
            String keyword = request.param("keyword");
            int page = Math.max(1, request.intParam("page", 1));
            int count = Math.max(1, request.intParam("count", 30));
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> branch : branches) {
                if (keyword == null || keyword.isEmpty() || String.valueOf(branch.get("name")).contains(keyword)) {
                    found.add(branch);
                }
            }
            int from = Math.min(found.size(), (page - 1) * count);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", new ArrayList<>(found.subList(from, Math.min(found.size(), from + count))));
            return data;
        });
    }
}
