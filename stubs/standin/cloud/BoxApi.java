// Stand-in for the legacy box command API: app.api.v2.ApiClient.post sends JSON with a "cmd"
// field (from CloudServer, ChargingSession, MisaRelDevice and the app.box.cache tasks). Each box of
// CloudStandIn.state "boxes" keeps its info, state, schedule, notifications and whatever else the
// app sets, and answers it back. Accounts are keyed by account_token (else device_id) and own
// boxes through per-account unit tokens ("owners"). A box charges while a car is plugged in and an
// override is set (set_override), which get_state, get_history and get_plot (its power samples
// in kW, with any other attribute, e.g. the market prices rtm/dam, seeded under "plot") then report.
// A box without a PIN answers its owners error 1009 until the PIN is set.
package standin.cloud;

import static standin.cloud.CloudStandIn.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.TimeZone;

import okhttp3.mockwebserver.MockResponse;

final class BoxApi {
    final CloudStandIn c;

    BoxApi(CloudStandIn c) {
        this.c = c;
    }

    static MockResponse ok(JsonObject res) {
        res.addProperty("success", true);
        return json(200, res);
    }

    static MockResponse err(int code, String message) {
        return json(200, o("success", false, "error_code", code, "error_message", message));
    }

    MockResponse handle(Req r, JsonObject q) {
        String cmd = str(q, "cmd"), acct = first(str(q, "account_token"), str(q, "device_id"));
        JsonObject accounts = obj(c.state, "boxAccounts"), res = new JsonObject();
        if (acct != null && "true".equals(str(obj(accounts, acct), "expired"))) {
            return err(1010, "Your session has expired, please sign in again");
        }
        JsonObject payload = q.deepCopy();
        for (String k : new String[]{"cmd", "token", "device_id", "account_token"}) payload.remove(k);
        JsonArray boxes = arr(c.state, "boxes");
        long now = System.currentTimeMillis() / 1000;
        switch (cmd) {
            case "get_server_info":
                return ok(merge(o("caller_ip", "127.0.0.1"), obj(c.state, "serverInfo")));
            case "get_timezones": {
                JsonArray zones = new JsonArray();
                for (String id : TimeZone.getAvailableIDs()) {
                    TimeZone z = TimeZone.getTimeZone(id);
                    if (id.contains("/")) zones.add(o("id", id, "display_name", z.getDisplayName(Locale.US), "base_utc_offset", z.getRawOffset() / 60000));
                }
                return ok(o("timezones", zones));
            }
            case "get_car_models":
                return ok(o("models", carModels(), "version", obj(c.state, "serverInfo").get("version_car_model_db")));
            case "get_units_byIP":
            case "get_account_units": {
                JsonArray units = new JsonArray();
                boolean byIp = cmd.equals("get_units_byIP");
                for (JsonElement e : boxes) {
                    JsonObject x = e.getAsJsonObject();
                    if (byIp && "127.0.0.1".equals(str(x, "ip"))) {
                        units.add(o("unit_ID", x.get("ID"), "unit_name", obj(x, "info").get("name"), "time_last_ping", now));
                    } else if (!byIp && acct != null && obj(x, "owners").has(acct)) {
                        units.add(o("unit_id", x.get("ID"), "name", obj(x, "info").get("name"), "token", obj(x, "owners").get(acct)));
                    }
                }
                return ok(o("units", units));
            }
            case "register_pushes":
                if (acct != null) obj(accounts, acct).add("push_token", q.get("push_token"));
                return ok(res);
            case "get_location_tariffs": {
                JsonArray items = new JsonArray();
                for (JsonElement e : arr(c.state, "utilities")) {
                    String service = str(e.getAsJsonObject(), "service_name");
                    if (service == null || service.equals(str(q, "service_name"))) items.add(e);
                }
                return ok(o("items", items));
            }
            default:
                break;
        }
        JsonObject b = null;
        for (JsonElement e : boxes) {
            JsonObject x = e.getAsJsonObject();
            String t = str(q, "token");
            if (t != null && obj(x, "owners").entrySet().stream().anyMatch(en -> t.equals(en.getValue().getAsString()))) b = x;
        }
        if (b == null) b = find(boxes, "ID", str(q, "ID"));
        // a box without a PIN refuses its owners' commands (no message: the app's own one) until one
        // is set (reset_pin, sent by its ID)
        else if (!b.has("pin")) return json(200, o("success", false, "error_code", 1009));
        if (b == null) return err(1004, "Unknown unit");
        JsonObject st = obj(b, "state"), info = obj(b, "info"), owners = obj(b, "owners");
        switch (cmd) {
            case "check_device":
                return ok(o("ID", b.get("ID"), "secured_box", b.has("pin"), "time_last_ping", now));
            case "add_unit":
                if (owners.size() > 0 && !owners.has(acct)) return err(1400, "The unit belongs to another account: pair it with its PIN");
                return link(b, acct, res);
            case "pair_device":
                return String.valueOf(str(q, "pin")).equals(str(b, "pin")) ? link(b, acct, res) : err(1006, "Wrong PIN");
            case "share_device":
                if (str(b, "share_pin") == null || !str(b, "share_pin").equals(str(q, "pin"))) return err(1006, "Wrong PIN");
                b.remove("share_pin");
                return link(b, acct, res);
            case "add_account_unit":
                return link(b, acct, res);
            case "delete_account_unit":
                owners.remove(acct);
                return ok(res);
            case "get_share_pin":
                b.addProperty("share_pin", String.format("%04d", (c.seq++ * 7919L + now) % 10000));
                return ok(o("pin", b.get("share_pin")));
            case "reset_pin":
            case "reset_ownership":
                if (num(q, "step", 0) == 0) {
                    return ok(o("next_step", 1, "session", c.id("reset"), "user_message", "Press the button on the unit, then continue"));
                }
                if (cmd.equals("reset_pin")) b.add("pin", q.get("pin"));
                else b.add("owners", new JsonObject());
                if (cmd.equals("reset_ownership")) link(b, acct, res);
                return ok(o("next_step", -1, "session", q.get("session"), "user_message", cmd.equals("reset_pin") ? "The PIN is changed" : "The unit is yours now"));
            case "get_state":
                return ok(state(b));
            case "set_override":
                if (q.has("override_time")) {
                    long t = q.get("override_time").getAsLong();
                    st.addProperty("target_time", t);
                    st.addProperty("override_time", t == num(st, "default_target_time", -1) ? 0 : t);
                }
                if (q.has("override")) {
                    st.addProperty("override_time", q.get("override").getAsBoolean() ? now : 0);
                    if (!q.get("override").getAsBoolean()) st.add("target_time", st.get("default_target_time"));
                }
                if (q.has("energy_at_plugin")) obj(st, "charging").add("wh_energy_at_plugin", q.get("energy_at_plugin"));
                if (q.has("energy_to_add")) obj(st, "charging").add("wh_energy_to_add", q.get("energy_to_add"));
                update(b);
                return ok(res);
            case "select_car":
                if (sub(q, "info") != null && sub(q, "info").has("car_id")) st.add("car_id", sub(q, "info").get("car_id"));
                else st.remove("car_id");
                return ok(res);
            case "add_car": {
                JsonObject car = sub(q, "info"), model = find(carModels(), "model_id", str(car, "model_id"));
                if (model == null) return err(1007, "Unknown car model");
                arr(info, "cars").add(merge(o("car_id", c.id("car"), "model_info", model), car));
                return ok(res);
            }
            case "update_car":
            case "delete_car": {
                JsonObject car = find(arr(info, "cars"), "car_id", str(sub(q, "info"), "car_id"));
                if (car == null) return err(1008, "Unknown car");
                if (cmd.equals("update_car")) merge(car, sub(q, "info"));
                else arr(info, "cars").remove(car);
                return ok(res);
            }
            case "set_garage":
            case "set_tariff": {
                String key = cmd.equals("set_garage") ? "garage_id" : "utility_tariff";
                info.add(key, q.get(key));
                return ok(res);
            }
            case "set_program_signup_info": {
                // the sign-up's user info becomes the form's first step; the bill images are kept beside it
                JsonObject user = sub(q, "userinfo").deepCopy(), signUp = obj(b, "program_signup_info");
                signUp.add("images", user.remove("images"));
                merge(obj(signUp, "step1"), user);
                return ok(res);
            }
            case "get_utilitybill_url": {
                String url = c.base + "files/" + str(b, "ID") + "-" + c.id("bill");
                return ok(o("uploadTo", url, "downloadFrom", url));
            }
            case "get_history": {
                JsonArray h = arr(b, "history"), page = new JsonArray();
                int from = q.has("continuity_token") ? q.get("continuity_token").getAsInt() : 0;
                for (int i = h.size() - 1 - from; i >= 0 && page.size() < 20; i--) page.add(h.get(i));
                res.add("sessions", page);
                if (from + page.size() < h.size()) res.addProperty("continuity_token", String.valueOf(from + page.size()));
                return ok(res);
            }
            case "get_plot": {
                // the box's samples of the asked attribute in the session's time (the running one
                // when no session is named), else in time_start–time_end
                JsonArray h = arr(b, "history");
                JsonObject last = h.size() > 0 ? h.get(h.size() - 1).getAsJsonObject() : null;
                JsonObject s = q.has("session_id") ? find(h, "id", str(q, "session_id"))
                        : !q.has("time_start") && last != null && !last.has("time_end") ? last : null;
                if (q.has("session_id") && s == null) return err(1009, "Unknown session");
                double t0 = s != null ? num(s, "time_start", 0) : num(q, "time_start", 0);
                double t1 = s != null ? num(s, "time_end", now) : num(q, "time_end", now);
                String attr = str(q, "attribute");
                JsonArray points = new JsonArray();
                for (JsonElement e : arr(b, "plot")) {
                    JsonObject p = e.getAsJsonObject();
                    double t = num(p, "t", 0);
                    if (t >= t0 && t <= t1 && p.has(attr)) points.add(o("t", p.get("t"), "v", p.get(attr)));
                }
                if (t1 >= now && "power".equals(attr)) points.add(o("t", now, "v", num(obj(st, "charging"), "watt_power", 0) / 1000));
                // no samples of it: the time span without values
                if (points.size() == 0) {
                    points.add(o("t", (long) t0));
                    points.add(o("t", (long) t1));
                }
                // the box's price location ("[tag] name") labels its market prices
                if (info.has("slap")) res.add("slap", info.get("slap"));
                return ok(merge(res, o("attribute", attr, "timeZoneId", info.get("timeZoneId"), "points", points)));
            }
            default:
                break;
        }
        // get_/set_/delete_ of a group the box keeps (info, schedule, notifications,
        // tariff_optimization_info, program_signup_info, ...); boxDefaults fills a missing one
        String group = cmd.substring(cmd.indexOf('_') + 1);
        JsonObject defaults = sub(obj(c.state, "boxDefaults"), group);
        if (!b.has(group) && defaults != null) b.add(group, defaults.deepCopy());
        if (cmd.startsWith("get_")) return ok(merge(o("ID", b.get("ID")), obj(b, group)));
        if (cmd.startsWith("set_")) {
            // the garage is the car commands' (add_car, update_car, delete_car): set_info leaves it
            if (group.equals("info")) payload.remove("cars");
            merge(obj(b, group), payload);
            return ok(res);
        }
        if (cmd.startsWith("delete_")) {
            b.remove(group);
            return ok(res);
        }
        return err(1000, "Unknown command " + cmd);
    }

