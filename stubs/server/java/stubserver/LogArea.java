// Stand-in backend: keeps the logs the app uploads (each upload's content), in order.
package stubserver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LogArea implements StubServer.Area {
    public final List<String> uploads = new CopyOnWriteArrayList<>();

    @Override
    public void register(StubServer server) {
        server.on("log/upload", request -> {
            uploads.add(String.valueOf(request.param("content")));
            return "";
        });
    }
}
