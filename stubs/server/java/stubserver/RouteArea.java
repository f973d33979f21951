// Stand-in backend: what in-app links ask for (chat group creation, takeout platform links, real-name verification).
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class RouteArea implements StubServer.Area {
    /** Most chat groups one user may create; and how many each user (uid) has. Tests and the start command may change them. */
    public volatile int maxGroups = 3;
    public final Map<Integer, Integer> groups = new ConcurrentHashMap<>();
    /** Takeout platforms (1 mt, 2 other, 3 elm) each user has bound, as "uid:platform"; and each platform's mini program link. */
    public final Set<String> takeoutBound = ConcurrentHashMap.newKeySet();
    public final Map<Integer, String> takeoutMiniDirect = new ConcurrentHashMap<>();
    /** Each user's (uid) real-name verification status: -1 (the default) not submitted, 1 passed, others under review. */
    public final Map<Integer, Integer> faceAuthStatus = new ConcurrentHashMap<>();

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
        server.on("user/face-auth-status", request -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("status", faceAuthStatus.getOrDefault(request.requireUser().uid, -1));
            return data;
        });
        server.on("waimai/authorization", request -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("bind", isBound(request) ? 1 : 0);
            return data;
        });
        server.on("waimai/link", request -> {
            if (!isBound(request)) {
                throw new StubServer.Refusal(1, "请先授权");
            }
            Map<String, Object> wechat = new LinkedHashMap<>();
            wechat.put("mini_direct", takeoutMiniDirect.get(request.intParam("platform", 2)));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("wechat", wechat);
            return data;
        });
    }

    private boolean isBound(StubRequest request) throws StubServer.Refusal {
        return takeoutBound.contains(request.requireUser().uid + ":" + request.intParam("platform", 2));
    }
}
