// Stand-in backend: the make-friends pages: people (users with their dating profile) filtered by profile fields, likes
// and mutual likes, footprints (who looked at whose dating page), the dating black list and gift popularity, in memory.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DatingArea implements StubServer.Area {
    static final int PAGE = 10;
    /** The fields people can be filtered by (MeetProfileArea's choice fields) and their titles. */
    static final String[][] FILTERS = {{"gender", "性别"}, {"education", "学历"}, {"job", "职业"}, {"income", "月收入"}};

    /** A like, a look at a dating page, or a block: from one user to another. */
    public static final class Link {
        public final int from, to;
        public volatile int times = 1;
        public volatile long at = System.currentTimeMillis();

        Link(int from, int to) {
            this.from = from;
            this.to = to;
        }
    }

    public final List<Link> likes = new CopyOnWriteArrayList<>();
    public final List<Link> looks = new CopyOnWriteArrayList<>();
    public final List<Link> blocks = new CopyOnWriteArrayList<>();
    /** The membership and greeting cards on sale (id, name, price, average; none until the site, a test, adds them), what
     *  membership gives (the site's text), and the orders made (unpaid). */
    public final List<Map<String, Object>> cards = new CopyOnWriteArrayList<>();
    public volatile String privileges = "";
    public final List<Map<String, Object>> orders = new CopyOnWriteArrayList<>();
    /** The notice pinned on top of the make-friends page; empty: none. */
    public volatile String notice = "";
    private StubServer mServer;

    public void like(int from, int to) {
        if (find(likes, from, to) == null) {
            likes.add(new Link(from, to));
        }
    }

    /** One more look by from at to's dating page. */
    public void look(int from, int to) {
        Link link = find(looks, from, to);
        if (link == null) {
            looks.add(new Link(from, to));
        } else {
            link.times++;
            link.at = System.currentTimeMillis();
        }
    }

    private static Link find(List<Link> links, int from, int to) {
        for (Link link : links) {
            if (link.from == from && link.to == to) {
                return link;
            }
        }
        return null;
    }

    @Override
    public void register(StubServer server) {
        mServer = server;
        server.on("meet/filter-options", request -> {
            request.requireUser();
            List<Map<String, Object>> fields = new ArrayList<>();
            for (String[] filter : FILTERS) {
                List<Map<String, Object>> options = new ArrayList<>();
                String[] names = mServer.area(MeetProfileArea.class).options.getOrDefault(filter[0], new String[0]);
                for (int i = 0; i < names.length; i++) {
                    options.add(map("name", filter[0], "val", String.valueOf(i + 1), "text", names[i], "enable", 0));
                }
                fields.add(map("name", filter[0], "desc", filter[1], "options", options));
            }
            fields.add(map("name", "habitation", "desc", "居住地", "options", new ArrayList<>()));
            return fields;
        });
        server.on("meet/index", request -> {
            Users.User viewer = request.requireUser();
            List<Map<String, Object>> people = new ArrayList<>();
            for (Users.User user : users()) {
                if (user.uid != viewer.uid && find(blocks, viewer.uid, user.uid) == null && matches(user.uid, request)) {
                    people.add(map("type", 0, "data", person(user)));
                }
            }
            int page = request.intParam("page", 1);
            List<Map<String, Object>> head = new ArrayList<>();
            if (!notice.isEmpty()) {
                head.add(map("type", 2108, "data", map("content", notice)));
            }
            return map("head", page == 1 ? head : new ArrayList<>(), "feed", page(people, page));
        });
        server.on("meet/meet-list", request -> {
            Users.User viewer = request.requireUser();
            List<Map<String, Object>> cards = new ArrayList<>();
            for (Users.User user : users()) {
                if (user.uid != viewer.uid && find(blocks, viewer.uid, user.uid) == null) {
                    Object height = mServer.area(MeetProfileArea.class).profile(user.uid).values.get("height");
                    long liked = likes.stream().filter(link -> link.to == user.uid).count();
                    cards.add(map("user_id", user.uid, "user_name", user.username, "user_avatar", user.avatar,
                            "user_avatar_type", 1, "distance", "", "age", "0岁", "height", height == null ? "" : height + "cm",
                            "constellation", "", "like_times_total", String.valueOf(liked)));
                }
            }
            return map("list", page(cards, request.intParam("page", 1)));
        });
        server.on("meet/record-list", request -> {
            Users.User viewer = request.requireUser();
            int filterType = request.intParam("filter_type", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Users.User user : page(liked(viewer, request.intParam("type", 0), filterType), request.intParam("page", 1))) {
                list.add(map("data", person(user)));
            }
            return map("mode", viewer.isVip == 1 ? 1 : 0, "filter_type", filterType, "list", list);
        });
        server.on("meet/my-like-list", request -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Users.User user : page(liked(request.requireUser(), request.intParam("type", 0), 0), request.intParam("page", 1))) {
                list.add(map("user_id", String.valueOf(user.uid), "username", user.username, "avatar", user.avatar));
            }
            return list;
        });
        server.on("meet/footprint-list", request -> {
            Users.User viewer = request.requireUser();
            boolean mine = request.intParam("type", 0) == 0;
            List<Link> shown = new ArrayList<>();
            for (Link look : looks) {
                if ((mine ? look.from : look.to) == viewer.uid) {
                    shown.add(look);
                }
            }
            shown.sort((a, b) -> Long.compare(b.at, a.at));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Link look : page(shown, request.intParam("page", 1))) {
                Users.User other = mServer.users.byUid(mine ? look.to : look.from);
                long minutes = (System.currentTimeMillis() - look.at) / 60_000;
                list.add(map("user", map("data", person(other)), "times_desc", "浏览" + look.times + "次",
                        "last_access_desc", minutes < 1 ? "刚刚" : minutes + "分钟前"));
            }
            return list;
        });
        server.on("meet/black-list", request -> {
            Users.User viewer = request.requireUser();
            List<Users.User> blocked = new ArrayList<>();
            for (Link block : blocks) {
                if (block.from == viewer.uid) {
                    blocked.add(mServer.users.byUid(block.to));
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Users.User user : page(blocked, request.intParam("page", 1))) {
                list.add(person(user));
            }
            return map("list", list);
        });
        server.on("meet/black", request -> {
            Users.User viewer = request.requireUser();
            int uid = request.intParam("uid", 0);
            Link block = find(blocks, viewer.uid, uid);
            if (request.intParam("type", 1) == 1) {
                if (mServer.users.byUid(uid) == null || uid == viewer.uid) {
                    throw new StubServer.Refusal(1, "用户不存在");
                }
                if (block == null) {
                    blocks.add(new Link(viewer.uid, uid));
                }
            } else if (block != null) {
                blocks.remove(block);
            }
            return "";
        });
        server.on("meet/home-info", request -> {
            Users.User viewer = request.requireUser();
            Users.User user = mServer.users.byUid(request.intParam("user_id", 0));
            if (user == null) {
                throw new StubServer.Refusal(1, "用户不存在");
            }
            if (user.uid != viewer.uid) {
                look(viewer.uid, user.uid);
            }
            return homeInfo(viewer, user);
        });
        server.on("meet/like", request -> {
            Users.User viewer = request.requireUser();
            Users.User user = mServer.users.byUid(request.intParam("uid", 0));
            if (user == null || user.uid == viewer.uid) {
                throw new StubServer.Refusal(1, "用户不存在");
            }
            like(viewer.uid, user.uid);
            return homeInfo(viewer, user);
        });
        server.on("meet/popularity-list", request -> {
            Users.User viewer = request.requireUser();
            int uid = request.intParam("uid", 0) == 0 ? viewer.uid : request.intParam("uid", 0);
            long since = request.intParam("type", 0) == 0 ? System.currentTimeMillis() - 7L * 24 * 3600 * 1000 : 0;
            List<Map<String, Object>> list = ranking(uid, since);
            Map<String, Object> mine = map("rank", "0", "user_id", String.valueOf(viewer.uid), "username", viewer.username,
                    "avatar", viewer.avatar, "score", 0);
            for (Map<String, Object> row : list) {
                mine = row.get("user_id").equals(String.valueOf(viewer.uid)) ? row : mine;
            }
            return map("list", list, "user_send", mine);
        });
        server.on("rank/list", request -> {
            request.requireUser();
            return map("list", page(ranking(request.intParam("target_id", 0), 0), request.intParam("page", 1)));
        });
        server.on("meet/vip-cards", request -> {
            Users.User viewer = request.requireUser();
            return map("validity", viewer.isVip == 1 ? "会员有效" : "未开通会员", "privileges", privileges,
                    "cards", cards);
        });
        server.on("meet/vip-buy", request -> {
            Users.User viewer = request.requireUser();
            int id = request.intParam("card_id", 0);
            if (cards.stream().noneMatch(card -> card.get("id").equals(id))) {
                throw new StubServer.Refusal(1, "没有这张卡");
            }
            Map<String, Object> order = map("order_id", orders.size() + 1, "uid", viewer.uid, "card_id", id, "is_pay", 0);
            orders.add(order);
            return order;
        });
        server.on("meet/delete-record", request -> {
            Link like = find(likes, request.requireUser().uid, request.intParam("id", 0));
            if (like == null) {
                throw new StubServer.Refusal(1, "记录不存在");
            }
            likes.remove(like);
            return "";
        });
    }

    /**
     * The people of a like list: type 0 who like the viewer, 1 whom the viewer likes, 2 both, 3 who like the viewer
     * unanswered; newest like first, or oldest first for filter type 2.
     */
    private List<Users.User> liked(Users.User viewer, int type, int filterType) {
        List<Link> shown = new ArrayList<>();
        for (Link like : likes) {
            boolean mine = like.from == viewer.uid;
            boolean mutual = find(likes, like.to, like.from) != null;
            if ((type == 1 && mine) || (type == 2 && mine && mutual) || (type == 0 && like.to == viewer.uid)
                    || (type == 3 && like.to == viewer.uid && !mutual)) {
                shown.add(like);
            }
        }
        shown.sort((a, b) -> filterType == 2 ? Long.compare(a.at, b.at) : Long.compare(b.at, a.at));
        List<Users.User> people = new ArrayList<>();
        for (Link like : shown) {
            people.add(mServer.users.byUid(like.from == viewer.uid ? like.to : like.from));
        }
        return people;
    }

    /** A person's dating page as the viewer sees it: base information from the profile, like, mutual like, block. */
    private Map<String, Object> homeInfo(Users.User viewer, Users.User user) {
        MeetProfileArea profiles = mServer.area(MeetProfileArea.class);
        MeetProfileArea.Profile profile = profiles.read(user.uid);
        List<Map<String, Object>> baseInfo = new ArrayList<>();
        for (String field : new ArrayList<>(profiles.options.keySet())) {
            String text = field.startsWith("want_") ? "" : choice(profile, field);
            if (!text.isEmpty()) {
                baseInfo.add(map("text", text));
            }
        }
        if (profile.values.get("height") != null) {
            baseInfo.add(map("text", profile.values.get("height") + "cm"));
        }
        boolean liked = find(likes, viewer.uid, user.uid) != null;
        return map("user", person(user), "base_info", baseInfo, "is_like", liked ? 1 : 0,
                "is_pair", liked && find(likes, user.uid, viewer.uid) != null ? 1 : 0,
                "is_black", find(blocks, viewer.uid, user.uid) != null ? 1 : 0);
    }

    /** Who gave the user gifts since the time (ms), most gold first: rank, who, and the gold given. */
    private List<Map<String, Object>> ranking(int uid, long since) {
        Map<Integer, Integer> scores = new LinkedHashMap<>();
        GiftArea gifts = mServer.area(GiftArea.class);
        synchronized (gifts.given) {
            for (Map<String, Object> gift : gifts.given) {
                if ((Integer) gift.get("to") == uid && (Long) gift.get("at") >= since) {
                    scores.merge((Integer) gift.get("from"), (Integer) gift.get("gold"), Integer::sum);
                }
            }
        }
        List<Integer> senders = new ArrayList<>(scores.keySet());
        senders.sort((a, b) -> scores.get(b) - scores.get(a));
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < senders.size(); i++) {
            Users.User sender = mServer.users.byUid(senders.get(i));
            list.add(map("rank", String.valueOf(i + 1), "user_id", String.valueOf(sender.uid), "username", sender.username,
                    "avatar", sender.avatar, "score", scores.get(sender.uid)));
        }
        return list;
    }

    /** Whether the user's profile has each filter's value (choice fields by option value, habitation by text). */
    private boolean matches(int uid, StubRequest request) {
        MeetProfileArea.Profile profile = mServer.area(MeetProfileArea.class).read(uid);
        for (String[] filter : FILTERS) {
            String wanted = request.param(filter[0]);
            if (wanted != null && !wanted.equals(String.valueOf(profile.values.getOrDefault(filter[0], 0)))) {
                return false;
            }
        }
        String habitation = request.param("habitation");
        return habitation == null || String.valueOf(profile.values.getOrDefault("habitation", "")).contains(habitation);
    }

    List<Users.User> users() {
        List<Users.User> all = new ArrayList<>();
        for (int uid = 1; mServer.users.byUid(uid) != null; uid++) {
            all.add(mServer.users.byUid(uid));
        }
        return all;
    }

    /** A user as the dating pages read one person (DatingHomeHeaderEntity). */
    Map<String, Object> person(Users.User user) {
        MeetProfileArea.Profile profile = mServer.area(MeetProfileArea.class).read(user.uid);
        Object height = profile.values.get("height");
        Object birthday = profile.values.get("birthday");
        // Online: signed in; no sign-in time is kept, so no last login is told.
        return map("user_id", String.valueOf(user.uid), "username", user.username, "avatar", user.avatar,
                "age", birthday == null ? "" : MeetProfileArea.age((Integer) birthday) + "岁", "height", height == null ? "" : height + "cm",
                "job", choice(profile, "job"), "education", choice(profile, "education"), "gender", profile.values.getOrDefault("gender", 0),
                "is_vip", user.isVip, "is_online", mServer.users.signedIn(user) ? 1 : 0, "hot_tag", 0, "last_login", "");
    }

    private String choice(MeetProfileArea.Profile profile, String field) {
        return mServer.area(MeetProfileArea.class).choice(profile, field);
    }

    static <T> List<T> page(List<T> all, int page) {
        int from = Math.min(all.size(), Math.max(0, (page - 1) * PAGE));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE)));
    }

    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
