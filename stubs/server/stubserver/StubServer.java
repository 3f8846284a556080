// Stand-in for the app's server (not part of the app): a small HTTP server on 127.0.0.1 that answers
// the calls the app makes, from the data of Store (loaded from stubs/server/seed.json).
//
// The app builds its three base URLs from one setting (system property merchant.server):
//   root + "tn/"       ServerConfig.tnBaseUrl      ("check@AppVersionAction.action?type=2", ...)
//   root + "order/"    ServerConfig.tnOrderApiUrl  ("api/login/merchant", ...)
//   root + "merchant/" ServerConfig.merchantApiUrl ("api/bill/income", ...)
// and root + "files/<name>" serves stubs/server/files/<name>.
// Every answer is HTTP 200 with the envelope ApiResult reads: {"errcode":0,"errmsg":"","data":...};
// only a handler that returns a Page (a web page the app opens in a WebView) answers with that page.
//
// Use: StubServer s = StubServer.start(); System.setProperty("merchant.server", s.url()); ... s.stop();
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs an HTTP server on a free loopback port: start() loads Store and Tokens, lets each area
 * register routes through on(), then serves. Paths under files/ are read from the seed folder;
 * other requests go to the first route matching method and exact path, else to one whose {name}
 * segments fill the path parameters. The JSON body is parsed and the handler runs while holding
 * the store's lock, as reset() does, so handlers run one at a time. The result becomes the data of
 * an errcode/errmsg envelope: ApiError sets its own code, other runtime errors give SERVER_ERROR,
 * and a Page is sent as HTML.
 */
public class StubServer {

    /** The three bases of the app's URLs. */
    public static final String TN = "tn/";
    public static final String ORDER = "order/";
    public static final String MERCHANT = "merchant/";

    /** Keeps each amount's decimals as written (12.00, not 12), as the app shows money. */
    static final ObjectMapper JSON = new ObjectMapper().setNodeFactory(JsonNodeFactory.withExactBigDecimals(true));

