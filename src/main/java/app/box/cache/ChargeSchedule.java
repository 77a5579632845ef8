/*
 * Holds a charging schedule with separate weekday and weekend windows, read from and written to
 * JSON in two server formats. The format depends on whether the JSON has a "type" key; the format
 * without it has its values multiplied by 60 on read and divided by 60 on write, the other is used
 * as given. Windows are kept in minutes from midnight, and toJson writes the enabled flag into
 * each window's complement flag before serializing.
 */
package app.box.cache;

import app.api.v2.ServerType;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ChargeSchedule {

    public long infoTimestamp;
    public boolean enabled;
    public TimeWindow weekdays;
    public TimeWindow weekends;
    public ServerType type;

    public ChargeSchedule(JSONObject json) {
        this.type = json.has("type") ?
                ServerType.AZURE_SERVER_MARCH_2015 : ServerType.PERL_SERVER_MARCH_2015;
        this.weekdays = new TimeWindow(json.optJSONObject("weekday"), type);
        this.weekends = new TimeWindow(json.optJSONObject("weekend"), type);
        // Enabled unless both windows are marked complement.
        if (type == ServerType.PERL_SERVER_MARCH_2015)
            this.enabled = !weekdays.complement || !weekends.complement;
        else {
            // A missing type counts as "custom", so enabled; infoTimestamp is only read in this
            // format and stays 0 otherwise.
            this.enabled = json.optString("type", "custom").equals("custom");
            infoTimestamp = json.optLong("info_timestamp");
        }

        // all bounds on whole days: use the default times instead
        if (weekdays.start % 1440 == 0 && weekdays.end % 1440 == 0
                && weekends.start % 1440 == 0 && weekends.end % 1440 == 0) {
            weekdays.setDefaults(false);
            weekends.setDefaults(true);
        }
    }

    /**
     * The windows are new objects, so editing the copy leaves the original's windows alone.
     */
    public ChargeSchedule(ChargeSchedule info) {
        type = info.type;
        enabled = info.enabled;
        infoTimestamp = info.infoTimestamp;
        weekdays = new TimeWindow(info.weekdays);
        weekends = new TimeWindow(info.weekends);
    }

    /**
     * Milliseconds from the epoch, so 90 gives 5,400,000 ms, 01:30 UTC on the epoch day.
     */
    public Date minutesToDate(int minutes) {
        return new Date(minutes * 60 * 1000);
    }

    /**
     * Keeps only hour of day and minute: 93784 s gives h 26 % 24 = 2 and m 1563 % 60 = 3, so
     * 02:03, or 7,380,000 ms.
     */
    public Date secondsToDate(long seconds) {
        long h = (seconds/3600) % 24;
        long m = (seconds/60) % 60;
        return new Date(1000*60*(h*60 + m));
    }

    /**
     * Start, end and car-ready time in minutes from midnight; complement mirrors !enabled after
     * ChargeSchedule.toJson.
     */
    public static class TimeWindow {

        public int start = 0;
        public int end = 0;
        public int carReadyBy = 0;
        public boolean complement = false;

        public TimeWindow() {
        }

        /**
         * Missing values stay -1 and are not scaled, and end comes from "stop" when present,
         * otherwise from "end"; e.g. start 23 becomes 1380 with factor 60.
         */
        public TimeWindow(JSONObject json, ServerType type) {
            int m = type == ServerType.PERL_SERVER_MARCH_2015 ? 60 : 1;
            start = json.optInt("start", -1);
            if (start != -1)
                start = m * start;
            end = json.optInt(json.has("stop") ? "stop" : "end", -1);
            if (end != -1)
                end = m * end;
            carReadyBy = json.optInt("car_ready_by", -1);
            if (carReadyBy != -1)
                carReadyBy = m * carReadyBy;
        }

        public TimeWindow(TimeWindow other) {
            start = other.start;
            end = other.end;
            carReadyBy = other.carReadyBy;
            complement = other.complement;
        }

        /**
         * Weekdays get 23:00 to 07:00 and weekends 21:00 to 14:00, so end may be below start for a
         * window that runs past midnight; carReadyBy is untouched.
         */
        public void setDefaults(boolean weekend) {
            start = !weekend ? 23*60 : 21*60;
            end = !weekend ? 7*60 : 14*60;
        }

        /**
         * Integer division truncates, so 1410 is written as 23 and -1 as 0 with factor 60;
         * car_ready_by is left out in that format.
         */
        public JSONObject toJson(ServerType type) throws JSONException {
            int m = 1;
            if (type == ServerType.PERL_SERVER_MARCH_2015)
                m = 60;

            JSONObject json = new JSONObject();
            json.put("start", start / m);
            json.put("end", end / m);
            if (type != ServerType.PERL_SERVER_MARCH_2015)
                json.put("car_ready_by", carReadyBy / m);
            return json;
        }

        /**
         * complement is not compared, matching hashCode.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            TimeWindow that = (TimeWindow) o;

            return start == that.start && end == that.end && carReadyBy == that.carReadyBy;
        }

        @Override
        public int hashCode() {
            int result = start;
            result = 31 * result + end;
            result = 31 * result + carReadyBy;
            return result;
        }
    }

    /**
     * Changes the shared window objects' complement flags before serializing; on a JSONException
     * the partial object is returned.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            TimeWindow weekdays = this.weekdays;
            TimeWindow weekends = this.weekends;
            boolean complement = !this.enabled;
            weekdays.complement = weekends.complement = complement;
            if (type != ServerType.PERL_SERVER_MARCH_2015)
                json.put("type", complement ? "disabled" : "custom");
            json.put("weekday", weekdays.toJson(type));
            json.put("weekend", weekends.toJson(type));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * infoTimestamp, enabled, type and both windows must match; window complement flags take no
     * part.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChargeSchedule that = (ChargeSchedule) o;

        if (infoTimestamp != that.infoTimestamp) return false;
        if (enabled != that.enabled) return false;
        if (!type.equals(that.type)) return false;
        if (!weekdays.equals(that.weekdays)) return false;
        return weekends.equals(that.weekends);

    }

    @Override
    public int hashCode() {
        int result = enabled ? 1 : 0;
        result = 31 * result + weekdays.hashCode();
        result = 31 * result + weekends.hashCode();
        result = 31 * result + (int) (infoTimestamp ^ (infoTimestamp >>> 32));
        result = 31 * result + type.hashCode();
        return result;
    }
}
