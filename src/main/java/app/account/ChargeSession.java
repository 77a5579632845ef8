/*
 * Serializable record of one charging session, with public fields for timing, meter readings,
 * price, port and results.
 */
package app.account;

import app.api.model.Location2;
import app.charger.Price;

import java.io.Serializable;
import java.util.Date;

public class ChargeSession implements Serializable {
    public String sessionId;
    public Boolean completed;
    public Price price;
    public Date startTime;
    public Date endTime;
    public String plugState;
    public String authToken;
    public String meterStart;
    public String meterStop;
    public String reason;
    public Location2 port;
    public Double energy;
    public Double cost;
    public String idTag;
    public String stopReason;

    /**
     * Milliseconds from startTime to endTime, or to now while endTime is null; 0 when startTime is
     * null. Example: a start at 10:00:00 and an end at 10:30:00 give 1800000.
     */
    public long getDuration() {
        return startTime == null ? 0 : ((endTime == null ? new Date() : endTime).getTime() - startTime.getTime());
    }

}
