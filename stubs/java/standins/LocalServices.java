// Stand-in for the app's outside hosts: the online translators (Microsoft Translator, Lingvanex,
// Google Cloud Translation and the "jni" web endpoint) and the online OCR endpoint (the OpenAI chat
// completions API behind the app's proxy). One local HTTP server (JDK com.sun.net.httpserver) on
// loopback answers each path in the JSON shape the app's code parses; translation is handed to
// Debian's apertium, recognition to Debian's tesseract. Start it, then set the system property
// scanandtranslate.hosts (app.network.NetworkClientFactory.HOSTS_PROPERTY) to baseUrl().
package standins;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LocalServices implements AutoCloseable {
    private final HttpServer server;
    /** Paths answered with the given HTTP status (e.g. 503 down, 408 timed out) instead of a reply. */
    public final Map<String, Integer> failing = new java.util.concurrent.ConcurrentHashMap<>();
    /** Every path asked, in order. */
    public final List<String> calls = new CopyOnWriteArrayList<>();

    public LocalServices() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Lets another stand-in (e.g. the app's own backend, whose paths are gp_*) answer its paths on
     * this server, so that the one host setting serves every host.
     */
    public void route(String path, com.sun.net.httpserver.HttpHandler handler) {
        server.createContext(path, handler);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        calls.add(path);
        try {
            if (failing.containsKey(path)) {
                reply(ex, failing.get(path), "{\"error\":\"unavailable\"}");
                return;
            }
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String answer;
            switch (path) {
                case "/translate": answer = microsoft(query, body); break;
                case "/b1/api/v3/translate": answer = lingvanex(body); break;
                case "/language/translate/v2": answer = google(query, body); break;
                case "/jni/translate": answer = jni(query); break;
                case "/v1/chat/completions": answer = openAi(body); break;
                default: reply(ex, 404, "{}"); return;
            }
            reply(ex, 200, answer);
        } catch (Exception e) {
            reply(ex, 500, "{\"error\":\"" + e.getMessage() + "\"}");
        }
    }

    // POST /translate?api-version=3.0&from=en&to=es  [{"Text":..}] -> [{"translations":[{"text","to"}]}]
    private String microsoft(Map<String, String> q, String body) throws Exception {
        JsonArray out = new JsonArray();
        for (JsonElement item : JsonParser.parseString(body).getAsJsonArray()) {
            JsonObject t = new JsonObject();
            t.addProperty("text", Apertium.translate(q.get("from"), q.get("to"), item.getAsJsonObject().get("Text").getAsString()));
            t.addProperty("to", q.get("to"));
            JsonArray list = new JsonArray();
            list.add(t);
            JsonObject entry = new JsonObject();
            entry.add("translations", list);
            out.add(entry);
        }
        return out.toString();
    }

    // {from, to, data, platform} -> {err, result, cacheUse, source, from}
    private String lingvanex(String body) throws Exception {
        JsonObject in = JsonParser.parseString(body).getAsJsonObject();
        String from = in.get("from").getAsString();
        JsonObject out = new JsonObject();
        out.add("err", null);
        out.addProperty("result", Apertium.translate(from, in.get("to").getAsString(), in.get("data").getAsString()));
        out.addProperty("cacheUse", 0);
        out.addProperty("source", in.get("data").getAsString());
        out.addProperty("from", from);
        return out.toString();
    }

    // {q, target} (+ source) -> {data:{translations:[{translatedText, detectedSourceLanguage}]}}
    private String google(Map<String, String> q, String body) throws Exception {
        JsonObject in = JsonParser.parseString(body).getAsJsonObject();
        String source = in.has("source") ? in.get("source").getAsString() : "en";
        JsonObject t = new JsonObject();
        t.addProperty("translatedText", Apertium.translate(source, in.get("target").getAsString(), in.get("q").getAsString()));
        t.addProperty("detectedSourceLanguage", source);
        JsonArray list = new JsonArray();
        list.add(t);
        JsonObject data = new JsonObject();
        data.add("translations", list);
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out.toString();
    }

    // GET ?client=dict-chrome-ex&sl=&tl=&q= -> {"sentences":[{"trans": ..}]}
    private String jni(Map<String, String> q) throws Exception {
        JsonObject s = new JsonObject();
        s.addProperty("trans", Apertium.translate(q.get("sl"), q.get("tl"), q.get("q")));
        JsonArray sentences = new JsonArray();
        sentences.add(s);
        JsonObject out = new JsonObject();
        out.add("sentences", sentences);
        return out.toString();
    }

    private static final Pattern SOURCE = Pattern.compile("\"source_language\": \"([^\"]*)\"");
    private static final Pattern TARGET = Pattern.compile("\"target_language\": \"([^\"]*)\"");

    // chat completions with a text prompt and a data:image/jpeg;base64 image ->
    // {choices:[{message:{content}}]}; the combined prompt gets its JSON template filled in.
    private String openAi(String body) throws Exception {
        JsonObject in = JsonParser.parseString(body).getAsJsonObject();
        String prompt = "";
        byte[] image = null;
        for (JsonElement part : in.getAsJsonArray("messages").get(0).getAsJsonObject().getAsJsonArray("content")) {
            JsonObject p = part.getAsJsonObject();
            if ("text".equals(p.get("type").getAsString())) prompt = p.get("text").getAsString();
            else {
                String url = p.getAsJsonObject("image_url").get("url").getAsString();
                image = Base64.getDecoder().decode(url.substring(url.indexOf(',') + 1));
            }
        }
        String text = Tesseract.recognize(image);
        String content = text;
        Matcher target = TARGET.matcher(prompt);
        if (target.find()) {
            Matcher source = SOURCE.matcher(prompt);
            // a template that asks for the detected code gets English, the language tesseract reads here
            String from = source.find() && source.group(1).matches("[a-z]{2,3}") ? source.group(1) : "en";
            JsonObject c = new JsonObject();
            c.addProperty("extracted_text", text);
            c.addProperty("translated_text", Apertium.translate(from, target.group(1), text));
            c.addProperty("source_language", from);
            c.addProperty("target_language", target.group(1));
            content = c.toString();
        }
        JsonObject message = new JsonObject();
        message.addProperty("role", "assistant");
        message.addProperty("content", content);
        JsonObject choice = new JsonObject();
        choice.add("message", message);
        JsonArray choices = new JsonArray();
        choices.add(choice);
        JsonObject out = new JsonObject();
        out.add("choices", choices);
        return out.toString();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) map.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void reply(HttpExchange ex, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
