// Stand-in backend: a user's contacts (the users they follow, as PostArea keeps the follows), grouped by first letter,
// under the site's service contacts.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ContactsArea implements StubServer.Area {
    /** The site's service contacts listed above the others (FixedEntity: serviceId, target_type, target_val, avatar,
     *  nickname, avatar_id); none until the site (a test) adds them. */
    public final List<Map<String, Object>> fixed = new CopyOnWriteArrayList<>();

    @Override
    public void register(StubServer server) {
        server.on("user/contacts", request -> {
            Users.User user = request.requireUser();
            Map<String, List<Map<String, Object>>> groups = new TreeMap<>();
            for (int uid : server.area(PostArea.class).follows.getOrDefault(user.uid, Set.of())) {
                Users.User contact = server.users.byUid(uid);
                if (contact != null) {
                    String letter = contact.username.substring(0, 1).toUpperCase();
                    groups.computeIfAbsent(letter, k -> new ArrayList<>())
                            .add(Map.of("uid", contact.uid, "nickname", contact.username, "avatar", contact.avatar));
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            groups.forEach((letter, contacts) -> list.add(Map.of("letter", letter, "list", contacts)));
            return Map.of("fixed", new ArrayList<>(fixed), "list", list);
        });
    }
}
