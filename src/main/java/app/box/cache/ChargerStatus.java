/*
 * Parses one charger status reply into fields and derives readiness, elapsed time and energy
 * figures from them. The constructor detects the server format from the presence of "tou_active"
 * and reads overrides, power, energy and timing from different keys and units for each format;
 * both formats share state, voltage, ping time and the charging and lifetime EnergyStats. After
 * parsing, an empty message is replaced by a "last seen" text when the last ping lies far enough
 * behind. ChargeSessionTracker uses lastPingTime, updateInterval and getSecondsSincePing to time
 * its waits.
 */
package app.box.cache;

import com.renlario.drasatra.data.JBException;
import com.renlario.juicenetenterprise.R;

import app.core.BaseApplication;
import app.api.v2.ServerType;
import device.notification.AppHelper;
import lombok.SneakyThrows;

import org.json.JSONObject;

public class ChargerStatus {
    public ChargeState state;
    public int voltage;
    /**
     * Compared against timestamp, which is in seconds, by getSecondsSincePing; 0 means unknown.
     */
    public long lastPingTime;
    public String carId;
    public String timeZoneId;
    public boolean overridden;
    public boolean touActive;

    public double current;
    public double power;
    public EnergyStats energyStats;
    public EnergyStats lifetimeStats;
    public double energyAtPlugin;
    public double energyToAdd;
    public String message;

    public Integer frequency;
    public Integer temperature;
    public int plugUnplugTime;

    public int secondsCharging;
    /**
     * Null when the reply carries no charging_time_left.
     */
    public Integer timeLeft;
    public long targetTime;
    public long defaultTargetTime;
    public long unitTime;
    public long utcTime;
    /**
     * Seconds between updates: read directly in one format, computed as next_update minus
     * timestamp in the other.
     */
    public int updateInterval;

    /**
     * Seconds; in the non-Perl format this is the local clock at parse time, not a server value.
     */
    public long timestamp;
    public ServerType serverType;

    public static class EnergyStats {
        public double energyKwh;
        public double savings;
        public Co2Stats co2;

        public static class Co2Stats {
            public double nonstopEmissions;
            public double actualEmissions;

            public Co2Stats(JSONObject json) {
                this.nonstopEmissions = json.optDouble("nonstop");
                this.actualEmissions = json.optDouble("actual");
            }

            public Co2Stats(double nonstop, double actual) {
                this.nonstopEmissions = nonstop;
                this.actualEmissions = actual;
            }
        }

        public EnergyStats(ServerType serverType, JSONObject json) {
            if (serverType == ServerType.PERL_SERVER_MARCH_2015) {
                this.energyKwh = json.optDouble("energy");
                this.savings = json.optDouble("savings");
            } else {
                // New servers use different units, so we convert them
                this.energyKwh = json.optDouble("wh_energy") / 1000.0;
                this.savings = json.optDouble("savings") / 100.0;

                // The co2 object is optional
                JSONObject carbon = json.optJSONObject("co2");
                if (carbon != null)
                    this.co2 = new Co2Stats(carbon);
            }
        }
    }

    /**
     * Display strings are resolved from app resources when the enum class is initialised, so
     * BaseApplication.context must be set before ChargeState is first used.
     */
    public enum ChargeState {
        CHARGING("charging", BaseApplication.context.getString(R.string.state_charging)),
        STANDBY("standby", BaseApplication.context.getString(R.string.state_stanby)),
        PLUGGED("plugged", BaseApplication.context.getString(R.string.state_plugged)),
        ERROR("error", BaseApplication.context.getString(R.string.state_error)),
        DISCONNECT("disconnect", BaseApplication.context.getString(R.string.state_disconnected));

        public final String jsonName;
        public final String displayAs;

        ChargeState(String jsonName, String displayAs) {
            this.jsonName = jsonName;
            this.displayAs = displayAs;
        }

        /**
         * Exact, case-sensitive match on the JSON name; an unknown or missing state throws
         * IllegalArgumentException, which aborts the status constructor.
         */
        public static ChargeState fromJsonName(String state) {
            for (ChargeState item : values()) {
                if (item.jsonName.equals(state)) return item;
            }
            throw new IllegalArgumentException("Unable to map \"" + state + "\" to EState enum value");
        }

        public String displayName() {
            return displayAs;
        }
    }

