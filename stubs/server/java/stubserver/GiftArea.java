// Stand-in backend: the gifts on offer and each user's gold; a gift is paid from gold (is_pay 1), or refused with ret 815 when the gold is short (and a count below 1 always); the cash and gold rewards a target got, page by page; each user's cash records (gifts received add gold ones).
package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class GiftArea implements StubServer.Area {
    /** Each gift as {gid, name, cover, gold}. */
    public final List<Map<String, Object>> gifts = new ArrayList<>();
    /** Gold by uid. */
    public final Map<Integer, Integer> gold = new ConcurrentHashMap<>();
    /** Gifts given, each as {from, to, gid, num, type, target_id}. */
    public final List<Map<String, Object>> given = new ArrayList<>();
    /** Rewards paid in money, each as {target_id, type, uid, amount}; no payment here makes one (a test may add them). */
    public final List<Map<String, Object>> cashRewards = new CopyOnWriteArrayList<>();
    private final AtomicInteger nextOrder = new AtomicInteger(1);

    /** Each user's cash records, each as {type (1 money, 2 gold), title, time, amount}; a gift received adds a gold one. */
    public final Map<Integer, List<Map<String, Object>>> cashRecords = new ConcurrentHashMap<>();

    public void addCashRecord(int uid, int type, String title, String amount) {
        cashRecords.computeIfAbsent(uid, k -> new CopyOnWriteArrayList<>())
                .add(map("type", type, "title", title, "time", String.valueOf(System.currentTimeMillis() / 1000), "amount", amount));
    }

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
            if (num <= 0) {
                throw new StubServer.Refusal(1, "礼物数量有误");
            }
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
            addCashRecord(request.intParam("to_uid", 0), 2, String.valueOf(gift.get("name")) + "x" + num, "+" + price);
            return map("is_pay", 1, "order_id", order);
        });
        server.on("gift/reward-list", request -> {
            int id = request.intParam("id", 0);
            int type = request.intParam("type", 0);
            int page = Math.max(1, request.intParam("page", 1));
            List<Map<String, Object>> rows = new ArrayList<>();
            List<Map<String, Object>> cash = new ArrayList<>();
            for (Map<String, Object> reward : cashRewards) {
                if (reward.get("target_id").equals(id) && reward.get("type").equals(type)) {
                    Users.User from = server.users.byUid((Integer) reward.get("uid"));
                    cash.add(map("uid", reward.get("uid"), "username", from == null ? "" : from.username, "amount", reward.get("amount")));
                }
            }
            synchronized (given) {
                for (Map<String, Object> gift : given) {
                    if (gift.get("target_id").equals(id) && gift.get("type").equals(type)) {
                        Users.User from = server.users.byUid((Integer) gift.get("from"));
                        int price = gifts.stream().filter(g -> g.get("gid").equals(gift.get("gid"))).mapToInt(g -> (Integer) g.get("gold")).findFirst().orElse(0);
                        rows.add(map("uid", gift.get("from"), "username", from == null ? "" : from.username, "amount", String.valueOf(price * (Integer) gift.get("num"))));
                    }
                }
            }
            return map("cash", pageOf(cash, page), "gold", pageOf(rows, page));
        });
        // Newest first, 10 a page; the total sums every record of the type.
        server.on("gift/cash-detail", request -> {
            int type = request.intParam("type", 0);
            List<Map<String, Object>> all = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            for (Map<String, Object> record : cashRecords.getOrDefault(request.requireUser().uid, List.of())) {
                if ((int) record.get("type") == type) {
                    all.add(0, record);
                    total = total.add(new BigDecimal(String.valueOf(record.get("amount"))));
                }
            }
            int from = Math.min(all.size(), (request.intParam("page", 1) - 1) * 10);
            return map("total", total.toPlainString(), "list", all.subList(from, Math.min(all.size(), from + 10)));
        });
    }

    private static List<Map<String, Object>> pageOf(List<Map<String, Object>> rows, int page) {
        return new ArrayList<>(rows.subList(Math.min(rows.size(), (page - 1) * 10), Math.min(rows.size(), page * 10)));
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