    /** Gives the account its unit token for the box (a new one if it has none). */
    MockResponse link(JsonObject b, String acct, JsonObject res) {
        if (acct == null) return err(1001, "No account");
        JsonObject owners = obj(b, "owners");
        if (!owners.has(acct)) owners.addProperty(acct, c.id("unit-token"));
        res.add("token", owners.get(acct));
        return ok(res);
    }

    /** get_state: the stored state with the clock, and the running charge's time and energy. */
    JsonObject state(JsonObject b) {
        JsonObject st = obj(b, "state").deepCopy(), ch = obj(st, "charging");
        long now = System.currentTimeMillis() / 1000;
        double from = num(st, "$from", 0);
        st.addProperty("time_last_ping", now);
        st.addProperty("unit_time", now);
        st.addProperty("utc_time", now);
        if (!st.has("override_time")) st.addProperty("override_time", 0);
        // the seed gives the default start as a time of day; the box reports its next one on its
        // clock (unit_time, UTC here)
        long day = (long) num(st, "default_target_time", 0), next = now - now % 86400 + day;
        if (day < 86400) {
            if (next <= now) next += 86400;
            st.addProperty("default_target_time", next);
            if (num(st, "override_time", 0) == 0) st.addProperty("target_time", next);
        }
        if (from > 0) {
            ch.addProperty("seconds_charging", now - (long) from);
            ch.addProperty("wh_energy", Math.round(num(ch, "watt_power", 0) * (now - from) / 3600));
        }
        return st;
    }

