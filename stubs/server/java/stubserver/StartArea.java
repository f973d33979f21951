// Stand-in backend: the app configuration the launcher fetches (the home tabs, one module each).
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StartArea implements StubServer.Area {
    /** The configured home modules in tab order; tests and the start command may change them. */
    public final List<Map<String, Object>> modules = new ArrayList<>();

    public StartArea() {
        addModule("首页", "dynamic");
        addModule("社区", "all_forum");
        addModule("发布", "publish");
        addModule("消息", "message");
        addModule("我的", "my");
    }

    public Map<String, Object> addModule(String tabName, String type) {
        Map<String, Object> module = new LinkedHashMap<>();
        module.put("tab_name", tabName);
        module.put("type", type);
        modules.add(module);
        return module;
    }

    @Override
    public void register(StubServer server) {
        server.on("site/config", request -> {
            Map<String, Object> layout = new LinkedHashMap<>();
            layout.put("modules", new ArrayList<>(modules));
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("layout_setting", layout);
            return config;
        });
    }
}
