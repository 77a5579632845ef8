// Stand-in for the charging cloud's REST API as the app's Retrofit interfaces call it
// (app.network.api: v2; api.service: v1): the identity token endpoint and web sign-in page, account register and
// forgot-password, the directory profile, account/me/users, stations, units, locations, sessions
// (start, stop, update, receipt, list), vehicles and models, RFID cards, Tesla tokens and vehicles,
// notification settings and Stripe cards. Answers come from CloudStandIn.state in the JSON shapes
// of the app's model classes. Starting or stopping a session changes the unit's state, which is
// pushed to the websocket subscribers of its station.
package standin.cloud;

import static standin.cloud.CloudStandIn.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;

final class RestApi {
    final CloudStandIn c;
    /** Issued access and refresh tokens, each to its user id. */
    final Map<String, String> access = new HashMap<>(), refresh = new HashMap<>();

    RestApi(CloudStandIn c) {
        this.c = c;
    }

    JsonArray a(String key) {
        return arr(c.state, key);
    }

    MockResponse handle(Req r) {
        if (r.is("POST identity/connect/token")) return token(r);
        if (r.is("GET identity/connect/authorize") || r.is("POST identity/connect/authorize")) return authorize(r);
        if (r.is("POST account/register")) return register(body(r));
        if (r.is("POST account/forgot-password")) {
            JsonObject u = find(a("users"), "email", str(body(r), "email"));
            if (u == null) return notFound();
            u.addProperty("$passwordResetRequested", true);
            return json(200, null);
        }
        if (r.is("GET v1/profiles/jpent/*")) return json(200, profile());
        if (r.is("GET api/v1/stripe/apikey")) return json(200, o("publishableKey", "pk_test_standin"));
        if (!r.path().startsWith("api/v1/") && !r.path().startsWith("api/v2/")) return null;
        JsonObject u = user(r.raw.getHeader("Authorization"));
        if (u == null) return json(401, o("message", "Unauthorized"));
        String uid = str(u, "id");
        long now = System.currentTimeMillis();

        if (r.is("GET api/v1/account") || r.is("GET api/v2/me")) return json(200, person(u));
        if (r.is("POST api/v1/account/reset-password")) {
            u.addProperty("$passwordResetRequested", true);
            return json(200, null);
        }
        if (r.is("GET api/v2/users/*")) {
            JsonObject x = find(a("users"), "id", r.arg.get(0));
            return x == null ? notFound() : json(200, person(x));
        }

        if (r.is("GET api/v2/stations")) return json(200, page(r, stations(r), "id"));
        if (r.is("GET api/v2/stations/*")) return found(tick(find(a("stations"), "id", r.arg.get(0))));
        if (r.is("GET api/v2/units/*")) {
            JsonObject un = unit(r.arg.get(0), r.q("lookup"));
            if (un == null) return notFound();
            JsonObject st = stationOf(un);
            return json(200, merge(un.deepCopy(), o("station", o("id", st.get("id"), "name", st.get("name"),
                    "model", st.get("model"), "serialNumber", st.get("serialNumber")))));
        }
        if (r.is("GET api/v2/locations")) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : a("locations")) {
                JsonObject l = e.getAsJsonObject();
                if (Objects.equals(r.q("parent"), str(sub(l, "parent"), "id")) && near(r, sub(l, "location"))) {
                    // a location's stations: those it is the parent of, and those in it as their building
                    JsonArray st = new JsonArray();
                    int[] n = new int[4];
                    for (JsonElement s : a("stations")) {
                        JsonObject so = s.getAsJsonObject();
                        if (!str(l, "id").equals(str(sub(so, "parent"), "id")) && !str(l, "id").equals(str(so, "$building"))) continue;
                        st.add(s);
                        for (JsonElement un : arr(so, "units")) {
                            String us = str(sub(un.getAsJsonObject(), "state"), "state");
                            n[0]++;
                            n[us.equals("charging") ? 2 : us.equals("unavailable") || us.equals("error") ? 3 : 1]++;
                        }
                    }
                    JsonObject report = o("units", o("total", n[0], "available", n[1], "charging", n[2], "offline", n[3]));
                    out.add(merge(l.deepCopy(), o("stations", o("items", st, "report", report), "items", st)));
                }
            }
            return json(200, page(r, out, "id"));
        }
        if (r.is("GET api/v1/locations/tree/extended")) {
            JsonArray out = new JsonArray();
            for (JsonElement e : a("locations")) {
                if (Objects.equals(r.q("rootId"), str(sub(e.getAsJsonObject(), "parent"), "id"))) out.add(node(e.getAsJsonObject()));
            }
            return json(200, out);
        }

        if (r.is("POST api/v2/sessions/commands/start")) return start(u, body(r));
        if (r.is("GET api/v2/sessions")) {
            List<JsonObject> out = new ArrayList<>();
            List<String> users = r.qs("user");
            for (JsonElement e : a("sessions")) {
                JsonObject s = e.getAsJsonObject();
                String su = str(sub(s, "user"), "id");
                boolean mine = users.isEmpty() ? uid.equals(su) : users.contains(su) || users.contains(str(sub(s, "organization"), "id"));
                if (mine && in(r.qs("state"), str(s, "state")) && in(r.qs("unit"), str(s, "$unit"))
                        && in(r.qs("station"), str(sub(s, "station"), "id")) && in(r.qs("location"), str(sub(s, "location"), "id"))) {
                    out.add(0, live(s));
                }
            }
            return json(200, page(r, out, "id"));
        }
        if (r.is("GET api/v2/sessions/*")) {
            JsonObject s = find(a("sessions"), "id", r.arg.get(0));
            return s == null ? notFound() : json(200, live(s));
        }
        if (r.is("PATCH api/v2/sessions/*")) {
            JsonObject s = find(a("sessions"), "id", r.arg.get(0)), b = body(r);
            if (s == null) return notFound();
            if (b.has("constraints")) s.add("constraints", b.get("constraints"));
            String st = str(b, "state");
            return st == null || st.equals(str(s, "state")) ? json(200, null) : stop(r.arg.get(0), st);
        }
        if (r.is("POST api/v2/sessions/*/commands/stop")) return stop(r.arg.get(0), "completed");
        if (r.is("GET api/v2/sessions/*/receipt")) return receipt(r.arg.get(0));

        if (r.is("GET api/v2/vehicles/models")) {
            List<JsonObject> out = new ArrayList<>();
            String search = r.q("search") == null ? "" : r.q("search").toLowerCase(Locale.ROOT);
            for (JsonElement e : a("vehicleModels")) {
                JsonObject m = e.getAsJsonObject(), mf = sub(m, "manufacturer");
                String text = (str(mf, "name") + " " + str(m, "name")).toLowerCase(Locale.ROOT);
                boolean make = r.qs("manufacturer").isEmpty();
                for (String f : r.qs("manufacturer")) {
                    make |= f.equalsIgnoreCase(str(mf, "code")) || f.equalsIgnoreCase(str(mf, "name"));
                }
                JsonArray ys = arr(m, "years");
                // each entry is one model year: the year asked for, else the model's latest
                String y = r.q("year") != null ? r.q("year") : ys.get(ys.size() - 1).getAsString();
                if (make && text.contains(search) && ys.toString().contains(y)) out.add(merge(o("year", Integer.parseInt(y)), m));
            }
            return json(200, page(r, out, "id"));
        }
        if (r.is("GET api/v2/vehicles")) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : a("vehicles")) {
                if (uid.equals(str(e.getAsJsonObject(), "$owner"))) out.add(e.getAsJsonObject());
            }
            return json(200, page(r, out, "id"));
        }
        if (r.is("POST api/v2/vehicles")) {
            JsonObject b = body(r), v = o("id", c.id("vehicle"), "isPrivate", true, "isDefault", true,
                    "$owner", first(str(b, "owner"), uid), "organization", org(u));
            for (JsonElement e : a("vehicles")) {
                if (str(v, "$owner").equals(str(e.getAsJsonObject(), "$owner"))) v.addProperty("isDefault", false);
            }
            a("vehicles").add(vehicle(v, b));
            if (str(v, "name") == null) v.add("name", sub(v, "model") != null ? sub(v, "model").get("name") : null);
            return json(201, v);
        }
        if (r.is("PATCH api/v2/vehicles/*")) {
            JsonObject v = find(a("vehicles"), "id", r.arg.get(0)), b = body(r);
            if (v == null) return notFound();
            if (b.has("isDefault") && b.get("isDefault").getAsBoolean()) {
                for (JsonElement e : a("vehicles")) {
                    if (str(v, "$owner").equals(str(e.getAsJsonObject(), "$owner"))) e.getAsJsonObject().addProperty("isDefault", false);
                }
            }
            return json(200, vehicle(v, b));
        }
        if (r.is("DELETE api/v2/vehicles/*")) return remove("vehicles", "id", r.arg.get(0));

        if (r.is("GET api/v2/orgs/*/rfid-cards")) {
            List<JsonObject> out = new ArrayList<>();
            String search = r.q("search") == null ? "" : r.q("search").toLowerCase(Locale.ROOT);
            for (JsonElement e : a("rfidCards")) {
                JsonObject k = e.getAsJsonObject(), owner = find(a("users"), "id", str(sub(k, "user"), "id"));
                String text = (str(k, "serialNumber") + " " + str(k, "name") + " " + str(owner, "firstName") + " " + str(owner, "lastName")).toLowerCase(Locale.ROOT);
                if (r.arg.get(0).equals(str(k, "$org")) && (r.q("userId") == null || r.q("userId").equals(str(sub(k, "user"), "id")))
                        && text.contains(search)) {
                    out.add(k);
                }
            }
            return json(200, page(r, out, "serialNumber"));
        }
        if (r.is("POST api/v2/orgs/*/rfid-cards")) {
            JsonArray bad = new JsonArray();
            for (JsonElement e : r.json().getAsJsonArray()) {
                JsonObject k = e.getAsJsonObject();
                String sn = str(k, "serialNumber");
                if (sn == null || sn.trim().isEmpty() || find(a("rfidCards"), "serialNumber", sn) != null) {
                    bad.add(o("serialNumber", sn, "message", sn == null || sn.trim().isEmpty() ? "Serial number missing" : "Card already registered"));
                } else {
                    a("rfidCards").add(merge(o("isDisabled", false, "activationDate", iso(now), "user", o("id", uid), "$org", r.arg.get(0)), k));
                }
            }
            return bad.size() == 0 ? json(201, null) : json(409, bad);
        }
        if (r.is("PATCH api/v2/orgs/*/rfid-cards/*")) {
            JsonObject k = find(a("rfidCards"), "serialNumber", r.arg.get(1));
            return k == null ? notFound() : json(200, merge(k, body(r)));
        }
        if (r.is("DELETE api/v2/orgs/*/rfid-cards/*")) return remove("rfidCards", "serialNumber", r.arg.get(1));

        if (r.is("GET api/v2/tesla/config")) return json(200, o("clientId", "ownerapi", "clientSecret", "standin", "url", c.base));
        if (r.is("PATCH api/v2/tesla/tokens")) {
            JsonObject b = body(r);
            String tid = c.id("tesla-token"), email = String.valueOf(str(b, "email"));
            JsonObject t = o("id", tid, "created", iso(now), "email", email, "state", "Valid", "$user", uid, "$refreshToken", str(b, "refreshToken"));
            a("teslaTokens").add(t);
            a("teslaVehicles").add(o("id", tid + "-1", "name", email.split("@")[0] + "'s Tesla", "color", "red", "token", tid,
                    "userVehicle", null, "vin", String.format("5YJ3E1EA%09d", c.seq)));
            return json(200, t);
        }
        if (r.is("GET api/v2/tesla/tokens")) {
            JsonArray out = new JsonArray();
            for (JsonElement e : a("teslaTokens")) {
                if (uid.equals(str(e.getAsJsonObject(), "$user"))) out.add(e);
            }
            return json(200, out);
        }
        if (r.is("DELETE api/v2/tesla/tokens/*")) {
            for (JsonElement e : a("teslaVehicles").deepCopy()) {
                if (r.arg.get(0).equals(str(e.getAsJsonObject(), "token"))) a("teslaVehicles").remove(e);
            }
            return remove("teslaTokens", "id", r.arg.get(0));
        }
        if (r.is("GET api/v2/tesla/vehicles")) {
            JsonObject t = null;
            for (JsonElement e : a("teslaTokens")) {
                if (uid.equals(str(e.getAsJsonObject(), "$user"))) t = e.getAsJsonObject();
            }
            if (t == null) return notFound();
            JsonArray vs = new JsonArray();
            for (JsonElement e : a("teslaVehicles")) {
                JsonObject v = e.getAsJsonObject();
                if (str(t, "id").equals(str(v, "token")) && ("true".equals(r.q("discovery")) || str(v, "userVehicle") != null)) vs.add(v);
            }
            return json(200, o("token", t.get("id"), "state", t.get("state"), "vehicles", vs));
        }
        if (r.is("PATCH api/v2/tesla/vehicles/*/*")) {
            for (JsonElement e : a("teslaVehicles")) {
                JsonObject v = e.getAsJsonObject();
                // the app names the token by its id or by the user it belongs to
                JsonObject t = find(a("teslaTokens"), "id", str(v, "token"));
                boolean mine = r.arg.get(0).equals(str(v, "token")) || (t != null && r.arg.get(0).equals(str(t, "$user")));
                if (mine && r.arg.get(1).equals(str(v, "id"))) return json(200, merge(v, body(r)));
            }
            return notFound();
        }

        if (r.is("GET api/v1/notification/meta")) return json(200, obj(c.state, "notificationMeta"));
        if (r.is("GET api/v1/notification")) return json(200, u.has("$notifications") ? u.get("$notifications") : o("isEnabled", true, "settings", new JsonArray()));
        if (r.is("POST api/v1/notification")) {
            u.add("$notifications", body(r));
            return json(200, null);
        }

        if (r.is("GET api/v1/stripe/cards")) {
            JsonArray cards = new JsonArray();
            JsonObject def = null;
            for (JsonElement e : a("stripeCards")) {
                JsonObject k = e.getAsJsonObject();
                if (!uid.equals(str(k, "$owner"))) continue;
                cards.add(k);
                if (k.get("$default").getAsBoolean()) def = k;
            }
            return json(200, o("default", def, "cards", cards));
        }
        if (r.is("POST api/v1/stripe/cards")) {
            String token = String.valueOf(str(body(r), "token")), d = token.replaceAll("\\D", "");
            boolean none = true;
            for (JsonElement e : a("stripeCards")) none &= !uid.equals(str(e.getAsJsonObject(), "$owner"));
            a("stripeCards").add(o("id", c.id("card"), "last4", d.length() >= 4 ? d.substring(d.length() - 4) : "4242",
                    "$token", token, "$owner", uid, "$default", none));
            return json(200, null);
        }
        if (r.is("POST api/v1/stripe/cards/default/*")) {
            JsonObject k = find(a("stripeCards"), "id", r.arg.get(0));
            if (k == null || !uid.equals(str(k, "$owner"))) return notFound();
            for (JsonElement e : a("stripeCards")) {
                if (uid.equals(str(e.getAsJsonObject(), "$owner"))) e.getAsJsonObject().addProperty("$default", e == k);
            }
            return json(200, null);
        }
        if (r.is("DELETE api/v1/stripe/cards/*")) {
            JsonObject k = find(a("stripeCards"), "id", r.arg.get(0));
            if (k == null || !uid.equals(str(k, "$owner"))) return notFound();
            a("stripeCards").remove(k);
            for (JsonElement e : a("stripeCards")) {
                if (k.get("$default").getAsBoolean() && uid.equals(str(e.getAsJsonObject(), "$owner"))) {
                    e.getAsJsonObject().addProperty("$default", true);
                    break;
                }
            }
            return json(200, null);
        }
        return json(404, o("message", "Not found: " + r.method + " /" + r.path()));
    }

    static JsonObject body(Req r) {
        return r.json().getAsJsonObject();
    }

    static MockResponse notFound() {
        return json(404, o("message", "Not found"));
    }

    static MockResponse found(JsonObject x) {
        return x == null ? notFound() : json(200, x);
    }

    MockResponse remove(String list, String key, String value) {
        JsonObject x = find(a(list), key, value);
        if (x == null) return notFound();
        a(list).remove(x);
        return json(200, null);
    }

    /** 1 + the item's place in the list. */
    int pos(String list, JsonObject x) {
        int i = 0;
        while (i < a(list).size() && a(list).get(i) != x) i++;
        return i + 1;
    }

    static boolean in(List<String> filter, String value) {
        return filter.isEmpty() || filter.contains(value);
    }

    /** One page of items, after the item whose key is the "after" query, at most "count" long. */
    static JsonObject page(Req r, List<JsonObject> all, String key) {
        int from = 0, n = r.q("count") != null ? Integer.parseInt(r.q("count")) : all.size();
        for (int i = 0; i < all.size(); i++) {
            if (r.q("after") != null && r.q("after").equals(str(all.get(i), key))) from = i + 1;
        }
        JsonArray items = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + n); i++) items.add(all.get(i));
        return o("items", items, "nextCursor", from + n < all.size() ? str(all.get(from + n - 1), key) : null);
    }

    /** Within "radius" kilometres of latitude/longitude, when the request gives them. */
    static boolean near(Req r, JsonObject location) {
        if (r.q("latitude") == null || r.q("longitude") == null || r.q("radius") == null || Double.parseDouble(r.q("radius")) <= 0) return true;
        JsonObject p = sub(location, "coordinates");
        double la1 = Math.toRadians(Double.parseDouble(r.q("latitude"))), la2 = Math.toRadians(num(p, "latitude", 0));
        double dl = Math.toRadians(num(p, "longitude", 0) - Double.parseDouble(r.q("longitude")));
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dl / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h)) <= Double.parseDouble(r.q("radius"));
    }

    List<JsonObject> stations(Req r) {
        List<JsonObject> out = new ArrayList<>();
        String name = r.q("name") == null ? "" : r.q("name").toLowerCase(Locale.ROOT);
        for (JsonElement e : a("stations")) {
            JsonObject s = e.getAsJsonObject();
            boolean state = r.qs("unitState").isEmpty();
            for (JsonElement un : arr(s, "units")) state |= r.qs("unitState").contains(str(sub(un.getAsJsonObject(), "state"), "state"));
            if (state && in(r.qs("id"), str(s, "id")) && in(r.qs("locations"), str(sub(s, "parent"), "id"))
                    && (r.q("organization") == null || r.q("organization").equals(str(sub(s, "organization"), "id")))
                    && str(s, "name").toLowerCase(Locale.ROOT).contains(name) && near(r, sub(s, "location"))) {
                out.add(s);
            }
        }
        return out;
    }

    /** A location as a node of the v1 locations tree, with its sub-locations and stations. */
    JsonObject node(JsonObject l) {
        JsonArray kids = new JsonArray();
        double power = 0;
        int count = 0;
        for (JsonElement e : a("locations")) {
            if (str(l, "id").equals(str(sub(e.getAsJsonObject(), "parent"), "id"))) kids.add(node(e.getAsJsonObject()));
        }
        for (int i = 0; i < a("stations").size(); i++) {
            JsonObject s = a("stations").get(i).getAsJsonObject();
            if (!str(l, "id").equals(str(sub(s, "parent"), "id"))) continue;
            JsonObject us = sub(arr(s, "units").get(0).getAsJsonObject(), "state");
            power += num(us, "power", 0);
            count++;
            kids.add(o("data", o("id", 1000 + i, "name", s.get("name"), "physicalId", s.get("serialNumber"), "isGroup", false,
                    "deviceCount", arr(s, "units").size(), "power", num(us, "power", 0), "reserved", false,
                    "status", o("id", i, "name", str(us, "state"), "inUse", "charging".equals(str(us, "state")))), "children", new JsonArray()));
        }
        JsonObject ad = sub(sub(l, "location"), "address");
        return o("data", o("id", pos("locations", l), "name", l.get("name"),
                "address", str(ad, "street") + ", " + str(ad, "city"), "power", power, "isGroup", true, "deviceCount", count), "children", kids);
    }

    /** A unit by id or serial number ("lookup" says which; both are tried without it). */
    JsonObject unit(String id, String lookup) {
        for (JsonElement s : a("stations")) {
            for (JsonElement e : arr(s.getAsJsonObject(), "units")) {
                JsonObject un = e.getAsJsonObject();
                if (!"serial".equals(lookup) && id.equals(str(un, "id")) || !"id".equals(lookup) && id.equals(str(un, "serialNumber"))) return un;
            }
        }
        return null;
    }

    JsonObject stationOf(JsonObject un) {
        for (JsonElement s : a("stations")) {
            if (arr(s.getAsJsonObject(), "units").contains(un)) return s.getAsJsonObject();
        }
        return null;
    }

    MockResponse start(JsonObject u, JsonObject b) {
        JsonObject un = str(b, "unit") != null ? unit(str(b, "unit"), null) : null, plug = null;
        JsonObject st = find(a("stations"), "id", str(b, "station"));
        if (un == null && st != null && arr(st, "units").size() > 0) un = arr(st, "units").get(0).getAsJsonObject();
        if (un == null) return notFound();
        st = stationOf(un);
        for (JsonElement e : arr(un, "plugs")) {
            if (plug == null && !"active".equals(str(sub(e.getAsJsonObject(), "session"), "state"))) plug = e.getAsJsonObject();
        }
        String state = str(sub(un, "state"), "state");
        if (plug == null || "unavailable".equals(state) || "error".equals(state)) return json(409, o("message", "The unit can't start a session now"));
        // a priced session paid by card ("castles": at the charger's terminal, or from the app on the driver's card on file) needs a card
        if ("castles".equals(str(b, "paymentMethod")) && sub(sub(un, "payments"), "actualTariff") != null
                && find(a("stripeCards"), "$owner", str(u, "id")) == null) return json(402, o("message", "Payment required: add a card to charge here"));
        String sid = c.id("session"), time = iso(System.currentTimeMillis());
        JsonObject tariff = sub(sub(un, "payments"), "actualTariff");
        // a free unit charges nothing: its session's tariff has no prices and is in the driver's currency
        if (tariff == null) arr(tariff = o("currency", first(str(u, "currencyCode"), "USD")), "ranges").add(o("rules", new JsonArray()));
        a("sessions").add(o("id", sid, "state", "active",
                "station", o("id", st.get("id"), "name", st.get("name"), "serialNumber", st.get("serialNumber"), "model", st.get("model")),
                "unit", o("id", un.get("id"), "serialNumber", un.get("serialNumber")), "location", sub(st, "parent"),
                "organization", sub(st, "organization"), "user", o("id", u.get("id"), "email", u.get("email")), "distance", 0, "energy", 0,
                "payment", o("method", first(str(b, "paymentMethod"), "none"), "currency", str(tariff, "currency"), "amount", 0,
                        "state", str(b, "paymentMethod") == null ? "none" : "preauth", "tariff", tariff),
                "start", o("time", time, "method", "mobileApp"), "constraints", sub(b, "constraints"), "meterStart", "0",
                "$unit", un.get("id"), "$plug", plug.get("id"), "$amps", num(b, "maxCurrent", num(sub(plug, "configuration"), "maxCurrent", 32))));
        // an Alipay session waits for the order the app hands to Alipay, which the app reads from payment.errorMessage
        if ("alipay".equals(str(b, "paymentMethod"))) obj(find(a("sessions"), "id", sid), "payment").addProperty("errorMessage", alipayOrder(find(a("sessions"), "id", sid)));
        plug.add("session", o("id", sid, "user", u.get("id"), "startTime", time, "state", "active", "energy", 0, "constraints", sub(b, "constraints")));
        plug.addProperty("available", false);
        refresh(un);
        return json(201, o("id", sid));
    }

    MockResponse stop(String sid, String end) {
        JsonObject s = find(a("sessions"), "id", sid);
        if (s == null) return notFound();
        if (!"active".equals(str(s, "state"))) return json(409, o("message", "The session has ended"));
        JsonObject un = unit(str(s, "$unit"), "id");
        double kwh = kwh(s);
        s.addProperty("$kwh", kwh);
        s.addProperty("$from", 0);
        s.addProperty("state", end);
        s.addProperty("energy", round(kwh));
        s.addProperty("stopReason", "canceled".equals(end) ? "canceled" : "stoppedByUser");
        s.addProperty("meterStop", String.valueOf(Math.round(kwh * 1000)));
        s.add("stop", o("time", iso(System.currentTimeMillis()), "method", "mobileApp"));
        if (!"none".equals(str(sub(s, "payment"), "method"))) obj(s, "payment").addProperty("state", "completed");
        for (JsonElement e : arr(un, "plugs")) {
            JsonObject p = e.getAsJsonObject();
            if (sid.equals(str(sub(p, "session"), "id"))) {
                p.remove("session");
                obj(p, "state").remove("batteryCapacity");
                p.addProperty("available", true);
            }
        }
        refresh(un);
        c.changed("sessions", live(s));
        return json(201, o("id", sid));
    }

    /**
     * Works out the unit's state from its plugs' sessions and whether a car is plugged in: an
     * active session with a car charges at its current limit times the plug's voltage (the plug's
     * power in kW, the unit's in W, as the app reads them).
     */
    void refresh(JsonObject un) {
        JsonObject us = obj(un, "state");
        String cur = str(us, "state");
        boolean fault = "unavailable".equals(cur) || "error".equals(cur);
        if (!un.has("$car")) un.addProperty("$car", "plugged".equals(cur) || "charging".equals(cur));
        double power = 0;
        for (JsonElement e : arr(un, "plugs")) {
            JsonObject p = e.getAsJsonObject(), ps = obj(p, "state");
            JsonObject s = find(a("sessions"), "id", str(sub(p, "session"), "id"));
            boolean on = s != null && un.get("$car").getAsBoolean() && !fault;
            double amps = on ? num(s, "$amps", 32) : 0, w = amps * num(ps, "voltage", 230);
            if (s != null) {
                if (!on && num(s, "$from", 0) > 0) {
                    s.addProperty("$kwh", kwh(s));
                    s.addProperty("$from", 0);
                } else if (on && num(s, "$from", 0) == 0) s.addProperty("$from", System.currentTimeMillis());
                s.addProperty("$power", w);
                obj(p, "session").addProperty("energy", round(kwh(s)));
            }
            ps.addProperty("amperage", amps);
            ps.addProperty("power", w / 1000);
            power += w;
        }
        if (!fault) us.addProperty("state", power > 0 ? "charging" : un.get("$car").getAsBoolean() ? "plugged" : "standby");
        us.addProperty("power", power);
        c.changed("stations", tick(stationOf(un)));
    }

    /** Brings the station's plug sessions up to now: energy so far and running time as "[d.]HH:mm:ss". */
    JsonObject tick(JsonObject st) {
        for (JsonElement u : st == null ? new JsonArray() : arr(st, "units")) {
            for (JsonElement p : arr(u.getAsJsonObject(), "plugs")) {
                JsonObject ps = sub(p.getAsJsonObject(), "session"), s = ps == null ? null : find(a("sessions"), "id", str(ps, "id"));
                if (s == null) continue;
                long t = (System.currentTimeMillis() - Instant.parse(str(obj(s, "start"), "time")).toEpochMilli()) / 1000;
                ps.addProperty("energy", round(kwh(s)));
                // the car on the plug reports its battery's capacity: its driver's default vehicle's battery size
                JsonObject car = null, state = obj(p.getAsJsonObject(), "state");
                for (JsonElement v : a("vehicles")) {
                    JsonObject vo = v.getAsJsonObject();
                    if (str(sub(s, "user"), "id").equals(str(vo, "$owner")) && vo.has("isDefault") && vo.get("isDefault").getAsBoolean()) car = vo;
                }
                if (car != null && car.has("batterySize")) state.add("batteryCapacity", car.get("batterySize"));
                else state.remove("batteryCapacity");
                ps.addProperty("startTime", (t >= 86400 ? t / 86400 + "." : "") + String.format(Locale.ROOT, "%02d:%02d:%02d", t / 3600 % 24, t / 60 % 60, t % 60));
            }
        }
        return st;
    }

    boolean setUnitState(String id, String state) {
        JsonObject un = unit(id, null);
        if (un == null) return false;
        boolean car = "plugged".equals(state) || "charging".equals(state);
        un.addProperty("$car", car);
        obj(un, "state").addProperty("state", "unavailable".equals(state) || "error".equals(state) ? state : "standby");
        for (JsonElement e : arr(un, "plugs")) {
            String sid = str(sub(e.getAsJsonObject(), "session"), "id");
            if (!car && sid != null) stop(sid, "completed");
        }
        refresh(un);
        return true;
    }

    static double kwh(JsonObject s) {
        double from = num(s, "$from", 0);
        return num(s, "$kwh", 0) + (from > 0 ? num(s, "$power", 0) * (System.currentTimeMillis() - from) / 3.6e9 : 0);
    }

    /** The price of a tariff rule type ("energy" per kWh, "flat") in the session's tariff. */
    static double rule(JsonObject s, String type) {
        for (JsonElement range : arr(obj(obj(s, "payment"), "tariff"), "ranges")) {
            for (JsonElement e : arr(range.getAsJsonObject(), "rules")) {
                if (type.equals(str(e.getAsJsonObject(), "type"))) return num(e.getAsJsonObject(), "price", 0);
            }
        }
        return 0;
    }

    /** The session as it stands now: energy so far and its cost. */
    static JsonObject live(JsonObject s) {
        JsonObject v = s.deepCopy();
        v.addProperty("energy", round(kwh(s)));
        obj(v, "payment").addProperty("amount", round(kwh(s) * rule(s, "energy") + rule(s, "flat")));
        return v;
    }

    /**
     * The order string of an Alipay app payment for the session (the session is the trade, its
     * station the subject, its tariff's fee the amount), unsigned: the stand-in holds no merchant key.
     */
    static String alipayOrder(JsonObject s) {
        JsonObject biz = o("out_trade_no", str(s, "id"), "subject", str(sub(s, "station"), "name"), "product_code", "QUICK_MSECURITY_PAY",
                "total_amount", String.format(Locale.ROOT, "%.2f", rule(s, "flat")), "trans_currency", str(obj(s, "payment"), "currency"));
        // Alipay's app-pay order string also carries app_id, sign_type and sign parameters. None
        // of them are present here, so this string can't pass Alipay's own checks and only serves
        // the app's handling of the order text.
        return "biz_content=" + URLEncoder.encode(biz.toString(), StandardCharsets.UTF_8) + "&charset=utf-8&method=alipay.trade.app.pay&timestamp="
                + URLEncoder.encode(str(obj(s, "start"), "time"), StandardCharsets.UTF_8) + "&version=1.0";
    }

    MockResponse receipt(String sid) {
        JsonObject s = find(a("sessions"), "id", sid);
        if (s == null) return notFound();
        if ("active".equals(str(s, "state"))) return json(409, o("message", "The session is still running"));
        double kwh = round(kwh(s)), energyCost = round(kwh * rule(s, "energy"));
        JsonObject st = find(a("stations"), "id", str(sub(s, "station"), "id")), un = unit(str(s, "$unit"), "id");
        String start = str(obj(s, "start"), "time"), end = str(obj(s, "stop"), "time");
        JsonArray items = new JsonArray();
        // an energy item's volume in Wh, as the app reads it (its price and cost per kWh)
        items.add(o("type", "energy", "volume", kwh * 1000, "price", rule(s, "energy"), "cost", energyCost, "unitOfMeasure", "kWh", "startTime", start, "endTime", end));
        if (rule(s, "flat") > 0) items.add(o("type", "flat", "volume", 1, "price", rule(s, "flat"), "cost", rule(s, "flat"), "startTime", start, "endTime", end));
        return json(200, o("id", "receipt-" + sid, "receiptId", "receipt-" + sid, "number", pos("sessions", s), "sessionId", sid,
                "currency", str(obj(obj(s, "payment"), "tariff"), "currency"), "stationName", st.get("name"), "startTime", start, "endTime", end,
                "energyCost", energyCost, "totalCost", round(energyCost + rule(s, "flat")), "totalEnergy", kwh, "items", items,
                "organization", o("name", str(sub(s, "organization"), "name"), "address", sub(sub(st, "location"), "address")),
                "location", o("name", str(sub(s, "location"), "name"), "address", sub(sub(st, "location"), "address")),
                "unit", o("nodeId", un.get("id"), "name", st.get("name"), "powerType", un.get("type"), "plug", find(arr(un, "plugs"), "id", str(s, "$plug")))));
    }

    /** Applies a create/update body to a vehicle; a model id brings in the model and its parameters. */
    JsonObject vehicle(JsonObject v, JsonObject b) {
        merge(v, b);
        JsonObject m = find(a("vehicleModels"), "id", str(b, "model"));
        if (m == null) m = find(a("vehicleModels"), "code", str(b, "model"));
        if (m == null) m = find(a("vehicleModels"), "name", str(b, "model"));
        if (m != null) {
            // the vehicle's model is one model year: the year sent, else the model's latest
            JsonArray ys = arr(m, "years");
            v.add("model", merge(o("year", b.has("year") ? b.get("year") : ys.get(ys.size() - 1)), m));
            v.add("manufacturer", m.get("manufacturer"));
            if (!v.has("is3Phase")) v.addProperty("is3Phase", num(m, "phases", 1) == 3);
            for (String k : new String[]{"batterySize", "batteryRange", "chargingRate", "efficiency", "plugType"}) {
                if (!b.has(k) && m.has(k)) v.add(k, m.get(k));
            }
        }
        return v;
    }

    MockResponse token(Req r) {
        String g = r.form("grant_type"), ext = first(r.form("external_token"), r.form("open_id"));
        JsonObject u = null;
        if ("refresh_token".equals(g)) {
            u = find(a("users"), "id", refresh.remove(String.valueOf(r.form("refresh_token"))));
        } else if ("password".equals(g)) {
            u = find(a("users"), "email", first(r.form("username"), r.form("email")));
            if (u != null && !String.valueOf(r.form("password")).equals(str(u, "password"))) u = null;
        } else if (g != null && ext != null) {
            // google, facebook, appleid, wechat: one account per outside identity
            u = find(a("users"), "$external", g + ":" + ext);
            if (u == null) {
                a("users").add(u = o("id", UUID.randomUUID().toString(), "email", first(r.form("email"), ext + "@" + g),
                        "firstName", g, "lastName", ext, "organization", str(a("orgs").get(0).getAsJsonObject(), "id"), "$external", g + ":" + ext));
            }
        }
        if (u == null) return json(400, o("error", "invalid_grant", "error_description", "Wrong user name, password or token"));
        long exp = System.currentTimeMillis() / 1000 + 3600;
        String at = jwt(o("sub", u.get("id"), "email", u.get("email"), "exp", exp, "jti", c.id("at"))), rt = c.id("refresh");
        access.put(at, str(u, "id"));
        refresh.put(rt, str(u, "id"));
        // The expiry is a fixed 3600 seconds. The refresh token is an opaque id kept in the
        // refresh map, which the refresh_token grant removes on use, so each refresh token works
        // only once in this stub.
        return json(200, o("access_token", at, "expires_in", 3600, "token_type", "Bearer", "refresh_token", rt));
    }

    /**
     * The identity server's web sign-in (OIDC implicit flow): a form until the right user name and
     * password are posted, then back to redirect_uri with the access token and state in the fragment.
     */
    MockResponse authorize(Req r) {
        JsonObject u = find(a("users"), "email", r.form("username"));
        if (u == null || !String.valueOf(r.form("password")).equals(str(u, "password"))) {
            return new MockResponse().setResponseCode(200).setHeader("Content-Type", "text/html")
                    .setBody("<form method=\"post\"><input name=\"username\"><input name=\"password\" type=\"password\"><button>Sign in</button></form>");
        }
        String at = jwt(o("sub", u.get("id"), "email", u.get("email"), "exp", System.currentTimeMillis() / 1000 + 3600, "jti", c.id("at")));
        access.put(at, str(u, "id"));
        // client_id, response_type and nonce are ignored, and redirect_uri is used exactly as
        // sent. An OIDC provider instead checks redirect_uri against the client's registered URIs
        // and refuses an unknown one. No id_token is returned, only the access token.
        return new MockResponse().setResponseCode(302).setHeader("Location", r.q("redirect_uri") + "#access_token=" + at
                + "&token_type=Bearer&expires_in=3600&state=" + r.q("state"));
    }

    /** The user behind an Authorization value ("Bearer <token>" or the bare token), or null. */
    JsonObject user(String auth) {
        if (auth == null) return null;
        // The token is looked up only in this stub's in-memory map, so its "exp" claim is never
        // checked and a token stays valid until the process ends. An OAuth server answers a
        // request with an expired token with 401. The bare token is also accepted without the
        // "Bearer " scheme, which RFC 6750 requires in the Authorization header.
        return find(a("users"), "id", access.get(auth.startsWith("Bearer ") ? auth.substring(7) : auth));
    }

    MockResponse register(JsonObject b) {
        String email = str(b, "email"), name = first(str(b, "name"), String.valueOf(email));
        if (email == null || str(b, "password") == null) return json(400, o("message", "E-mail and password are required"));
        if (find(a("users"), "email", email) != null) return json(409, o("message", "This e-mail is already registered"));
        String[] n = name.split(" ", 2);
        a("users").add(o("id", UUID.randomUUID().toString(), "email", email, "password", str(b, "password"), "name", name,
                "firstName", n[0], "lastName", n.length > 1 ? n[1] : "", "organization", str(a("orgs").get(0).getAsJsonObject(), "id")));
        return json(200, null);
    }

    JsonObject org(JsonObject u) {
        return find(a("orgs"), "id", str(u, "organization"));
    }

    /** A user as api/v1/account, api/v2/me and api/v2/users/{id} give it. */
    JsonObject person(JsonObject u) {
        JsonArray orgs = new JsonArray();
        if (org(u) != null) orgs.add(org(u));
        return o("id", u.get("id"), "identityId", u.get("id"), "email", u.get("email"),
                "name", first(str(u, "name"), str(u, "firstName") + " " + str(u, "lastName")), "firstName", u.get("firstName"),
                "lastName", u.get("lastName"), "currencyCode", first(str(u, "currencyCode"), "USD"), "currencyCulture", "en-US",
                "organization", org(u), "organizations", orgs);
    }

    /** The directory profile: the feature flags of the seed and this server's URLs for every service. */
    JsonObject profile() {
        String b = c.base;
        return merge(o("base_url", b, "base_url_2_0", b, "identity_url", b, "control_url", b, "b2c_dashboard_url", b,
                "b2b_dashboard_url", b, "news_url", b, "help_url", b + "help/", "term_url", b + "terms",
                "privacy_policy_url", b + "privacy"), obj(c.state, "profile"));
    }
}
