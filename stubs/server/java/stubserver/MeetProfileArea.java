// Stand-in backend: each user's dating profile (field values, album, nickname), its edit and save, photo and avatar
// uploads, and share counts, held in memory.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class MeetProfileArea implements StubServer.Area {
    /** The site's choice fields and their options, in order; a stored value is the option's 1-based position. Empty until
     *  the site (a test) sets them. */
    public final Map<String, String[]> options = java.util.Collections.synchronizedMap(new LinkedHashMap<>());

    /** A user's profile: the field values as the app saves them (choices by value, birthday in seconds), plus album and tags. */
    public static final class Profile {
        public final Map<String, Object> values = new ConcurrentHashMap<>();
        public final List<Map<String, Object>> photos = new ArrayList<>();
        public final List<String> tags = new ArrayList<>();
    }

    public final Map<Integer, Profile> profiles = new ConcurrentHashMap<>();
    /** Shares counted by share type. */
    public final Map<Integer, Integer> shares = new ConcurrentHashMap<>();
    /** Whether the site runs the separate dating app (own nickname and avatar). */
    public volatile int openMeetApp;
    /** 1: only members may see the hidden parts of others' profiles. */
    public volatile int adminNeedVip;
    /** What the app offers to share after a profile is saved (the site's text; empty: none). */
    public volatile String shareText = "";
    private final AtomicInteger mNextId = new AtomicInteger(1);
    private StubServer mServer;

    public Profile profile(int uid) {
        return profiles.computeIfAbsent(uid, k -> new Profile());
    }

    /** The user's profile to read (an empty one, not stored, when the user has none). */
    Profile read(int uid) {
        return profiles.getOrDefault(uid, new Profile());
    }

    /** The text of the option stored for a choice field ("" for none). */
    String choice(Profile profile, String field) {
        int value = (Integer) profile.values.getOrDefault(field, 0);
        String[] names = options.getOrDefault(field, new String[0]);
        return value > 0 && value <= names.length ? names[value - 1] : "";
    }

    /** Adds an uploaded photo to the user's album and returns it as the app reads it. */
    public Map<String, Object> addPhoto(int uid, String key) {
        Map<String, Object> photo = photo(key);
        photo.put("id", mNextId.getAndIncrement());
        photo.put("status", 1);
        profile(uid).photos.add(photo);
        return photo;
    }

    private Map<String, Object> photo(String key) {
        Map<String, Object> photo = new LinkedHashMap<>();
        photo.put("key", key);
        photo.put("url", mServer.url() + key);
        photo.put("big_url", mServer.url() + key);
        photo.put("width", 0);
        photo.put("height", 0);
        return photo;
    }

    @Override
    public void register(StubServer server) {
        mServer = server;
        server.on("meet/edit-info", request -> {
            // Only the signed-in user's own profile is edited here.
            int uid = request.requireUser().uid;
            if (request.intParam("uid", uid) != uid) {
                throw new StubServer.Refusal(1, "无权编辑他人资料");
            }
            Map<String, Object> data = editInfo(read(uid));
            data.put("is_meet_vip", request.user().isVip);
            return data;
        });
        server.on("meet/user-data", request -> {
            Users.User viewer = request.user();
            int uid = request.intParam("uid", 0);
            Profile profile = profiles.get(uid);
            Set<Integer> none = Set.of();
            Map<Integer, Set<Integer>> follows = server.area(PostArea.class).follows;
            boolean mutual = viewer != null && follows.getOrDefault(viewer.uid, none).contains(uid)
                    && follows.getOrDefault(uid, none).contains(viewer.uid);
            Profile mine = viewer == null ? null : profiles.get(viewer.uid);
            // The details go to the owner; to others as the profile's privacy allows (0 all, 1 friends, 2 nobody), or,
            // where the site shows profiles to members only, to a VIP viewer who joined; the rest see none of them.
            Object privacy = profile == null ? 0 : profile.values.getOrDefault("privacy_status", 0);
            boolean own = viewer != null && viewer.uid == uid;
            boolean allowed = own || profile != null && viewer != null && mine != null && (adminNeedVip == 1 ? viewer.isVip == 1
                    : Integer.valueOf(0).equals(privacy) || Integer.valueOf(1).equals(privacy) && mutual);
            Map<String, Object> data = editInfo(allowed ? profile : new Profile());
            data.put("is_meet_vip", viewer == null ? 0 : viewer.isVip);
            // Joined: has a dating profile; what the others see follows its privacy setting (0 all, 1 friends, 2 nobody).
            data.put("join_status", profile == null ? 0 : 1);
            data.put("join_status_me", mine == null ? 0 : 1);
            data.put("is_friend", mutual ? 1 : 0);
            data.put("privacy_status", privacy);
            data.put("review_status_me", mine == null ? -1 : mine.values.getOrDefault("review_status", 1));
            data.put("admin_need_vip", adminNeedVip);
            // How many photos there are, for the masked tiles of a members-only site; otherwise only with the details.
            data.put("photos_num", profile != null && (allowed || adminNeedVip == 1) ? profile.photos.size() : 0);
            Object birthday = allowed ? profile.values.get("birthday") : null;
            Map<String, Object> list = (Map<String, Object>) data.get("list");
            list.put("age", birthday == null ? "0岁" : age((Integer) birthday) + "岁");
            list.put("constellation", birthday == null ? "" : constellation((Integer) birthday));
            return data;
        });
        server.on("meet/save-edit-info", request -> {
            Profile profile = profile(request.requireUser().uid);
            for (String field : new String[]{"gender", "height", "weight", "education", "job", "income", "house", "car",
                    "marital_status", "want_gender", "want_age", "want_height", "want_income", "birthday"}) {
                profile.values.put(field, (int) Double.parseDouble(request.param(field)));
            }
            if (request.param("privacy_status") != null) {
                profile.values.put("privacy_status", request.intParam("privacy_status", 0));
            }
            String declaration = request.param("declaration");
            if (declaration != null && !declaration.equals(profile.values.getOrDefault("declaration", ""))) {
                // A changed declaration waits for review (0), which this stand-in never gives.
                profile.values.put("declaration_status", 0);
            }
            if (request.param("audio") != null) {
                // A new voice introduction waits for review (status 0).
                JSONObject audio = JSON.parseObject(request.param("audio"));
                profile.values.put("audio", audio.getIntValue("is_delete") == 1 ? new JSONObject().fluentPut("url", "").fluentPut("status", 1)
                        : audio.fluentPut("status", 0));
            }
            for (String field : new String[]{"habitation", "declaration", "remark", "meet_avatar"}) {
                String value = request.param(field);
                if (value != null) {
                    profile.values.put(field, value);
                }
            }
            synchronized (profile.photos) {
                List<Map<String, Object>> saved = new ArrayList<>();
                for (Object item : JSON.parseArray(String.valueOf(request.param("photos")))) {
                    JSONObject sent = (JSONObject) item;
                    Map<String, Object> photo = find(profile.photos, sent.getIntValue("id"));
                    if (photo == null) {
                        photo = photo(sent.getString("key"));
                        photo.put("id", mNextId.getAndIncrement());
                        photo.put("status", 0);
                    }
                    saved.add(photo);
                }
                profile.photos.clear();
                profile.photos.addAll(saved);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("all_photos", profile.photos);
            data.put("share_txt", shareText);
            return data;
        });
        server.on("meet/upload-photo", request -> {
            request.requireUser();
            return photo("meet/" + mNextId.getAndIncrement() + "/" + request.param("name"));
        });
        server.on("user/upload-avatar", request -> {
            Users.User user = request.requireUser();
            user.avatar = server.url() + "avatar/" + user.uid + "/" + request.param("name");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("avatar", user.avatar);
            data.put("is_avatar_verify", 0);
            return data;
        });
        server.on("site/share-sum", request -> shares.merge(request.intParam("type", 0), 1, Integer::sum));
    }

    private static LocalDate date(int seconds) {
        return Instant.ofEpochSecond(seconds).atZone(ZoneId.of("Asia/Shanghai")).toLocalDate();
    }

    static int age(int birthday) {
        return Period.between(date(birthday), LocalDate.now(ZoneId.of("Asia/Shanghai"))).getYears();
    }

    /** The sign of the zodiac the birthday falls in: each starts on the day given for its month. */
    private static String constellation(int birthday) {
        LocalDate day = date(birthday);
        int[] starts = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
        String[] signs = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
        int month = day.getMonthValue();
        return signs[day.getDayOfMonth() < starts[month - 1] ? month - 1 : month];
    }

    private static Map<String, Object> find(List<Map<String, Object>> photos, int id) {
        for (Map<String, Object> photo : photos) {
            if (Integer.valueOf(id).equals(photo.get("id"))) {
                return photo;
            }
        }
        return null;
    }

    /** The profile as the edit screen reads it: each field's shown text, the options, album, voice and tags. */
    private Map<String, Object> editInfo(Profile profile) {
        Map<String, Object> list = new LinkedHashMap<>();
        Map<String, Object> visible = new LinkedHashMap<>();
        List<Map<String, Object>> options = new ArrayList<>();
        int filled = 0;
        List<Map.Entry<String, String[]>> fields;
        synchronized (this.options) {
            fields = new ArrayList<>(this.options.entrySet());
        }
        for (Map.Entry<String, String[]> field : fields) {
            JSONArray choices = new JSONArray();
            for (int i = 0; i < field.getValue().length; i++) {
                choices.add(new JSONObject().fluentPut("name", field.getValue()[i]).fluentPut("val", String.valueOf(i + 1)));
            }
            options.add(new JSONObject().fluentPut("name", field.getKey()).fluentPut("options", choices));
            int value = (Integer) profile.values.getOrDefault(field.getKey(), 0);
            list.put(field.getKey(), choice(profile, field.getKey()));
            visible.put(field.getKey(), 1);
            filled += value > 0 ? 1 : 0;
        }
        Object height = profile.values.get("height");
        Object weight = profile.values.get("weight");
        Object birthday = profile.values.get("birthday");
        list.put("height", height == null ? "" : height + "CM");
        list.put("weight", weight == null ? "" : weight + "KG");
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        list.put("birthday", birthday == null ? "" : format.format(new Date((Integer) birthday * 1000L)));
        list.put("habitation", profile.values.getOrDefault("habitation", ""));
        list.put("remark", profile.values.getOrDefault("remark", ""));
        visible.put("constellation", 1);
        visible.put("weight", 1);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("open_meet_app", openMeetApp);
        data.put("privacy_status", profile.values.getOrDefault("privacy_status", 0));
        data.put("nickname", profile.values.getOrDefault("nickname", ""));
        data.put("meet_avatar", profile.values.getOrDefault("meet_avatar", ""));
        data.put("sync_avatar", 0);
        data.put("declaration", profile.values.getOrDefault("declaration", ""));
        data.put("declaration_status", profile.values.getOrDefault("declaration_status", 1));
        data.put("profile_percent", new JSONObject().fluentPut("percent_int", fields.isEmpty() ? 0 : filled * 100 / fields.size()));
        data.put("list_visible", visible);
        data.put("list", list);
        data.put("list_options", options);
        data.put("photos", profile.photos);
        data.put("audio", profile.values.getOrDefault("audio", new JSONObject().fluentPut("url", "").fluentPut("status", 1)));
        List<Map<String, Object>> tags = new ArrayList<>();
        for (String tag : profile.tags) {
            tags.add(new JSONObject().fluentPut("name", tag));
        }
        data.put("tags", tags);
        return data;
    }
}
