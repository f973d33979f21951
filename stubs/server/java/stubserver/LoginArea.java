// Stand-in backend: third-party sign-in and the sign-up after it, and the dating greetings and dating nickname.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LoginArea implements StubServer.Area {
    /** A greeting sent: who to whom, and its text. */
    public static final class Hi {
        public final int from, to;
        public final String text;

        Hi(int from, int to, String text) {
            this.from = from;
            this.to = to;
            this.text = text;
        }
    }

    /** Phones whose SMS code was verified and not used yet (a sign-up with another phone gets 10004). */
    public final Set<String> verifiedPhones = ConcurrentHashMap.newKeySet();
    /** The gender (1 male, 2 female, 0 secret) each user signed up with. */
    public final Map<Integer, Integer> genders = new ConcurrentHashMap<>();
    /** The user each third-party identity ("type:openId") belongs to. */
    public final Map<String, Integer> thirdIdentities = new ConcurrentHashMap<>();
    /** The greetings one may send (the index is the notifytext id); none until the site (a test) adds them. */
    public final List<String> greetings = new CopyOnWriteArrayList<>();
    public final List<Hi> his = new CopyOnWriteArrayList<>();
    /** Greetings a non-VIP user may send; beyond them the answer only prompts to open VIP. */
    public volatile int freeHis = 3;
    public final Map<Integer, String> datingNames = new ConcurrentHashMap<>();
    /** The dating nicknames the site suggests; none until the site (a test) adds them. */
    public final List<String> nameSuggestions = new CopyOnWriteArrayList<>();

    @Override
    public void register(StubServer server) {
        server.on("user/third-login", request -> {
            Integer uid = thirdIdentities.get(request.param("thirdPartyType") + ":" + request.param("openId"));
            if (uid == null) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("nickname", request.param("nickname"));
                throw new StubServer.Refusal(1008, "请先绑定手机号", data);
            }
            Users.User user = server.users.byUid(uid);
            return user.toData(server.users.openSession(user));
        });
        server.on("user/third-register", request -> {
            String username = request.param("username");
            String identity = request.param("thirdPartyType") + ":" + request.param("openId");
            String phone = request.param("phone");
            if (username == null || username.trim().isEmpty() || request.param("openId") == null) {
                throw new StubServer.Refusal(1, "参数错误");
            }
            if (phone != null && !verifiedPhones.remove(phone)) {
                throw new StubServer.Refusal(10004, "验证码已失效");
            }
            if (server.users.byName(username) != null) {
                throw new StubServer.Refusal(1, "用户名已存在");
            }
            if (thirdIdentities.containsKey(identity)) {
                throw new StubServer.Refusal(1, "该账号已注册");
            }
            Users.User user = server.users.add(username, "");
            user.phone = phone == null ? "" : phone;
            genders.put(user.uid, request.intParam("gender", 0));
            thirdIdentities.put(identity, user.uid);
            return user.toData(server.users.openSession(user));
        });
        server.on("meet/hi-list", request -> {
            request.requireUser();
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < greetings.size(); i++) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", i);
                item.put("text", greetings.get(i));
                list.add(item);
            }
            return list;
        });
        server.on("meet/say-hi", request -> {
            Users.User user = request.requireUser();
            Users.User to = server.users.byUid(request.intParam("uid", 0));
            int id = request.intParam("notifytext_id", 0); // none picked (after a mutual like): the first greeting
            if (to == null || id < 0 || id >= greetings.size()) {
                throw new StubServer.Refusal(1, "打招呼失败");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("uid", to.uid);
            long sent = his.stream().filter(hi -> hi.from == user.uid).count();
            if (user.isVip != 1 && sent >= freeHis) {
                data.put("message", "");
                data.put("say_hi_alert", "今日免费打招呼次数已用完，开通会员可继续打招呼");
                return data;
            }
            his.add(new Hi(user.uid, to.uid, greetings.get(id)));
            data.put("message", greetings.get(id));
            data.put("say_hi_alert", "");
            return data;
        });
        server.on("meet/name-info", request -> {
            Users.User user = request.requireUser();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("need_change", datingNames.containsKey(user.uid) ? 0 : 1);
            data.put("nickname", datingNames.getOrDefault(user.uid, user.username));
            data.put("list", nameSuggestions);
            return data;
        });
        server.on("meet/update-nickname", request -> {
            Users.User user = request.requireUser();
            String name = request.param("nickname");
            if (name == null || name.length() < 2 || name.length() > 12) {
                throw new StubServer.Refusal(1, "昵称需为2到12个字");
            }
            datingNames.put(user.uid, name);
            return "";
        });
    }
}
