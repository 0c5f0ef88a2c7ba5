// Stand-in for the servers both SDKs and the game layer call (user centre, game centre, pay centre, gbox, log and report hosts): a local HTTP server on 127.0.0.1.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Each request is parsed into one parameter object: query fields first, then the fields of a
 * JSON-object body or a form body, with later keys replacing earlier ones. The handler that
 * Routes.find gives for the path then runs while holding the Routes.class lock, so only one
 * handler runs at a time. Its result goes out as raw HTML, or inside a JSON envelope of code, msg
 * and data, which becomes errno and errmsg for /v<digits>/api/ paths. A Fail keeps HTTP 200 with
 * its own code, an unknown path gets 404, and other runtime errors get 500. The busy counter and
 * lastRequest are what idle() reads.
 */
public final class StandIn {
    private static HttpServer server;
    private static ExecutorService pool;
    private static String base;
    private static final java.util.concurrent.atomic.AtomicInteger busy = new java.util.concurrent.atomic.AtomicInteger();
    private static volatile long lastRequest;

    private StandIn() {
    }

    /** Starts the server (port 0 = a free port) with the data file (null = stubs/standin/server-data.json); returns its base URL. */
    public static synchronized String start(int port, String dataFile) throws IOException {
        if (server != null) {
            return base;
        }
        Routes.load(dataFile == null ? "stubs/standin/server-data.json" : dataFile);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", StandIn::handle);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        return base;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            pool.shutdownNow();
            server = null;
            base = null;
        }
    }

    public static synchronized String baseUrl() {
        return base;
    }

    /** The id of the order created last (game centre, gbox or pay centre). */
    public static String lastOrderId() {
        return Routes.lastOrder;
    }

    /** The SMS code last printed for a phone. */
    public static String smsCode(String phone) {
        return Routes.sms.get(phone);
    }

    /** True while no request is being answered and none came in the last 300 ms. */
    public static boolean idle() {
        return busy.get() == 0 && System.currentTimeMillis() - lastRequest > 300;
    }

    public static void main(String[] args) throws Exception {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? args[1] : null);
        System.out.println("STANDIN " + url + "  (-Dstandin.url=" + url + ")");
        Thread.currentThread().join();
    }

    interface Fn {
        Object run(Req r) throws Fail;
    }

    static final class Fail extends Exception {
        final int code;

        Fail(int code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }

    record Html(String text) {
    }

    static final class Req {
        final String method, path, body, base, ip;
        final Headers h;
        final JsonObject p = new JsonObject();

        Req(HttpExchange x) throws IOException {
            method = x.getRequestMethod();
            h = x.getRequestHeaders();
            URI u = x.getRequestURI();
            path = u.getPath().replaceAll("/{2,}", "/");
            body = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            base = "http://" + h.getFirst("Host");
            ip = x.getRemoteAddress().getAddress().getHostAddress();
            form(u.getRawQuery());
            String ct = String.valueOf(h.getFirst("Content-Type"));
            if (body.trim().startsWith("{")) {
                try {
                    JsonParser.parseString(body).getAsJsonObject().entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
                } catch (RuntimeException ignored) {
                }
            } else if (ct.contains("x-www-form-urlencoded")) {
                form(body);
            }
        }

        private void form(String q) {
            if (q == null || q.isEmpty()) {
                return;
            }
            for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
                p.addProperty(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }

        String s(String k) {
            JsonElement e = p.get(k);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        int i(String k, int def) {
            try {
                return (int) Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String header(String k) {
            String v = h.getFirst(k);
            return v == null ? "" : v;
        }
    }

    private static void handle(HttpExchange x) throws IOException {
        busy.incrementAndGet();
        lastRequest = System.currentTimeMillis();
        try (x) {
            Req r = new Req(x);
            String q = x.getRequestURI().getRawQuery();
            System.out.println(r.method + " " + x.getRequestURI().getRawPath() + (q == null ? "" : "?" + q) + " "
                    + (r.body.isEmpty() ? "-" : r.body.replace("\r", "").replace('\n', ' ')));
            Fn f = Routes.find(r.path);
            int status = 200;
            Object data = "";
            int code = 1000;
            String msg = "success";
            if (f == null) {
                status = 404;
                code = 404;
                msg = "no such path in the stand-in";
            } else {
                try {
                    synchronized (Routes.class) {
                        data = f.run(r);
                    }
                } catch (Fail e) {
                    code = e.code;
                    msg = e.getMessage();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    status = 500;
                    code = 500;
                    msg = String.valueOf(e);
                }
            }
            String out;
            String type = "application/json; charset=utf-8";
            if (data instanceof Html page) {
                out = page.text();
                type = "text/html; charset=utf-8";
            } else {
                boolean report = r.path.matches("/v\\d+/api/.*");
                JsonObject env = new JsonObject();
                env.addProperty(report ? "errno" : "code", code);
                env.addProperty(report ? "errmsg" : "msg", msg);
                env.add("data", data instanceof JsonElement ? (JsonElement) data : new JsonPrimitive(data == null ? "" : String.valueOf(data)));
                out = env.toString();
            }
            byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
            x.getResponseHeaders().set("Content-Type", type);
            x.sendResponseHeaders(status, bytes.length);
            x.getResponseBody().write(bytes);
        } finally {
            lastRequest = System.currentTimeMillis();
            busy.decrementAndGet();
        }
    }
}
