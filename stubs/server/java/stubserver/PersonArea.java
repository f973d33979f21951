// Stand-in backend: each user's content works (articles), kept in memory and served page by page as feed modules.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PersonArea implements StubServer.Area {
    static final int PAGE_SIZE = 10;
    /** Articles in posting order, each with its author and the InfoFlowItem fields (id, title, direct). */
    public final List<Map<String, Object>> articles = new CopyOnWriteArrayList<>();

    /** Posts an article by the user and returns it. */
    public synchronized Map<String, Object> addArticle(int uid, String title) {
        Map<String, Object> article = new LinkedHashMap<>();
        article.put("id", articles.size() + 1);
        article.put("uid", uid);
        article.put("title", title);
        article.put("direct", "thread?id=" + (articles.size() + 1));
        articles.add(article);
        return article;
    }

    @Override
    public void register(StubServer server) {
        // Newest first, one text-only module (type 111) per article; page 1 starts at the top, later pages after
        // the cursor (the id of the last article sent). An empty feed ends the list.
        server.on("user/article-list", request -> {
            Users.User user = server.users.byUid(request.intParam("uid", 0));
            if (user == null) {
                throw new StubServer.Refusal(1, "用户不存在");
            }
            int cursor = request.intParam("page", 1) > 1 ? request.intParam("cursor", 0) : Integer.MAX_VALUE;
            List<Map<String, Object>> feed = new ArrayList<>();
            int last = 0;
            for (int i = articles.size() - 1; i >= 0 && feed.size() < PAGE_SIZE; i--) {
                Map<String, Object> article = articles.get(i);
                if ((int) article.get("uid") == user.uid && (int) article.get("id") < cursor) {
                    last = (int) article.get("id");
                    feed.add(Map.of("type", 111, "data", Map.of("items", List.of(article))));
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("feed", feed);
            data.put("cursor", last);
            data.put("ext", Map.of("username", user.username, "icon", user.avatar));
            return data;
        });
    }
}
