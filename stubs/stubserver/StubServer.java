package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's server, which can't be had: a small working replacement on the JDK's HTTP
 * server, holding everything in memory. The app posts forms to /api/&lt;path&gt; and reads flat JSON:
 * statusCode 10000 with showMessage on success, 10105 for an unknown token, other codes with a
 * message for refused input. Every answer is computed from what the store holds and the request.
 * <p>
 * Start: {@code mvn -q compile exec:java -Dexec.mainClass=stubserver.StubServer [-Dexec.args=PORT]}
 * (port 8090 by default, the app's default setting).
 */
public class StubServer {

    public static final int OK = 10000;
    public static final int BAD_TOKEN = 10105;
    public static final int REFUSED = 20000;

    /** One API path: it reads the request and answers a reply. */
    public interface Api {
        Map<String, Object> answer(Request request);
    }

    private final HttpServer http;
    private final Store store = new Store();
    private final Map<String, Api> apis = new HashMap<>();
    private static final Gson GSON = new Gson();

    public StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/api/", new com.sun.net.httpserver.HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serveApi(exchange);
            }
        });
        http.createContext("/", new com.sun.net.httpserver.HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                if (path.startsWith("/invite/")) {
                    Invite.serve(StubServer.this, exchange, path.substring("/invite/".length()));
                } else {
                    ObjectStore.serve(store, exchange);
                }
            }
        });
        Seed.load(store);
        AccountApis.register(this);
        SettingApis.register(this);
        HomeApis.register(this);
        GuideApis.register(this);
        ProfileApis.register(this);
        OrderApis.register(this);
        RequireApis.register(this);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        StubServer server = new StubServer(port);
        server.start();
        System.out.println("stub server on " + server.url());
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    void api(String path, Api api) {
        apis.put(path, api);
    }

    private void serveApi(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api".length());
        Api api = apis.get(path);
        if (api == null) {
            send(exchange, 404, "text/plain", ("no path " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        Map<String, Object> reply;
        synchronized (store) {
            reply = api.answer(new Request(store, params));
        }
        send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A reply with statusCode 10000. */
    public static Map<String, Object> ok(String message) {
        return reply(OK, message);
    }

    public static Map<String, Object> reply(int code, String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("statusCode", code);
        reply.put("showMessage", message);
        return reply;
    }

    /**
     * One request: its form fields and the store.
     */
    public static class Request {
        public final Store store;
        private final Map<String, String> params;

        Request(Store store, Map<String, String> params) {
            this.store = store;
            this.params = params;
        }

        /** The field, or "" when it was not sent. */
        public String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value.trim();
        }

        public int getInt(String name, int absent) {
            try {
                return Integer.parseInt(get(name));
            } catch (NumberFormatException e) {
                return absent;
            }
        }

        /** The user of the "token" field, or null. */
        public Store.User user() {
            return store.userByToken(get("token"));
        }
    }
}