    /** Starts or ends a charge: the box charges while a car is plugged in and an override is set. */
    void update(JsonObject b) {
        JsonObject st = obj(b, "state"), ch = obj(st, "charging");
        String cur = str(st, "state");
        boolean fault = "error".equals(cur) || "disconnect".equals(cur);
        if (!b.has("$car")) b.addProperty("$car", "plugged".equals(cur) || "charging".equals(cur));
        boolean car = b.get("$car").getAsBoolean(), on = car && !fault && num(st, "override_time", 0) > 0;
        long now = System.currentTimeMillis() / 1000;
        if (on && num(st, "$from", 0) == 0) {
            st.addProperty("$from", now);
            ch.addProperty("amps_current", num(ch, "amps_limit", 32));
            ch.addProperty("watt_power", num(ch, "amps_limit", 32) * num(ch, "voltage", 240));
            arr(b, "history").add(o("id", c.id("box-session"), "time_start", now, "car_id", st.get("car_id")));
        } else if (!on && num(st, "$from", 0) > 0) {
            JsonObject done = obj(state(b), "charging"), life = obj(st, "lifetime");
            ch.add("wh_energy", done.get("wh_energy"));
            ch.add("seconds_charging", done.get("seconds_charging"));
            ch.addProperty("amps_current", 0);
            ch.addProperty("watt_power", 0);
            life.addProperty("wh_energy", num(life, "wh_energy", 0) + num(ch, "wh_energy", 0));
            JsonArray h = arr(b, "history");
            JsonObject run = h.get(h.size() - 1).getAsJsonObject();
            merge(run, o("time_end", now, "duration", now - (long) num(run, "time_start", now), "wh_energy", ch.get("wh_energy")));
            st.addProperty("$from", 0);
        }
        if (!fault) st.addProperty("state", on ? "charging" : car ? "plugged" : "standby");
        arr(b, "plot").add(o("t", now, "power", num(ch, "watt_power", 0) / 1000));
    }

    void setState(String id, String state) {
        JsonObject b = find(arr(c.state, "boxes"), "ID", id);
        if (b == null) throw new IllegalArgumentException("No unit or box " + id);
        b.addProperty("$car", "plugged".equals(state) || "charging".equals(state));
        obj(b, "state").addProperty("state", "unavailable".equals(state) ? "disconnect" : state);
        update(b);
    }

    /** The vehicle models of the REST API in the legacy car model shape. */
    JsonArray carModels() {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(c.state, "vehicleModels")) {
            JsonObject m = e.getAsJsonObject(), mf = obj(m, "manufacturer");
            JsonArray years = arr(m, "years");
            long range = Math.round(num(m, "batteryRange", 0));
            JsonObject lm = o("model_id", m.get("id"), "description", str(mf, "name") + " " + str(m, "name"), "make", mf.get("name"),
                    "model", m.get("name"), "range_m", range, "range_city_m", range, "range_highway_m", range,
                    "battery_size_wh", Math.round(num(m, "batterySize", 0)),
                    "charging_rate_w", Math.round(num(m, "chargingRate", 0)), "images", obj(m, "images"));
            if (years.size() > 0) lm.add("year", years.get(years.size() - 1));
            out.add(lm);
        }
        return out;
    }
}
