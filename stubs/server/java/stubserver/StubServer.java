// Stand-in for the app's backend: an in-process HTTP server (JDK httpserver) on a loopback port that answers the
// endpoints the app's Retrofit interfaces call, as {"ret","text","data"}, from state kept in memory.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class StubServer {

    /** One area of the backend: registers its endpoints with {@link #on}. Every area is listed in {@link #areas()}. */
    public interface Area {
        void register(StubServer server);
    }

    /** Answers one request with the data of a ret-0 answer, or throws {@link Refusal}. */
    public interface Endpoint {
        Object answer(StubRequest request) throws Refusal;
    }

    /** A non-zero ret with the text the app shows. */
    public static final class Refusal extends Exception {
        public final int ret;
        /** What the refusal answers with besides its text (null: nothing). */
        public final Object data;

        public Refusal(int ret, String text) {
            this(ret, text, null);
        }

        public Refusal(int ret, String text, Object data) {
            super(text);
            this.ret = ret;
            this.data = data;
        }
    }

    /** Every area of the backend. */
    private static List<Area> areas() {
        List<Area> areas = new ArrayList<>();
        areas.add(new AccountArea());
        areas.add(new SettingsArea());
        areas.add(new LogArea());
        areas.add(new StartArea());
        areas.add(new CircleArea());
        areas.add(new RouteArea());
        areas.add(new ForumArea());
        areas.add(new ToolArea());
        areas.add(new PayVideoArea());
        areas.add(new RedPacketArea());
        areas.add(new LoginArea());
        areas.add(new RegisterArea());
        areas.add(new MiscArea());
        areas.add(new MeetProfileArea());
        areas.add(new DatingArea());
        areas.add(new PostArea());
        areas.add(new PostReplyArea());
        areas.add(new GiftArea());
        areas.add(new ForumThreadArea());
        areas.add(new ForumPublishArea());
        areas.add(new SmallVideoArea());
        areas.add(new PersonArea());
        areas.add(new CouponArea());
        areas.add(new CollectArea());
        areas.add(new ContactsArea());
        areas.add(new MyForumArea());
        areas.add(new LiveArea());
        areas.add(new PaiArea());
        areas.add(new MediaArea());
        areas.add(new ChannelArea());
        areas.add(new WeatherArea());
        areas.add(new TribeArea());
        return areas;
    }

    public final Users users = new Users();
    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    private final List<Area> areas = areas();
    private final HttpServer http;

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        for (Area area : areas) {
            area.register(this);
        }
    }

    /** Starts a server on a free loopback port. */
    public static StubServer start() throws IOException {
        StubServer server = new StubServer();
        server.http.start();
        return server;
    }

    /** The running instance of an area, to read or change its state. */
    public <A extends Area> A area(Class<A> type) {
        for (Area area : areas) {
            if (type.isInstance(area)) {
                return type.cast(area);
            }
        }
        throw new IllegalArgumentException("no area " + type);
    }

    /** The address and port the server is bound to ("address:port"). */
    public String hostPort() {
        InetSocketAddress address = http.getAddress();
        return address.getAddress().getHostAddress() + ":" + address.getPort();
    }

    public String url() {
        return "http://" + hostPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers the answer of a path (without leading slash), e.g. "user/login". */
    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** A file's bytes as they are (an endpoint that answers a byte[]). */
    private static void sendRaw(HttpExchange exchange, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Endpoint endpoint = endpoints.get(path);
        int status = 200;
        Map<String, Object> body = new LinkedHashMap<>();
        if (endpoint == null) {
            status = 404;
            body.put("ret", 404);
            body.put("text", "no such endpoint: " + path);
        } else {
            try {
                Object data = endpoint.answer(new StubRequest(exchange, this));
                if (data instanceof byte[]) {
                    sendRaw(exchange, (byte[]) data);
                    return;
                }
                body.put("ret", 0);
                body.put("text", "");
                body.put("data", data);
            } catch (Refusal refusal) {
                body.put("ret", refusal.ret);
                body.put("text", refusal.getMessage());
                if (refusal.data != null) {
                    body.put("data", refusal.data);
                }
            } catch (RuntimeException e) {
                status = 500;
                body.put("ret", 500);
                body.put("text", String.valueOf(e));
            }
        }
        byte[] bytes = JSON.toJSONString(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
