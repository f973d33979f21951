// Stand-in backend: the site's base settings, a map the server holds (tests and the start command may change it).
package stubserver;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SettingsArea implements StubServer.Area {
    public final Map<String, Object> baseSetting = new ConcurrentHashMap<>();

    @Override
    public void register(StubServer server) {
        server.on("site/base-setting", request -> baseSetting);
    }
}
