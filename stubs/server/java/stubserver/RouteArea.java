// Stand-in backend: what in-app links ask for (chat group creation, takeout platform links, real-name verification and its status).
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
        // Real-name verification: a name and an 18-character ID card number whose check character fits pass.
        server.on("user/face-auth", request -> {
            Users.User user = request.requireUser();
            String name = request.param("name"), idCard = request.param("id_card");
            if (name == null || name.trim().isEmpty() || !validIdCard(idCard)) {
                throw new StubServer.Refusal(1, "姓名或身份证号码有误");
            }
            faceAuthStatus.put(user.uid, 1);
            user.faceAuth = 1;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("status", 1);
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

    private static boolean validIdCard(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    private boolean isBound(StubRequest request) throws StubServer.Refusal {
        return takeoutBound.contains(request.requireUser().uid + ":" + request.intParam("platform", 2));
    }
}
