// Stand-in backend: party branches (tribes) with their tabs, each tab's modules, and the branches' parties
// (activities), held in memory; a member's branch is the one set on the user (Users.User.tribeId).
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TribeArea implements StubServer.Area {
    public static final int PAGE_SIZE = 10;

    public static final class Tribe {
        public final int id;
        public final String name;
        /** Tab id to its name, in order, and to its modules ({type, data} maps). */
        public final Map<Integer, String> tabs = new LinkedHashMap<>();
        public final Map<Integer, List<Map<String, Object>>> tabModules = new ConcurrentHashMap<>();

        Tribe(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public void addTab(int tabId, String name, Map<String, Object>... modules) {
            tabs.put(tabId, name);
            tabModules.put(tabId, new CopyOnWriteArrayList<>(List.of(modules)));
        }
    }

    /** One party: its branch, category, title and the uids who joined it. */
    public static final class Party {
        public final int id;
        public final int tribeId;
        public final String cateId;
        public final String title;
        public final List<Integer> members = new CopyOnWriteArrayList<>();

        Party(int id, int tribeId, String cateId, String title) {
            this.id = id;
            this.tribeId = tribeId;
            this.cateId = cateId;
            this.title = title;
        }
    }

    public final Map<Integer, Tribe> tribes = new ConcurrentHashMap<>();
    public final List<Party> parties = new CopyOnWriteArrayList<>();

    public Tribe addTribe(int id, String name) {
        Tribe tribe = new Tribe(id, name);
        tribes.put(id, tribe);
        return tribe;
    }

    public Party addParty(int tribeId, String cateId, String title) {
        Party party = new Party(parties.size() + 1, tribeId, cateId, title);
        parties.add(party);
        return party;
    }

    @Override
    public void register(StubServer server) {
        server.on("tribe/tabs", request -> {
            Users.User user = request.requireUser();
            Tribe tribe = tribes.get(user.tribeId);
            if (tribe == null) {
                throw new StubServer.Refusal(1, "你还不是支部成员");
            }
            List<Map<String, Object>> tabs = new ArrayList<>();
            tribe.tabs.forEach((id, name) -> {
                Map<String, Object> tab = new LinkedHashMap<>();
                tab.put("tab_id", id);
                tab.put("tab_name", name);
                tabs.add(tab);
            });
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("tribe_id", tribe.id);
            data.put("name", tribe.name);
            data.put("default_tab_id", tribe.tabs.isEmpty() ? 0 : tribe.tabs.keySet().iterator().next());
            data.put("tabs", tabs);
            return data;
        });
        server.on("tribe/tab-data", request -> {
            Tribe tribe = tribes.get(request.intParam("tribe_id", 0));
            List<Map<String, Object>> modules = tribe == null ? null : tribe.tabModules.get(request.intParam("tab_id", 0));
            if (modules == null) {
                throw new StubServer.Refusal(1, "栏目不存在");
            }
            return page(modules, request.intParam("page", 1));
        });
        // Each party is a no-picture module (type 111) whose one item is the party (its id and title).
        server.on("circle/party-list", request -> {
            String tribeId = request.param("tribe_id");
            String cateId = request.param("cate_id");
            boolean mine = "1".equals(request.param("me"));
            Users.User user = request.user();
            List<Map<String, Object>> modules = new ArrayList<>();
            for (Party party : parties) {
                if ((tribeId == null || tribeId.isEmpty() || tribeId.equals(String.valueOf(party.tribeId)))
                        && (cateId == null || cateId.isEmpty() || cateId.equals(party.cateId))
                        && (!mine || user != null && party.members.contains(user.uid))) {
                    Map<String, Object> module = ChannelArea.module(111, party.title);
                    ((List<Map<String, Object>>) ((Map<String, Object>) module.get("data")).get("items")).get(0).put("id", party.id);
                    modules.add(module);
                }
            }
            return page(modules, request.intParam("page", 1));
        });
    }

    private static Map<String, Object> page(List<Map<String, Object>> modules, int page) {
        int from = Math.min(modules.size(), (Math.max(1, page) - 1) * PAGE_SIZE);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("feed", new ArrayList<>(modules.subList(from, Math.min(modules.size(), from + PAGE_SIZE))));
        data.put("cursors", String.valueOf(Math.min(modules.size(), from + PAGE_SIZE)));
        return data;
    }
}
