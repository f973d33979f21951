// Stand-in backend: each user's collect folders, held in memory, and the posts the user collected (PostArea's collects).
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CollectArea implements StubServer.Area {
    /** Each user's folders, in the shape of CollectFolderEntity (id, name, total, isDefault). */
    public final Map<Integer, List<Map<String, Object>>> folders = new ConcurrentHashMap<>();
    private int lastId;

    @Override
    public void register(StubServer server) {
        server.on("collect/folders", request -> folders.getOrDefault(request.requireUser().uid, List.of()));
        server.on("collect/add-folder", request -> {
            int uid = request.requireUser().uid;
            String name = request.param("name");
            if (name == null || name.trim().isEmpty()) {
                throw new StubServer.Refusal(1, "请输入收藏夹名称");
            }
            List<Map<String, Object>> mine = folders.computeIfAbsent(uid, k -> new CopyOnWriteArrayList<>());
            for (Map<String, Object> folder : mine) {
                if (name.trim().equals(folder.get("name"))) {
                    throw new StubServer.Refusal(1, "收藏夹已存在");
                }
            }
            Map<String, Object> folder = new LinkedHashMap<>();
            synchronized (this) {
                folder.put("id", ++lastId);
            }
            folder.put("name", name.trim());
            folder.put("total", 0);
            folder.put("isDefault", 0);
            mine.add(folder);
            return folder;
        });
        server.on("collect/delete-folder", request -> {
            int id = request.intParam("id", 0);
            List<Map<String, Object>> mine = folders.getOrDefault(request.requireUser().uid, List.of());
            if (!mine.removeIf(folder -> (int) folder.get("id") == id && (int) folder.get("isDefault") == 0)) {
                throw new StubServer.Refusal(1, "收藏夹不存在");
            }
            return "";
        });
        server.on("collect/list", request -> {
            int uid = request.requireUser().uid;
            List<Map<String, Object>> list = new ArrayList<>();
            server.area(PostArea.class).posts.forEach((tid, post) -> {
                if (post.collectors.contains(uid)) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("tid", tid);
                    item.put("title", post.title);
                    list.add(0, item);
                }
            });
            return list;
        });
    }
}
