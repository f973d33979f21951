// Stand-in backend: the accounts and sign-in sessions the stub server keeps in memory.
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class Users {

    public static final class User {
        public final int uid;
        public final String username;
        public volatile String password;
        public volatile String phone = "";
        public volatile String avatar = "";
        /** The wallet's pay password ("" until set). */
        public volatile String payPassword = "";
        public final String imPassword = UUID.randomUUID().toString();
        /** When the user asked for the account to be deleted (ms), 0 if never. */
        public volatile long deletionRequestedAt;
        /** 1 for a VIP member; 1 when real-name verification passed. */
        public volatile int isVip, faceAuth;
        /** The party branch (tribe) the user belongs to; 0: none. */
        public volatile int tribeId;

        User(int uid, String username, String password) {
            this.uid = uid;
            this.username = username;
            this.password = password;
        }

        /** The user as the app's UserDataEntity reads it, with a session token. */
        public Map<String, Object> toData(String token) {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("user_id", uid);
            data.put("username", username);
            data.put("avatar", avatar);
            data.put("phone", phone);
            data.put("token", token);
            data.put("im_password", imPassword);
            data.put("im_token", token);
            data.put("is_vip", isVip);
            data.put("face_auth", faceAuth);
            data.put("is_branch_member", tribeId > 0 ? 1 : 0);
            return data;
        }
    }

    private final Map<Integer, User> byUid = new ConcurrentHashMap<>();
    private final Map<String, User> byName = new ConcurrentHashMap<>();
    private final Map<String, User> sessions = new ConcurrentHashMap<>();

    public synchronized User add(String username, String password) {
        if (byName.containsKey(username)) {
            throw new IllegalArgumentException("username taken: " + username);
        }
        User user = new User(byUid.size() + 1, username, password);
        byUid.put(user.uid, user);
        byName.put(username, user);
        return user;
    }

    public User byUid(int uid) {
        return byUid.get(uid);
    }

    public User byName(String username) {
        return username == null ? null : byName.get(username);
    }

    /** The user with this phone; a dialing prefix before a space ("+86 138...") is not compared. */
    public User byPhone(String phone) {
        String number = phone.substring(phone.lastIndexOf(' ') + 1);
        for (User user : byUid.values()) {
            if (user.phone.substring(user.phone.lastIndexOf(' ') + 1).equals(number)) {
                return user;
            }
        }
        return null;
    }

    /** Opens a session for the user and returns its token. */
    public String openSession(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user);
        return token;
    }

    /** Whether the user has a session open. */
    public boolean signedIn(User user) {
        return sessions.containsValue(user);
    }

    public User bySession(String token) {
        return token == null ? null : sessions.get(token);
    }
}
