/*
 * Holds one charging session's record, built either from explicit values or from a JSON object,
 * plus helpers that turn its raw numbers into display text. Timestamps arrive as Unix seconds and
 * are stored as Date; energy is in watt-hours and juice time in seconds. ChargeSessionList pairs a
 * page of sessions with a currency and a "next" value.
 */
package app.box.cache;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class ChargeSession {
    public String sessionId;
    public Long duration;
    public Date timeStart, timeEnd;
    public Integer whEnergy;
    public Double juicePoints, carbonSavings, carbonImpact;
    public Long juiceTime;
    public Date jpCreationTime;
    public String currencyIsoCode;
    public double electricityCost;

    /**
     * Divides watt-hours by 1000 and prints up to two decimals without trailing zeros, e.g. 1500
     * gives "1.5" and 12340 gives "12.34".
     */
    public String energyKwh() {
        Double kwh = whEnergy / 1000.0;
        return new DecimalFormat("###.##").format(kwh);
    }

    /**
     * Splits seconds into whole hours and leftover minutes, dropping seconds: 5430 gives 1 hour
     * and 30 minutes, "  01:30". Both this result and the null fallback begin with two spaces.
     */
    public String juiceTimeText() {
        if (juiceTime == null)
            return "  00:00";
        
        long hours = TimeUnit.SECONDS.toHours(juiceTime);
        long minutes = TimeUnit.SECONDS.toMinutes(juiceTime - TimeUnit.HOURS.toSeconds(hours));
        return String.format("  %02d:%02d", hours, minutes);
    }
    
    public static class ChargeSessionList extends ArrayList<ChargeSession> {
        public String currency;
        public String next;
    }

    /**
     * Maps only GBP and USD to symbols; any other code is returned as the code itself, and null
     * gives an empty string.
     */
    public String currencySymbol()
    {
        if (currencyIsoCode == null)
            return "";
        
        switch(currencyIsoCode)
        {
            case "GBP":
                return "£";
            case "USD":
                return "$";
            default:
                return currencyIsoCode;
        }
    }


    public ChargeSession(String id, Long duration, Date timeStart, Date timeEnd, Integer whEnergy) {
        sessionId = id;
        this.duration = duration;
        this.timeStart = timeStart;
        this.timeEnd = timeEnd;
        this.whEnergy = whEnergy;
    }
    
    /**
     * id, duration, time_start, time_end and wh_energy are required and throw JSONException when
     * missing. The rest are optional and stay null, except electricityCost, which stays 0.0.
     */
    public ChargeSession(JSONObject jo) throws JSONException {
        sessionId = jo.getString("id");

        duration = jo.getLong("duration");
        // Seconds times 1000 gives the milliseconds that Date expects.
        timeStart = new Date(jo.getLong("time_start") * 1000);
        timeEnd = new Date(jo.getLong("time_end") * 1000);
        whEnergy = jo.getInt("wh_energy");
        
        if (jo.has("juice_points")) {
            juicePoints = jo.getDouble("juice_points");
        }
        
        if (jo.has("juice_time")) {
            juiceTime = jo.getLong("juice_time");
        }
        
        if (jo.has("reason")) {
            jo.getString("reason");
        }
        
        if (jo.has("jp_creation_time")) {
            jpCreationTime = new Date(jo.getLong("jp_creation_time") * 1000);
        }
        
        if (jo.has("carbon_savings")) {
            carbonSavings = jo.getDouble("carbon_savings");
        }
        
        if (jo.has("carbon_impact")) {
            carbonImpact = jo.getDouble("carbon_impact");
        }
        
        if (jo.has("currency_iso_code")) {
            currencyIsoCode = jo.getString("currency_iso_code");
        }
        
        if (jo.has("electricity_cost")) {
            electricityCost = jo.getDouble("electricity_cost");
        }
    }
}