    /** Every area's endpoints. A new area class adds its install call here. */
    private static void installAreas(StubServer s) {
        AccountApi.install(s);
        DishesApi.install(s);
        GoodsApi.install(s);
        FinanceApi.install(s);
        GrabApi.install(s);
        CommentApi.install(s);
        MemberApi.install(s);
        NoticeApi.install(s);
        HelpApi.install(s);
        OrderApi.install(s);
        ValidateApi.install(s);
        ShopOrderApi.install(s);
        FavorablePayApi.install(s);
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final String url;
    private Store store;
    private Tokens tokens;
    private final List<Route> routes = new ArrayList<>();

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }
        });
        http.setExecutor(executor);
    }

    /** Loads the seed, installs every area and starts on a free port of 127.0.0.1. */
    public static StubServer start() {
        try {
            StubServer s = new StubServer();
            s.store = Store.load(s.url);
            s.tokens = new Tokens(s.store);
            installAreas(s);
            s.http.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    s.serve(exchange);
                }
            });
            s.http.start();
            log("started at " + s.url);
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:<port>/", the value for the app's merchant.server setting. */
    public String url() {
        return url;
    }

    public Store store() {
        return store;
    }

    /** Puts the seed's data back, so that each test starts from it. */
    public void reset() {
        try {
            Store seed = Store.load(url);
            synchronized (store) {
                store.replaceWith(seed);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    Tokens tokens() {
        return tokens;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        log("stopped");
    }

    /**
     * Registers an endpoint: method "GET"/"POST"/"PUT", base TN/ORDER/MERCHANT, path under the base
     * without query ("api/login/merchant"); a segment "{name}" matches any one segment and is read
     * with Request.pathParam(name).
     */
    public void on(String method, String base, String path, Handler handler) {
        routes.add(new Route(method, base + path, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String rawPath = exchange.getRequestURI().getRawPath();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        String shown = rawPath + (rawQuery != null ? "?" + rawQuery : "");
        byte[] bytes = readAll(exchange.getRequestBody());
        try {
            String path = URLDecoder.decode(rawPath.substring(1), "UTF-8");
            if (path.startsWith("files/")) {
                serveFile(exchange, path.substring("files/".length()), shown);
                return;
            }
            ObjectNode envelope = JSON.createObjectNode();
            int errcode = 0;
            String errmsg = "";
            JsonNode data = null;
            Page page = null;
            try {
                Map<String, String> pathParams = new HashMap<>();
                Route route = route(method, path, pathParams);
                if (route == null) {
                    throw new ApiError(ApiError.NOT_FOUND, "数据不存在或已删除");
                }
                JsonNode body = null;
                if (bytes.length > 0) {
                    try {
                        body = JSON.readTree(bytes);
                    } catch (IOException e) {
                        throw new ApiError(ApiError.BAD_JSON, "（Parses the json data failed）json数据解析失败");
                    }
                }
                Request request = new Request(this, query(rawQuery), pathParams, body, exchange.getRequestHeaders());
                synchronized (store) {
                    Object answer = route.handler.handle(request);
                    if (answer instanceof Page) {
                        page = (Page) answer;
                    } else {
                        data = JSON.valueToTree(answer);
                    }
                }
            } catch (ApiError e) {
                errcode = e.errcode;
                errmsg = e.errmsg;
            } catch (RuntimeException e) {
                e.printStackTrace(System.out);
                errcode = ApiError.SERVER_ERROR;
                errmsg = "服务器错误";
            }
            if (page != null) {
                log(method + " " + shown + " -> page " + page.status);
                send(exchange, page.status, "text/html; charset=utf-8", page.html.getBytes("UTF-8"));
                return;
            }
            envelope.put("errcode", errcode);
            envelope.put("errmsg", errmsg);
            envelope.set("data", data);
            log(method + " " + shown + " -> " + errcode + (errcode != 0 ? " " + errmsg : ""));
            send(exchange, 200, "application/json; charset=utf-8", JSON.writeValueAsBytes(envelope));
        } catch (IOException | RuntimeException e) {
            e.printStackTrace(System.out);
            send(exchange, 500, "text/plain", new byte[0]);
        }
    }

    private Route route(String method, String path, Map<String, String> pathParams) {
        for (Route r : routes) {
            if (r.method.equals(method) && r.pattern.equals(path)) {
                return r;
            }
        }
        String[] segments = path.split("/", -1);
        for (Route r : routes) {
            if (!r.method.equals(method) || !r.pattern.contains("{")) {
                continue;
            }
            String[] parts = r.pattern.split("/", -1);
            if (parts.length != segments.length) {
                continue;
            }
            Map<String, String> found = new HashMap<>();
            boolean match = true;
            for (int i = 0; i < parts.length && match; i++) {
                if (parts[i].startsWith("{") && parts[i].endsWith("}")) {
                    found.put(parts[i].substring(1, parts[i].length() - 1), segments[i]);
                } else {
                    match = parts[i].equals(segments[i]);
                }
            }
            if (match) {
                pathParams.putAll(found);
                return r;
            }
        }
        return null;
    }

    private void serveFile(HttpExchange exchange, String name, String shown) throws IOException {
        File file = new File(new File(store.dir(), "files"), name);
        if (!file.isFile()) {
            log(exchange.getRequestMethod() + " " + shown + " -> HTTP 404");
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        String type = name.endsWith(".png") ? "image/png"
                : name.endsWith(".apk") ? "application/vnd.android.package-archive"
                : "application/octet-stream";
        log(exchange.getRequestMethod() + " " + shown + " -> file " + file.length() + " bytes");
        send(exchange, 200, type, Files.readAllBytes(file.toPath()));
    }

    private static Map<String, String> query(String rawQuery) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return params;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    static void log(String line) {
        System.out.println("[stub-server] " + line);
    }

    private static final class Route {
        final String method;
        final String pattern;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }
}
