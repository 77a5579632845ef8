/*
 * Copies the listed fields of a ChargeSession into a history list item that is ordered by its
 * start time and can be clicked to open a session.
 */
package app.history.session2;

import app.account.ChargeSession;

import java.io.Serializable;

public class ChargingSession extends ChargeSession implements TimedItem, Serializable {
    public ChargingSession(ChargeSession chargeSession) {
        stopReason = chargeSession.stopReason;
        plugState = chargeSession.plugState ;
        sessionId = chargeSession.sessionId;
        idTag = chargeSession.idTag;
        reason = chargeSession.reason;
        authToken = chargeSession.authToken;
        completed = chargeSession.completed;
        energy = chargeSession.energy;
        cost = chargeSession.cost;
        price = chargeSession.price;
        port = chargeSession.port;
        startTime = chargeSession.startTime;
        endTime = chargeSession.endTime;
        meterStart = chargeSession.meterStart;
        meterStop = chargeSession.meterStop;
    }

    @Override
    public Long getTimestamp() {
        // A session with no start time falls back to the current clock, so it sorts as the newest
        // item.
        return startTime != null ? startTime.getTime() : System.currentTimeMillis();
    }

    @Override
    public long getDuration() {
        // Integer division truncates, so an inherited value of 90500 becomes 90.
        return super.getDuration() / 1000;
    }

    @Override
    public boolean isChargeable() {
        // Always true, so SessionItemClickListener forwards clicks on sessions.
        return true;
    }
}
