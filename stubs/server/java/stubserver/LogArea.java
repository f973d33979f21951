// Stand-in backend: takes the logs the app uploads; nothing reads them back.
package stubserver;

public final class LogArea implements StubServer.Area {
    @Override
    public void register(StubServer server) {
        server.on("log/upload", request -> "");
    }
}
