// Stand-in backend: one request to the stub server, with its query, form/JSON body and signed-in user.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class StubRequest {
    private final Map<String, String> params = new HashMap<>();
    private final String token;
    private final StubServer server;

    StubRequest(HttpExchange exchange, StubServer server) throws IOException {
        this.server = server;
        parseForm(exchange.getRequestURI().getRawQuery());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("json") && !body.isEmpty()) {
            for (Map.Entry<String, Object> e : JSON.parseObject(body).entrySet()) {
                params.put(e.getKey(), e.getValue() instanceof JSONObject ? JSON.toJSONString(e.getValue()) : String.valueOf(e.getValue()));
            }
        } else {
            parseForm(body);
        }
        String auth = exchange.getRequestHeaders().getFirst("authorization");
        token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
    }

    private void parseForm(String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** A query, form or JSON parameter, or null. */
    public String param(String name) {
        return params.get(name);
    }

    public int intParam(String name, int fallback) {
        String value = params.get(name);
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The user whose session token came with the request, or null. */
    public Users.User user() {
        return server.users.bySession(token);
    }

    /** The signed-in user, or a refusal with ret 401 (login expired). */
    public Users.User requireUser() throws StubServer.Refusal {
        Users.User user = user();
        if (user == null) {
            throw new StubServer.Refusal(401, "请先登录");
        }
        return user;
    }
}
