// Stand-in for the app's own backend (its signed POST endpoints, reached
// at https://api.service.example/) and for the consent-zone endpoint (GET /GDPR_CCPA_PDPA_LGPD).
// A local HTTP server (JDK com.sun.net.httpserver) on loopback: it keeps real free-attempt and
// cycle counters per user (a day of 5 free scans and 1 bonus cycle of 5, counted from the first
// scan), answers app info and empty purchase/promotion lists, refuses every receipt (billing stays
// unpaid) and puts the user in no regulated zone (a test may set zone). The signature is not checked: the real key lives
// in the absent native library. Start it, then point the host setting
// (app.network.NetworkClientFactory.HOSTS_PROPERTY, "scanandtranslate.hosts") at baseUrl(); or
// register() its paths on a server that already answers other hosts.
package standins;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BackendServer implements AutoCloseable {
    public static final int DAILY_ATTEMPTS = 5;
    public static final int CYCLES = 1;
    public static final int ATTEMPTS_FOR_CYCLE = 5;
    private static final long DAY_MS = 86_400_000L;
    /** The backend's "receipt not valid" answer (a non-zero code). */
    public static final int RECEIPT_REFUSED = 1;

    /** Free-scan counters of one user (key: the obfuscated user id the app sends). */
    public static final class Counters {
        public int remainingAttempts = DAILY_ATTEMPTS;
        public int remainingCycles = CYCLES;
        public long firstConsume = -1L;
    }

    public final Map<String, Counters> users = new ConcurrentHashMap<>();
    /** Every endpoint asked, in order. */
    public final List<String> calls = new CopyOnWriteArrayList<>();
    /** The regulated zone the consent-zone endpoint puts the user in ("gdpr", "ccpa", ...); null: none. */
    public volatile String zone;
    private HttpServer server;

    /** Serves on its own loopback port. */
    public BackendServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        register(server);
        server.start();
    }

    /** Adds the backend paths to a server that someone else runs. */
    public BackendServer(HttpServer shared) {
        register(shared);
    }

    public String baseUrl() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    public void register(HttpServer s) {
        for (String path : new String[]{"/gp_token_signin/", "/gp_verifyReceipt", "/gp_get_user_purchases",
                "/gp_get_all_types_consumables", "/gp_auto_consume_attempts", "/gp_consume_bonus_cycle_new",
                "/gp_app_info", "/GDPR_CCPA_PDPA_LGPD"}) {
            s.createContext(path, this::handle);
        }
    }

    private synchronized Counters counters(String user) {
        Counters c = users.computeIfAbsent(user == null ? "" : user, k -> new Counters());
        if (c.firstConsume != -1L && System.currentTimeMillis() - c.firstConsume > DAY_MS) {
            c.remainingAttempts = DAILY_ATTEMPTS;
            c.remainingCycles = CYCLES;
            c.firstConsume = -1L;
        }
        return c;
    }

    private static JsonObject attemptsData(Counters c) {
        JsonObject free = new JsonObject();
        free.addProperty("remaining_attempts", c.remainingAttempts);
        free.addProperty("wait_for_ms", c.firstConsume == -1L ? 0L : Math.max(0L, c.firstConsume + DAY_MS - System.currentTimeMillis()));
        free.addProperty("remaining_cycles", c.remainingCycles);
        free.addProperty("attempts_for_cycle", ATTEMPTS_FOR_CYCLE);
        JsonObject data = new JsonObject();
        data.add("free_attempts", free);
        data.add("paid_attempts_v2", new JsonArray());
        return data;
    }

    private static JsonObject ok(JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("status", "ok");
        if (data != null) o.add("data", data);
        return o;
    }

    private JsonObject answer(String path, JsonObject body) {
        String user = body.has("user_obfuscated_id") ? body.get("user_obfuscated_id").getAsString() : "";
        switch (path) {
            case "/gp_token_signin/":
                return ok(null);
            case "/gp_verifyReceipt": {
                JsonObject o = new JsonObject();
                o.addProperty("code", RECEIPT_REFUSED);
                o.addProperty("status", "receipt not valid");
                return o;
            }
            // the code names it with a trailing space, which OkHttp trims from the URL
            case "/gp_get_user_purchases": {
                JsonObject data = new JsonObject();
                data.add("purchases", new JsonArray());
                data.add("promotions", new JsonArray());
                return ok(data);
            }
            case "/gp_get_all_types_consumables":
                synchronized (this) {
                    return ok(attemptsData(counters(user)));
                }
            case "/gp_auto_consume_attempts":
                synchronized (this) {
                    Counters c = counters(user);
                    int consumed = 0;
                    if (c.remainingAttempts > 0) {
                        c.remainingAttempts--;
                        if (c.firstConsume == -1L) c.firstConsume = System.currentTimeMillis();
                        consumed = 1;
                    }
                    return ok(consumeData(consumed, c));
                }
            case "/gp_consume_bonus_cycle_new":
                synchronized (this) {
                    Counters c = counters(user);
                    int consumed = 0;
                    if (c.remainingCycles > 0) {
                        c.remainingCycles--;
                        c.remainingAttempts = ATTEMPTS_FOR_CYCLE;
                        consumed = 1;
                    }
                    return ok(consumeData(consumed, c));
                }
            case "/gp_app_info":
                return ok(appInfo());
            case "/GDPR_CCPA_PDPA_LGPD": {
                JsonObject zones = new JsonObject();
                for (String z : new String[]{"gdpr", "ccpa", "pdpa", "lgpd"}) zones.addProperty(z, z.equals(zone) ? 1 : 0);
                return ok(zones);
            }
            default:
                return null;
        }
    }

    private static JsonObject consumeData(int consumed, Counters c) {
        JsonObject data = new JsonObject();
        data.addProperty("amount_consumed", consumed);
        data.add("consumable_amounts", attemptsData(c));
        return data;
    }

    private static JsonObject appInfo() {
        JsonArray products = new JsonArray();
        String[] ids = {"attempts.1", "attempts.2", "attempts.3", "attempts.4"};
        int[] amounts = {10, 15, 20, 30};
        for (int i = 0; i < ids.length; i++) {
            JsonObject p = new JsonObject();
            p.addProperty("product_id", ids[i]);
            p.addProperty("consumable_amount", amounts[i]);
            products.add(p);
        }
        JsonObject bonuses = new JsonObject();
        bonuses.addProperty("bonuses_at_once", ATTEMPTS_FOR_CYCLE);
        bonuses.addProperty("bonus_cycles_amount", CYCLES);
        bonuses.addProperty("free_attemps_amount", DAILY_ATTEMPTS);
        JsonObject remote = new JsonObject();
        remote.addProperty("start_banner", 0);
        remote.addProperty("android_paid_ocr_count", 0);
        remote.addProperty("android_paid_ocr_sessions", 0);
        JsonObject data = new JsonObject();
        data.add("products", products);
        data.add("app_daily_bonuses", bonuses);
        data.add("remote_config_v2", remote);
        return data;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        calls.add(path);
        byte[] in = exchange.getRequestBody().readAllBytes();
        JsonObject body = new JsonObject();
        if (in.length > 0) {
            try {
                body = JsonParser.parseString(new String(in, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException ignored) {
                // not JSON: answered as an empty body
            }
        }
        JsonObject reply = answer(path, body);
        byte[] out = (reply == null ? "{}" : reply.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    @Override
    public void close() {
        if (server != null) server.stop(0);
    }
}
