// Stand-in backend: red packets (sent ones, activity envelopes, the codes some ask for) and wallets (with their asset and reward records), held in memory.
package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RedPacketArea implements StubServer.Area {
    private static final int PAGE_SIZE = 10;
    /** Sent packets as {id, uid, target_type, target_id, num, money, msg, order_id, paid}. */
    public final List<Map<String, Object>> sent = new CopyOnWriteArrayList<>();
    /** Activity envelopes each user received, in the shape of EnvelopeDetail. */
    public final Map<Integer, List<Map<String, Object>>> envelopes = new ConcurrentHashMap<>();
    /** Each user's wallet, in the shape of MyWalletDetailData. */
    public final Map<Integer, Map<String, Object>> wallets = new ConcurrentHashMap<>();

    /** The code each red packet asks for before it opens, by packet id. */
    public final Map<Integer, String> codes = new ConcurrentHashMap<>();
    /** The users who gave each packet's code right, by packet id. */
    public final Map<Integer, List<Integer>> codeVerified = new ConcurrentHashMap<>();

    /** Each user's asset records, each as {type (0 balance, 1 reward coins, 2 gold), id, title, amount, date, balance, tips}. */
    public final Map<Integer, List<Map<String, Object>>> assetRecords = new ConcurrentHashMap<>();
    /** The rewards each user received, in the shape of MyRewardBalanceData. */
    public final Map<Integer, List<Map<String, Object>>> rewardRecords = new ConcurrentHashMap<>();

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
        server.on("wallet/asset-records", request -> {
            int type = request.intParam("type", 0);
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> record : assetRecords.getOrDefault(request.requireUser().uid, List.of())) {
                if ((int) record.get("type") == type) {
                    mine.add(0, record);
                }
            }
            return page(mine, request.intParam("page", 1));
        });
        server.on("wallet/reward-records", request -> {
            List<Map<String, Object>> mine = new ArrayList<>(rewardRecords.getOrDefault(request.requireUser().uid, List.of()));
            Collections.reverse(mine);
            return page(mine, request.intParam("page", 1));
        });
        server.on("redpacket/verify-code", request -> {
            int uid = request.requireUser().uid;
            int id = request.intParam("id", 0);
            String code = codes.get(id);
            if (code == null) {
                throw new StubServer.Refusal(1, "红包不存在");
            }
            if (!code.equals(request.param("code"))) {
                throw new StubServer.Refusal(1, "领奖暗号不正确");
            }
            codeVerified.computeIfAbsent(id, k -> new CopyOnWriteArrayList<>()).add(uid);
            return "";
        });
        server.on("redpacket/envelope-list", request -> envelopes.getOrDefault(request.requireUser().uid, List.of()));
        server.on("redpacket/share-list", request -> {
            int uid = request.requireUser().uid;
            List<Map<String, Object>> all = new ArrayList<>();
            // Type 2: the packets the user sent (and paid); otherwise those the user took a share of.
            boolean mine = request.intParam("type", 1) == 2;
            for (Map<String, Object> packet : sent) {
                Object share = packet.get("takers") == null ? null : ((Map<?, ?>) packet.get("takers")).get(uid);
                if (mine && packet.get("uid").equals(uid) && Boolean.TRUE.equals(packet.get("paid"))) {
                    all.add(Map.of("title", packet.get("msg"), "money", packet.get("money"), "time", ""));
                } else if (!mine && share != null) {
                    all.add(Map.of("title", packet.get("msg"), "money", share, "time", ""));
                }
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
            } else if (codes.containsKey(pid) && !codeVerified.getOrDefault(pid, List.of()).contains(uid)) {
                // A packet with a code opens only for those who gave its code (redpacket/verify-code) first.
                answer.put("status", 5);
                answer.put("msg", "请输入领奖暗号");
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

    /** One page (1-based) of a list, PAGE_SIZE long. */
    private static List<Map<String, Object>> page(List<Map<String, Object>> all, int page) {
        int from = Math.min(all.size(), (Math.max(1, page) - 1) * PAGE_SIZE);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }
}
