// Stand-in for the outside servers the app talks to: the charging cloud (REST API v1/v2, see
// RestApi; the websocket /subscriptions; the legacy box command API, see BoxApi) and the small
// outside services (news RSS and CMS, reverse geocoding, VIN decoding, Tesla and WeChat token
// endpoints, help/terms pages). One MockWebServer on 127.0.0.1 answers them all from one in-memory
// state, seeded from seed.json beside this file; what the app sends is kept there and answered
// back. The licence and version files of the licence check are always refused.
package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class CloudStandIn {
    /** The whole state: seed.json plus everything the app sent. Tests may read or change it. */
    public final JsonObject state;
    final MockWebServer server = new MockWebServer();
    final RestApi rest = new RestApi(this);
    final BoxApi box = new BoxApi(this);
    /** Open websockets and the "collection/id" keys each one subscribed to. */
    final Map<WebSocket, Set<String>> sockets = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    /** A charging unit's meter, as it reports to the cloud every few seconds. */
    final Timer meter = new Timer(true);
    String base;
    int seq;

    public CloudStandIn() {
        state = JsonParser.parseString(seed()).getAsJsonObject();
    }

    /** Starts on 127.0.0.1 at a free port and returns the base URL, e.g. http://127.0.0.1:40123/. */
    public String start() throws IOException {
        return start(0);
    }

    public String start(int port) throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return handle(new Req(request));
            }
        });
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        server.start(InetAddress.getByName("127.0.0.1"), port);
        meter.schedule(new TimerTask() {
            @Override
            public void run() {
                metered();
            }
        }, 5000, 5000);
        return base = "http://127.0.0.1:" + server.getPort() + "/";
    }

    public void stop() throws IOException {
        meter.cancel();
        server.shutdown();
    }

    /** Runs the stand-in until the process ends; an optional argument is the port. */
    public static void main(String[] args) throws IOException {
        System.out.println(new CloudStandIn().start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    /**
     * What happens to a charger without the app: a car plugged in ("plugged"), taken away
     * ("standby"), or the unit going "unavailable"/"error". id is a REST unit id or a box ID.
     */
    public synchronized void setUnitState(String id, String unitState) {
        if (!rest.setUnitState(id, unitState)) box.setState(id, unitState);
    }

    /** The seed: a class-path resource if stubs/ is a resource root, else the file under stubs/. */
    static String seed() {
        try (InputStream in = CloudStandIn.class.getResourceAsStream("seed.json")) {
            if (in != null) return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            return new String(Files.readAllBytes(new File("stubs/standin/cloud/seed.json").toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("seed.json not found (run from the project directory)", e);
        }
    }

    synchronized MockResponse handle(Req r) {
        try {
            if (r.is("GET subscriptions")) return new MockResponse().withWebSocketUpgrade(new Socket());
            JsonElement b = r.json();
            if (b.isJsonObject() && b.getAsJsonObject().has("cmd")) return box.handle(r, b.getAsJsonObject());
            MockResponse m = rest.handle(r);
            return m != null ? m : other(r);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return json(400, o("message", String.valueOf(e)));
        }
    }

    /** The outside services that are not the charging cloud, and plain pages for every other GET. */
    MockResponse other(Req r) {
        String last = r.seg.length > 0 ? r.seg[r.seg.length - 1] : "";
        if (last.equals("Licence") || last.equals("version.json")) {
            return new MockResponse().setResponseCode(403).setBody("Forbidden");
        }
        if (r.is("GET data/reverse-geocode-client")) {
            double lat = Double.parseDouble(r.q("latitude")), lon = Double.parseDouble(r.q("longitude"));
            String code = "";
            for (JsonElement e : arr(state, "countries")) {
                JsonArray c = e.getAsJsonArray();
                if (lat >= c.get(1).getAsDouble() && lat <= c.get(2).getAsDouble()
                        && lon >= c.get(3).getAsDouble() && lon <= c.get(4).getAsDouble()) {
                    code = c.get(0).getAsString();
                    break;
                }
            }
            return json(200, o("latitude", lat, "longitude", lon, "countryCode", code));
        }
        // Only a Results array is sent, without the Count, Message and SearchCriteria fields that
        // NHTSA's vPIC decode also returns.
        if (r.is("GET api/vehicles/decodevin/*")) return json(200, o("Results", vin(r.arg.get(0).toUpperCase(Locale.ROOT))));
        // Any code is taken, with no code verifier checked, where Tesla's token endpoint exchanges
        // only a valid authorization code; the id token returned is unsigned.
        if (r.is("POST oauth2/v3/token")) {
            // the app sends the account e-mail as code; the id token carries it back
            JsonObject b = r.json().getAsJsonObject();
            String n = id("tesla");
            return json(200, o("access_token", n + "-at", "token_type", "Bearer", "expires_in", 28800,
                    "refresh_token", n + "-rt", "id_token", jwt(o("email", str(b, "code"))), "state", str(b, "state")));
        }
        if (r.is("GET sns/oauth2/access_token")) {
            // The appid and secret query parameters are not checked, and any non-empty code is
            // accepted, unlike WeChat's endpoint, which accepts only a valid authorization code
            // for a valid app.
            String code = r.q("code");
            if (code == null || code.isEmpty()) return json(200, o("errcode", 40029, "errmsg", "invalid code"));
            return json(200, o("access_token", "wx-at-" + code, "expires_in", 7200, "refresh_token", "wx-rt-" + code,
                    "openid", "wx-" + code, "scope", "snsapi_userinfo", "unionid", "wxu-" + code));
        }
        if (last.equals("GetArticleListData") || last.equals("GetAcricleContentData")) return news(r, last);
        if ((r.method.equals("PUT") || r.method.equals("POST")) && r.path().startsWith("files/")) {
            files.put(r.path(), r.raw.getBody().readByteArray());
            return json(200, o("success", true));
        }
        if (!r.method.equals("GET")) return json(404, o("message", "Not found: " + r.method + " /" + r.path()));
        if (files.containsKey(r.path())) return new MockResponse().setBody(new okio.Buffer().write(files.get(r.path())));
        if (r.q("page") != null || r.path().toLowerCase(Locale.ROOT).contains("rss")) return rss(r);
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<html><head><title>" + r.path() + "</title></head><body><h1>/" + r.path() + "</h1></body></html>");
    }

    /** vPIC-style decode: make from the WMI, model from the seed models' VIN codes, year from the 10th character. */
    JsonArray vin(String vin) {
        String make = vin.length() >= 3 ? str(obj(state, "wmi"), vin.substring(0, 3)) : null, model = null, year = null;
        for (JsonElement e : arr(state, "vehicleModels")) {
            JsonObject m = e.getAsJsonObject();
            if (make != null && make.equals(str(obj(m, "manufacturer"), "name")) && vin.startsWith(str(m, "vds"), 3)) model = str(m, "name");
        }
        int y = vin.length() >= 10 ? "ABCDEFGHJKLMNPRSTVWXY123456789".indexOf(vin.charAt(9)) : -1;
        if (y >= 0) year = String.valueOf(1980 + y + (Character.isLetter(vin.charAt(6)) ? 30 : 0));
        // Only Make, Model and Model Year are returned, where NHTSA's vPIC decode lists a long set
        // of variables, each with its own VariableId.
        JsonArray a = new JsonArray();
        a.add(o("Variable", "Make", "VariableId", 26, "Value", make));
        a.add(o("Variable", "Model", "VariableId", 28, "Value", model));
        a.add(o("Variable", "Model Year", "VariableId", 29, "Value", year));
        return a;
    }

    MockResponse news(Req r, String call) {
        JsonObject b = r.json().getAsJsonObject();
        JsonArray all = arr(state, "news"), list = new JsonArray();
        if (call.equals("GetAcricleContentData")) {
            JsonObject n = find(all, "id", str(b, "articleid"));
            if (n == null) return json(200, o("IsSuccess", false, "Message", "No such article"));
            return json(200, o("IsSuccess", true, "Data", o("ArticleMainId", n.get("id"), "ArticleId", n.get("id"), "ArticleContent", n.get("text"))));
        }
        // the app counts pages from 1
        int size = b.get("pagesize").getAsInt(), from = (b.get("pageindex").getAsInt() - 1) * size;
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            JsonObject n = all.get(i).getAsJsonObject();
            list.add(o("ArticleId", n.get("id"), "Title", n.get("title"), "Thumbnail", base + "news/" + str(n, "id") + ".png",
                    "Link", base + "news/" + str(n, "id"), "CreateTime", n.get("date")));
        }
        return json(200, o("IsSuccess", true, "Message", "", "Data", o("Count", all.size(), "ArticleList", list)));
    }

    MockResponse rss(Req r) {
        int page = r.q("page") != null ? Integer.parseInt(r.q("page")) : 0;
        SimpleDateFormat f = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><rss version=\"2.0\" "
                + "xmlns:media=\"http://search.yahoo.com/mrss/\"><channel><title>News</title><link>" + base + "</link>");
        JsonArray all = arr(state, "news");
        for (int i = page * 10; i < Math.min(all.size(), page * 10 + 10); i++) {
            JsonObject n = all.get(i).getAsJsonObject();
            String link = base + "news/" + str(n, "id");
            x.append("<item><title>").append(str(n, "title")).append("</title><link>").append(link)
                    .append("</link><description>").append(str(n, "text")).append("</description><pubDate>")
                    .append(f.format(Date.from(Instant.parse(str(n, "date"))))).append("</pubDate><media:thumbnail url=\"")
                    .append(link).append(".png\"/></item>");
        }
        return new MockResponse().setHeader("Content-Type", "application/rss+xml").setBody(x.append("</channel></rss>").toString());
    }

    /** Each meter reading of a charging unit brings its station up to now, which is pushed to its subscribers. */
    synchronized void metered() {
        for (JsonElement s : arr(state, "stations")) {
            for (JsonElement u : arr(s.getAsJsonObject(), "units")) {
                if ("charging".equals(str(sub(u.getAsJsonObject(), "state"), "state"))) {
                    changed("stations", rest.tick(s.getAsJsonObject()));
                    break;
                }
            }
        }
    }

    /** Sends the item to every websocket that subscribed to it. */
    void changed(String collection, JsonObject item) {
        for (Map.Entry<WebSocket, Set<String>> e : sockets.entrySet()) {
            if (e.getValue().contains(collection + "/" + str(item, "id"))) {
                e.getKey().send(pub(o("eventType", "itemChanged", "collection", collection, "data", item)).toString());
            }
        }
    }

    synchronized void onSocket(WebSocket ws, String text) {
        JsonObject m = JsonParser.parseString(text).getAsJsonObject();
        String cmd = str(m, "commandType"), coll = str(m, "collection");
        if (rest.user(str(m, "token")) == null) {
            ws.send(o("code", 401, "message", "Unauthorized").toString());
            return;
        }
        if ("keepalive".equals(cmd)) {
            ws.send(o("eventType", "keepAlive").toString());
            return;
        }
        JsonObject f = m.has("filter") && m.get("filter").isJsonObject() ? m.getAsJsonObject("filter") : new JsonObject();
        JsonArray ids = f.has("stations") ? arr(f, "stations") : arr(f, "deviceIds"), data = new JsonArray();
        Set<String> subs = sockets.get(ws);
        for (JsonElement id : ids) {
            String key = coll + "/" + id.getAsString();
            JsonObject item = find(arr(state, coll), "id", id.getAsString());
            if ("unsubscribe".equals(cmd)) subs.remove(key);
            else if (item != null) {
                subs.add(key);
                data.add(item);
            }
        }
        ws.send(pub(o("eventType", "unsubscribe".equals(cmd) ? "unsubscribed" : "subscribed",
                "subscriptionId", str(m, "subscriptionId"), "collection", coll, "data", data)).toString());
    }

    final class Socket extends WebSocketListener {
        @Override
        public void onOpen(WebSocket ws, Response response) {
            synchronized (CloudStandIn.this) { sockets.put(ws, new HashSet<>()); }
        }

        @Override
        public void onMessage(WebSocket ws, String text) {
            onSocket(ws, text);
        }

        @Override
        public void onClosing(WebSocket ws, int code, String reason) {
            ws.close(code, null);
            onFailure(ws, null, null);
        }

        @Override
        public void onFailure(WebSocket ws, Throwable t, Response response) {
            synchronized (CloudStandIn.this) { sockets.remove(ws); }
        }
    }

    /** One request: method, path segments, query and body. */
    static final class Req {
        final RecordedRequest raw;
        final String method;
        final String[] seg;
        final HttpUrl url;
        final String body;
        final List<String> arg = new ArrayList<>();

        Req(RecordedRequest raw) {
            this.raw = raw;
            method = raw.getMethod();
            url = raw.getRequestUrl();
            List<String> s = new ArrayList<>(url.pathSegments());
            s.removeIf(String::isEmpty);
            seg = s.toArray(new String[0]);
            body = raw.getBody().clone().readUtf8();
        }

        String path() {
            return String.join("/", seg);
        }

        /** Matches "METHOD a/b/*"; each * is put in arg. */
        boolean is(String route) {
            arg.clear();
            String[] mp = route.split(" "), p = mp[1].split("/");
            if (!mp[0].equals(method) || p.length != seg.length) return false;
            for (int i = 0; i < p.length; i++) {
                if (p[i].equals("*")) arg.add(seg[i]);
                else if (!p[i].equals(seg[i])) return false;
            }
            return true;
        }

        String q(String key) {
            return url.queryParameter(key);
        }

        List<String> qs(String key) {
            return url.queryParameterValues(key);
        }

        JsonElement json() {
            try {
                JsonElement e = JsonParser.parseString(body);
                return e == null ? JsonNull.INSTANCE : e;
            } catch (RuntimeException e) {
                return JsonNull.INSTANCE;
            }
        }

        String form(String key) {
            for (String kv : body.split("&")) {
                String[] p = kv.split("=", 2);
                try {
                    if (p.length == 2 && URLDecoder.decode(p[0], "UTF-8").equals(key)) return URLDecoder.decode(p[1], "UTF-8");
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
            return null;
        }
    }

    // JSON helpers shared by RestApi and BoxApi. Keys starting with "$" are internal and never sent.

    String id(String prefix) {
        return prefix + "-" + (++seq);
    }

    static MockResponse json(int code, JsonElement body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json")
                .setBody(body == null ? "" : pub(body).toString());
    }

    static JsonElement pub(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(pub(x));
            return a;
        }
        if (!e.isJsonObject()) return e;
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
            if (!x.getKey().startsWith("$")) o.add(x.getKey(), pub(x.getValue()));
        }
        return o;
    }

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], el(kv[i + 1]));
        return j;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return new JsonPrimitive(v.toString());
    }

    static String str(JsonObject o, String k) {
        return o != null && o.has(k) && o.get(k).isJsonPrimitive() ? o.get(k).getAsString() : null;
    }

    static double num(JsonObject o, String k, double def) {
        return o != null && o.has(k) && o.get(k).isJsonPrimitive() ? o.get(k).getAsDouble() : def;
    }

    static JsonObject sub(JsonObject o, String k) {
        return o != null && o.has(k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : null;
    }

    static String first(String a, String b) {
        return a != null ? a : b;
    }

    static double round(double v) {
        return Math.round(v * 1000) / 1000.0;
    }

    static JsonArray arr(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonArray()) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    static JsonObject obj(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonObject()) o.add(k, new JsonObject());
        return o.getAsJsonObject(k);
    }

    static JsonObject find(JsonArray a, String k, String v) {
        for (JsonElement e : a) {
            if (v != null && e.isJsonObject() && v.equals(str(e.getAsJsonObject(), k))) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject merge(JsonObject to, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) to.add(e.getKey(), e.getValue().deepCopy());
        return to;
    }

    static String iso(long millis) {
        return Instant.ofEpochSecond(millis / 1000).toString();
    }

    /**
     * The header names algorithm "none" and the third part is fixed text, so the token carries no
     * real signature, unlike tokens from a real identity provider.
     */
    static String jwt(JsonObject payload) {
        Base64.Encoder b = Base64.getUrlEncoder().withoutPadding();
        return b.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8)) + ".standin";
    }
}
