// Stand-in backend: the coupons each user holds, kept in memory in the shape of CouponBean.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CouponArea implements StubServer.Area {
    /** Each user's coupons, each with its user_coupon_id and user_get_status. */
    public final Map<Integer, List<Map<String, Object>>> coupons = new ConcurrentHashMap<>();
    private int lastId;

    /** Gives the user a coupon in the given status and returns it (more fields may be put in). */
    public synchronized Map<String, Object> give(int uid, String name, int status) {
        Map<String, Object> coupon = new ConcurrentHashMap<>();
        coupon.put("user_coupon_id", ++lastId);
        coupon.put("name", name);
        coupon.put("user_get_status", status);
        coupons.computeIfAbsent(uid, k -> new CopyOnWriteArrayList<>()).add(coupon);
        return coupon;
    }

    @Override
    public void register(StubServer server) {
        server.on("coupon/detail", request -> {
            int id = request.intParam("user_coupon_id", 0);
            for (Map<String, Object> coupon : coupons.getOrDefault(request.requireUser().uid, List.of())) {
                if ((int) coupon.get("user_coupon_id") == id) {
                    return coupon;
                }
            }
            throw new StubServer.Refusal(1, "卡券不存在");
        });
        server.on("coupon/history", request -> {
            int status = request.intParam("status", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> coupon : coupons.getOrDefault(request.requireUser().uid, List.of())) {
                if ((int) coupon.get("user_get_status") == status) {
                    list.add(coupon);
                }
            }
            return list;
        });
    }
}
