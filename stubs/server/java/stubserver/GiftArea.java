// Stand-in backend: the gifts on offer and each user's gold; a gift is paid from gold (is_pay 1), or refused with ret 815 when the gold is short.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class GiftArea implements StubServer.Area {
    /** Each gift as {gid, name, cover, gold}. */
    public final List<Map<String, Object>> gifts = new ArrayList<>();
    /** Gold by uid. */
    public final Map<Integer, Integer> gold = new ConcurrentHashMap<>();
    /** Gifts given, each as {from, to, gid, num, type, target_id}. */
    public final List<Map<String, Object>> given = new ArrayList<>();
    private final AtomicInteger nextOrder = new AtomicInteger(1);

    @Override
    public void register(StubServer server) {
        server.on("gift/list", request -> {
            Users.User user = request.requireUser();
            return map("gifts", gifts, "gold", String.valueOf(gold.getOrDefault(user.uid, 0)));
        });
        server.on("gift/send", request -> {
            Users.User user = request.requireUser();
            int gid = request.intParam("gid", 0);
            int num = request.intParam("num", 1);
            Map<String, Object> gift = gifts.stream().filter(g -> g.get("gid").equals(gid)).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("no gift " + gid));
            int price = (Integer) gift.get("gold") * num;
            int order = nextOrder.getAndIncrement();
            int have = gold.getOrDefault(user.uid, 0);
            if (have < price) {
                throw new StubServer.Refusal(815, "金币不足");
            }
            gold.put(user.uid, have - price);
            synchronized (given) {
                given.add(map("from", user.uid, "to", request.intParam("to_uid", 0), "gid", gid, "num", num,
                        "type", request.intParam("type", 0), "target_id", request.intParam("target_id", 0),
                        "gold", price, "at", System.currentTimeMillis()));
            }
            return map("is_pay", 1, "order_id", order);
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
