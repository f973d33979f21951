// Stand-in backend: what in-app links ask for (whether a user may create a chat group).
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RouteArea implements StubServer.Area {
    /** Most chat groups one user may create; and how many each user (uid) has. Tests and the start command may change them. */
    public volatile int maxGroups = 3;
    public final Map<Integer, Integer> groups = new ConcurrentHashMap<>();

    @Override
    public void register(StubServer server) {
        server.on("chat/group-can-create", request -> {
            int now = groups.getOrDefault(request.requireUser().uid, 0);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("limit", now >= maxGroups ? 1 : 0);
            data.put("max", maxGroups);
            data.put("now", now);
            return data;
        });
    }
}
