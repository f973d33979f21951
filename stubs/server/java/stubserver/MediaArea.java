// Stand-in backend: media files (videos, pictures) by name, held in memory and served as they are.
package stubserver;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MediaArea implements StubServer.Area {
    /** The files by name; put one and it is at media/file?name=... */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();

    @Override
    public void register(StubServer server) {
        server.on("media/file", request -> {
            byte[] file = files.get(String.valueOf(request.param("name")));
            if (file == null) {
                throw new StubServer.Refusal(404, "文件不存在");
            }
            return file;
        });
    }
}
