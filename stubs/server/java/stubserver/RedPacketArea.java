// Stand-in backend: red packets (sent ones, share packets received, activity envelopes) and wallets, held in memory.
package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RedPacketArea implements StubServer.Area {
    private static final int PAGE_SIZE = 10;
    /** Sent packets as {id, uid, target_type, target_id, num, money, msg, order_id, paid}. */
    public final List<Map<String, Object>> sent = new CopyOnWriteArrayList<>();
    /** Share packets each user received, as {title, money, time}. */
    public final Map<Integer, List<Map<String, Object>>> received = new ConcurrentHashMap<>();
    /** Activity envelopes each user received, in the shape of EnvelopeDetail. */
    public final Map<Integer, List<Map<String, Object>>> envelopes = new ConcurrentHashMap<>();
    /** Each user's wallet, in the shape of MyWalletDetailData. */
    public final Map<Integer, Map<String, Object>> wallets = new ConcurrentHashMap<>();

    public Map<String, Object> wallet(int uid) {
        return wallets.computeIfAbsent(uid, k -> {
            Map<String, Object> wallet = new ConcurrentHashMap<>();
            wallet.put("balance", "0.00");
            wallet.put("gold", "0");
            wallet.put("gold_name", "金币");
            wallet.put("encourage_coin", "0.00");
            return wallet;
        });
    }

    @Override
    public void register(StubServer server) {
        server.on("wallet/detail", request -> wallet(request.requireUser().uid));
        server.on("redpacket/envelope-list", request -> envelopes.getOrDefault(request.requireUser().uid, List.of()));
        server.on("redpacket/share-list", request -> {
            int uid = request.requireUser().uid;
            List<Map<String, Object>> all = new ArrayList<>();
            if (request.intParam("type", 1) == 2) {
                for (Map<String, Object> packet : sent) {
                    if (packet.get("uid").equals(uid) && Boolean.TRUE.equals(packet.get("paid"))) {
                        all.add(Map.of("title", packet.get("msg"), "money", packet.get("money"), "time", ""));
                    }
                }
            } else {
                all.addAll(received.getOrDefault(uid, List.of()));
            }
            int from = Math.min(all.size(), (Math.max(1, request.intParam("page", 1)) - 1) * PAGE_SIZE);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
            return data;
        });
        server.on("redpacket/receive", request -> {
            int uid = request.requireUser().uid;
            int pid = request.intParam("pid", 0);
            Map<String, Object> packet = sent.stream().filter(p -> p.get("id").equals(pid)).findFirst()
                    .orElseThrow(() -> new StubServer.Refusal(1, "红包不存在"));
            Map<String, Object> answer = new LinkedHashMap<>();
            @SuppressWarnings("unchecked")
            Map<Integer, String> takers = (Map<Integer, String>) packet.computeIfAbsent("takers", k -> new ConcurrentHashMap<>());
            int num = (Integer) packet.get("num");
            if (!Boolean.TRUE.equals(packet.get("paid"))) {
                answer.put("status", 4);
                answer.put("msg", "红包已失效");
            } else if (takers.containsKey(uid) || takers.size() >= num) {
                answer.put("status", 2);
                answer.put("msg", takers.containsKey(uid) ? takers.get(uid) + "元" : "红包已领完");
            } else {
                BigDecimal money = new BigDecimal((String) packet.get("money"));
                BigDecimal taken = BigDecimal.ZERO;
                for (String amount : takers.values()) {
                    taken = taken.add(new BigDecimal(amount));
                }
                // Equal shares; the last taker gets what is left.
                BigDecimal share = takers.size() == num - 1 ? money.subtract(taken)
                        : money.divide(BigDecimal.valueOf(num), 2, java.math.RoundingMode.DOWN);
                takers.put(uid, share.toPlainString());
                Map<String, Object> wallet = wallet(uid);
                wallet.put("balance", new BigDecimal((String) wallet.get("balance")).add(share).toPlainString());
                received.computeIfAbsent(uid, k -> new CopyOnWriteArrayList<>())
                        .add(Map.of("title", packet.get("msg"), "money", share.toPlainString(), "time", ""));
                answer.put("status", 1);
                answer.put("msg", share.toPlainString() + "元");
            }
            return answer;
        });
        server.on("redpacket/send", request -> {
            int uid = request.requireUser().uid;
            int num = request.intParam("num", 0);
            BigDecimal money;
            try {
                money = new BigDecimal(String.valueOf(request.param("money")));
            } catch (NumberFormatException e) {
                throw new StubServer.Refusal(1, "请输入金额");
            }
            if (num < 1 || money.scale() > 2 || money.compareTo(new BigDecimal("0.01").multiply(BigDecimal.valueOf(num))) < 0) {
                throw new StubServer.Refusal(1, "红包金额或个数有误");
            }
            Map<String, Object> packet = new ConcurrentHashMap<>();
            packet.put("id", sent.size() + 1);
            packet.put("uid", uid);
            packet.put("target_type", request.intParam("target_type", 0));
            packet.put("target_id", request.intParam("target_id", 0));
            packet.put("num", num);
            packet.put("money", money.toPlainString());
            packet.put("msg", String.valueOf(request.param("msg")));
            packet.put("order_id", 1000 + sent.size() + 1);
            packet.put("paid", false);
            sent.add(packet);
            return packet.get("order_id");
        });
    }
}
