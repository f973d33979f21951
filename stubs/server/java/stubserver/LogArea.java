// Stand-in backend: the logs the app uploads, kept in order.
package stubserver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LogArea implements StubServer.Area {
    public final List<String> logs = new CopyOnWriteArrayList<>();

    @Override
    public void register(StubServer server) {
        server.on("log/upload", request -> {
            logs.add(request.param("content"));
            return "";
        });
    }
}