    @SneakyThrows
    public ChargerStatus(JSONObject json) {
        JSONObject charging;

        // Only the Perl format carries tou_active, so its presence alone decides how every later
        // key is read.
        this.serverType = json.has("tou_active") ? ServerType.PERL_SERVER_MARCH_2015 : ServerType.AZURE_SERVER_MARCH_2015;
        charging = json.optJSONObject("charging");
        // A missing charging or lifetime object fails the whole parse with code 1201, thrown
        // unchecked through @SneakyThrows.
        if (null == charging)
            throw new JBException(1201, "Invalid server response: missing charging state", null);
        JSONObject lifetime = json.optJSONObject("lifetime");
        if (null == lifetime)
            throw new JBException(1201, "Invalid server response: missing lifetime info", null);

        json.optString("ID"); /* OBSOLETE */
        this.state = ChargeState.fromJsonName(json.optString("state"));
        // Rounds to the nearest volt for non-negative values, e.g. 239.6 becomes 240; a missing
        // voltage reads as NaN, which the int cast turns into 0.
        this.voltage = (int) (charging.optDouble("voltage") + 0.5);
        this.lastPingTime = json.optLong("time_last_ping");

        if (json.has("car_id")) this.carId = json.optString("car_id");
        else this.carId = "";
        this.timeZoneId = json.optString("timeZoneId");

        if (this.serverType == ServerType.PERL_SERVER_MARCH_2015) {
            this.overridden = AppHelper.optFlexibleBoolean(json, "override", false);
            this.touActive = AppHelper.optFlexibleBoolean(json, "tou_active", false);

            charging.optDouble("limit"); // OBSOLETE
            this.current = charging.optDouble("current");
            this.power = charging.optDouble("power");

            // The Perl format carries no plug-in energy, so it is read from StateStore's stored
            // state instead, converted from Wh to kWh.
            StateStore.StateNode store = StateStore.INSTANCE.state();
            this.energyAtPlugin = store.json.optInt(StateStore.ENERGY_AT_PLUGIN) / 1000.0;
            this.energyToAdd = store.json.optInt("energy_to_add") / 1000.0;

            long nextUpdate = json.optLong("next_update");
            long timestamp = json.optLong("timestamp");
            // E.g. next_update 1030 and timestamp 1000 give an interval of 30 seconds.
            this.updateInterval = (int) (nextUpdate - timestamp);
            this.timestamp = timestamp;
        } else {
            this.overridden = json.getLong("override_time") > 0;
            this.touActive = AppHelper.optFlexibleBoolean(json, "show_override", false);

            charging.optDouble("amps_limit"); // OBSOLETE
            this.current = charging.optDouble("amps_current");
            // Watts converted to kW to match the Perl format's power value.
            this.power = charging.optDouble("watt_power") / 1000.0;
            charging.optInt("flags"); // OBSOLETE

            this.energyAtPlugin = charging.optInt("wh_energy_at_plugin") / 1000.0;
            this.energyToAdd = charging.optInt("wh_energy_to_add") / 1000.0;
            this.secondsCharging = charging.optInt("seconds_charging");

            this.targetTime = json.optLong("target_time");
            this.defaultTargetTime = json.optLong("default_target_time");
            this.unitTime = json.optLong("unit_time");
            this.utcTime = json.optLong("utc_time");

            this.updateInterval = json.optInt("update_interval");
            this.timeLeft = json.optInt("charging_time_left", -1);
            // -1 is the default optInt returns when the key is absent or not numeric, and serves
            // here as the no-value marker.
            if (timeLeft == -1) timeLeft = null;
            json.optLong("info_timestamp"); // OBSOLETE
            this.timestamp = System.currentTimeMillis() / 1000;

            json.optInt("triggers_all"); // OBSOLETE
            json.optInt("triggers_blocking"); // OBSOLETE
            this.plugUnplugTime = json.optInt("plug_unplug_time");
            this.message = json.optString("message");
            // Messages mentioning "plugged" are dropped, which lets the last-seen check below
            // replace them.
            if (this.message != null && this.message.contains("plugged")) {
                this.message = null;
            }
            this.temperature = json.optInt("temperature");
            this.frequency = json.optInt("frequency");
        }

        this.energyStats = new EnergyStats(this.serverType, charging);
        this.lifetimeStats = new EnergyStats(this.serverType, lifetime);

        // If no message yet, attempt to decide about long ping gap - show last time seen.
        if (this.message == null || this.message.isEmpty()) {
            final int sincePing = getSecondsSincePing();
            // Needs both more than 90 seconds and more than three update intervals: with interval
            // 20 a 95-second gap qualifies, with interval 40 the gap must exceed 120. A -1 from
            // getSecondsSincePing never qualifies, and a blank message otherwise becomes null.
            if ((sincePing > 90) && (sincePing > updateInterval * 3)) {
                this.message = String.format(BaseApplication.context.getString(R.string.box_state_last_seen_format),
                        AppHelper.formatElapsedTime(this.lastPingTime, this.timestamp));
            } else {
                this.message = null;
            }
        } // if message is blank
    }

    public boolean isReadyToCharge() {
        return (state == ChargeState.STANDBY || state == ChargeState.PLUGGED) && isChargeAllowed();
    }

    public boolean isConnected() {
        return state == ChargeState.CHARGING || state == ChargeState.PLUGGED;
    }

    public boolean isChargeAllowed() {
        // Perl format: allowed when time-of-use is active and not overridden; otherwise allowed
        // while targetTime is still after unitTime.
        if (serverType == ServerType.PERL_SERVER_MARCH_2015) {
            return touActive && !overridden;
        }
        return targetTime > unitTime;
    }

    public int getSecondsSincePing() {
        // Returns -1 when either time is unknown, and clamps a ping stamped after timestamp to 0.
        if (0 == lastPingTime || 0 == timestamp) return -1;
        return (int) Math.max(0, timestamp - lastPingTime);
    }

    public enum EnergyMetric { STARTED, ADDED, TOTAL }

    public double getEnergy(EnergyMetric metric) {
        // Figures apply only in STANDBY, PLUGGED or CHARGING; ERROR and DISCONNECT yield NaN. E.g.
        // TOTAL with 10.0 at plug-in and 2.5 added gives 12.5.
        if (state == ChargeState.STANDBY || state == ChargeState.PLUGGED || state == ChargeState.CHARGING) {
            switch (metric) {
                case STARTED: return energyAtPlugin;
                case ADDED: return energyStats.energyKwh;
                case TOTAL: return energyAtPlugin + energyStats.energyKwh;
            }
        }
        return Double.NaN;
    }
}
