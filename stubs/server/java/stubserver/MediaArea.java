// Stand-in backend: media files (videos, pictures) by name, held in memory and served as they are at media/<name>; with
// the image store's "imageInfo" query, a picture's info (its size) instead.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MediaArea implements StubServer.Area {
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private StubServer server;

    /** Stores a file; it is then at media/name. */
    public void put(String name, byte[] bytes) {
        files.put(name, bytes);
        server.on("media/" + name, request -> {
            byte[] file = files.get(name);
            if (request.param("imageInfo") != null) {
                return ("{\"size\":" + file.length + "}").getBytes(StandardCharsets.UTF_8);
            }
            return file;
        });
    }

    @Override
    public void register(StubServer server) {
        this.server = server;
    }
}
