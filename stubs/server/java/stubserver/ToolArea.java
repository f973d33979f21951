// Stand-in backend: the self-declaration marks a poster may attach, held in memory (tests and the start command may change them).
package stubserver;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ToolArea implements StubServer.Area {
    /** Each mark as {mark_id, mark, is_required}. */
    public final List<Map<String, Object>> declarationMarks = new CopyOnWriteArrayList<>();
    public volatile int mustSelectMark;

    @Override
    public void register(StubServer server) {
        server.on("tool/ai-declaration-list", request -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", declarationMarks);
            data.put("must_select_mark", mustSelectMark);
            return data;
        });
    }
}
