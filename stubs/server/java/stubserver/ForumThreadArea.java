// Stand-in backend: the threads of forum plates, listed per plate tab, thread type and sort order (those awaiting payment left out), held in memory.
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ForumThreadArea implements StubServer.Area {
    /** Threads per page of a list. */
    public static final int PAGE_SIZE = 20;

    /** One thread: its plate (fid), the tabs that list it and its type (0 none); its replies are those of its post in PostArea. */
    public static final class Thread {
        public final int tid;
        public final String fid;
        public final String subject;
        public final String author;
        public final Set<Integer> tabs;
        public final int typeId;
        /** The text it was published with (its first item's plain text). */
        public volatile String text = "";
        /** When it was published (seconds). */
        public volatile long created = System.currentTimeMillis() / 1000;

        public Thread(int tid, String fid, String subject, String author, Set<Integer> tabs, int typeId) {
            this.tid = tid;
            this.fid = fid;
            this.subject = subject;
            this.author = author;
            this.tabs = tabs;
            this.typeId = typeId;
        }
    }

    public final List<Thread> threads = new CopyOnWriteArrayList<>();

    @Override
    public void register(StubServer server) {
        ForumPublishArea publish = server.area(ForumPublishArea.class);
        server.on("forum/plate-threads", request -> {
            String fid = request.param("fid");
            int tab = request.intParam("tab_id", 0);
            int type = request.intParam("typeid", 0);
            int page = Math.max(1, request.intParam("page", 1));
            List<Thread> listed = new ArrayList<>();
            for (Thread thread : threads) {
                if (thread.fid.equals(fid) && thread.tabs.contains(tab) && (type == 0 || thread.typeId == type) && !publish.unpaid(thread.tid)) {
                    listed.add(thread);
                }
            }
            // Sort order 1 lists the most replied threads first; others the newest (highest tid) first.
            Map<Integer, PostArea.Post> posts = server.area(PostArea.class).posts;
            listed.sort(request.intParam("sortid", 0) == 1
                    ? Comparator.comparingInt((Thread t) -> posts.containsKey(t.tid) ? -posts.get(t.tid).replies : 0)
                    : Comparator.comparingInt((Thread t) -> -t.tid));
            List<Map<String, Object>> data = new ArrayList<>();
            for (Thread thread : listed.subList(Math.min(listed.size(), (page - 1) * PAGE_SIZE), Math.min(listed.size(), page * PAGE_SIZE))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("tid", thread.tid);
                item.put("subject", thread.subject);
                item.put("author", thread.author);
                data.add(item);
            }
            return data;
        });
        // The home hot list: every plate's threads, the most replied first (then the newest), PAGE_SIZE a page.
        server.on("home/hot-threads", request -> {
            int page = Math.max(1, request.intParam("page", 1));
            Map<Integer, PostArea.Post> posts = server.area(PostArea.class).posts;
            List<Thread> listed = new ArrayList<>(threads);
            listed.removeIf(t -> publish.unpaid(t.tid));
            listed.sort(Comparator.comparingInt((Thread t) -> posts.containsKey(t.tid) ? -posts.get(t.tid).replies : 0)
                    .thenComparingInt(t -> -t.tid));
            List<Map<String, Object>> data = new ArrayList<>();
            for (Thread thread : listed.subList(Math.min(listed.size(), (page - 1) * PAGE_SIZE), Math.min(listed.size(), page * PAGE_SIZE))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("tid", thread.tid);
                item.put("subject", thread.subject);
                item.put("author", thread.author);
                item.put("replies", posts.containsKey(thread.tid) ? posts.get(thread.tid).replies : 0);
                data.add(item);
            }
            return data;
        });
    }
}
