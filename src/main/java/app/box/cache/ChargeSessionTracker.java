/*
 * Tracks whether a charger's session is active from the trigger bitmask the device reports, and
 * tells SessionListeners about flag changes and session phases. The constructor registers the
 * tracker as the charger's listener, so the charger must be a MisaRelDevice. onProgress updates
 * five flags, and each setter calls onStatusChanged only on a real change; when any flag turns on
 * the phase becomes SAVING, and when all are off scheduleNext(true, false) starts a WAITING
 * period. That period ends in FINISHED either when rescheduleRunnable fires on the handler or when
 * a status arrives whose ping time is later than the recorded deadline.
 */
package app.box.cache;

import android.os.Handler;

import java.util.ArrayList;

public class ChargeSessionTracker implements Connection.Listener {
    public enum SessionPhase { SAVING, WAITING, FINISHED }

    public interface SessionListener {
        void onStatusChanged(Connection device, ChargeSessionTracker tracker);
        void onPhaseChanged(Connection device, SessionPhase phase, int secondsLeft);
    }

    public final Connection charger;
    public final ArrayList<SessionListener> listeners = new ArrayList<>();

    // Keep a reference to the device-specific UI handler used for postDelayed()
    public Handler handler;

    /**
     * Whether any of the five flags was set at the last onProgress; only a change of this value
     * moves the phase.
     */
    public boolean active;
    public SessionPhase phase;
    /**
     * Ping time captured when WAITING starts; 0 means no wait is in progress, which makes
     * onStatusChanged ignore incoming status.
     */
    public long deadline;
    public boolean pluggedIn = false;
    public boolean blocked = false;
    public boolean overridden = false;
    public boolean standby = false;
    public boolean touActive = false;

    public ChargeSessionTracker(Connection charger, Handler handler) {
        this.charger = charger;
        ((MisaRelDevice) charger).setListener(this);
        this.handler = handler;
    }

    /**
     * Posted at most once per WAITING period to ask the charger for fresh data before the wait
     * expires.
     */
    public Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            charger.fetchCharge();
        }
    };

    /**
     * Ends a WAITING period: calling scheduleNext with first false leaves sessionLeft at 0 and so
     * reports FINISHED.
     */
    public Runnable rescheduleRunnable = new Runnable() {
        @Override
        public void run() {
            scheduleNext(false, true);
        }
    };

    @Override
    public void onConnected(Connection device) { /* Do nothing */ }
    @Override
    public void onDisconnected(Connection device) { /* Do nothing */ }
    @Override
    public void onChargeChanged(Connection device, DeviceInfo chargerInfo) { /* Do nothing */ }
    @Override
    public void onSettingsUpdated(Connection device, ChargeSchedule chargeSettings) { /* Do nothing */ }
    @Override
    public void onFailure(Connection device, Exception ex) { /* Do nothing */ }
    @Override
    public void onConnectionChanged(Connection device, Connection.ConnectionState newState) { /* Do nothing */ }

    @Override
    public void onProgress(MisaRelDevice device, int triggers) {

        // Each flag turns on when its own bit is set, but turns off only when it was on and a
        // second bit is clear; while that second bit stays set the flag keeps its value. Bit
        // numbers are 1-based, so bit 2 tests mask value 2 and bit 10 tests 512.
        if (TriggerFlags.hasBit(triggers, 2)) setPluggedIn(true);
        else if (pluggedIn && !TriggerFlags.hasBit(triggers, 1)) setPluggedIn(false);

        if (TriggerFlags.hasBit(triggers, 4)) setStandby(true);
        else if (standby && !TriggerFlags.hasBit(triggers, 3)) setStandby(false);

        // Blocked and overridden are both released by the same bit 5 being clear.
        if (TriggerFlags.hasBit(triggers, 7)) setBlocked(true);
        else if (blocked && !TriggerFlags.hasBit(triggers, 5)) setBlocked(false);

        if (TriggerFlags.hasBit(triggers, 6)) setOverridden(true);
        else if (overridden && !TriggerFlags.hasBit(triggers, 5)) setOverridden(false);

        if (TriggerFlags.hasBit(triggers, 10)) setTouActive(true);
        else if (touActive && !TriggerFlags.hasBit(triggers, 10)) setTouActive(false);

        boolean nowActive = pluggedIn || blocked || overridden || standby || touActive;
        if (active != nowActive) {
            charger.getId();
            active = nowActive;
            if (active) {
                notifyListeners(SessionPhase.SAVING, 0);
            } else {
                // Going inactive starts a wait rather than finishing at once.
                scheduleNext(true, false);
            }
        }
    }

    @Override
    public void onStatusChanged(Connection device, ChargerStatus status) {
        // A ping newer than the deadline ends the wait early, before rescheduleRunnable fires.
        if (deadline > 0 && status.lastPingTime > deadline) scheduleNext(false, false);
    }

    /**
     * Stores the phase before calling listeners so they can read tracker.phase; secondsLeft is in
     * seconds.
     */
    public final void notifyListeners(SessionPhase phase, int secondsLeft) {
        this.phase = phase;
        for (SessionListener listener : listeners) {
            listener.onPhaseChanged(charger, phase, secondsLeft);
        }
    }

    public final void setTouActive(boolean v) {
        if (touActive == v) return;
        touActive = v;
        for (SessionListener listener : listeners)
            listener.onStatusChanged(charger, this);
    }

    public final void setPluggedIn(boolean v) {
        if (pluggedIn == v) return;
        pluggedIn = v;
        for (SessionListener listener : listeners)
            listener.onStatusChanged(charger, this);
    }

    public final void setBlocked(boolean v) {
        if (blocked == v) return;
        blocked = v;
        for (SessionListener listener : listeners)
            listener.onStatusChanged(charger, this);
    }

    public final void setOverridden(boolean v) {
        if (overridden == v) return;
        overridden = v;
        for (SessionListener listener : listeners)
            listener.onStatusChanged(charger, this);
    }

    public final void setStandby(boolean v) {
        if (standby == v) return;
        standby = v;
        for (SessionListener listener : listeners)
            listener.onStatusChanged(charger, this);
    }

    public final void scheduleNext(boolean first, boolean force) {
        // Cancels a pending end-of-wait timer so repeated calls leave only one; updateRunnable is
        // not cancelled here.
        handler.removeCallbacks(rescheduleRunnable);
        int sessionLeft = 0;   // milliseconds
        if (first) {
            ChargerStatus state = charger.getState();
            if (state != null) {
                // Example: updateInterval 5 with 2 seconds since the ping posts updateRunnable
                // after 3000 ms and waits 5500 ms, reported as 5 seconds after integer division. A
                // larger interval waits a fixed 4500 ms, reported as 4.
                if (state.updateInterval < 6) {    // Use status only when interval is small enough
                    deadline = state.lastPingTime;
                    // An overdue ping makes the difference negative, which is clamped to 0 so the
                    // refresh runs at once; the delay handed to postDelayed is in milliseconds.
                    int time2ping = state.updateInterval - state.getSecondsSincePing();
                    int secondsLeft = Math.max(0, time2ping) * 1000;
                    handler.postDelayed(updateRunnable, secondsLeft);
                    sessionLeft = state.updateInterval * 1000 + 500;
                } else {
                    sessionLeft = 4500;
                }
            }
        }

        // A null status, or a call with first false, reaches the else branch, clears the deadline
        // and reports FINISHED.
        if (sessionLeft > 0) {
            charger.getId();
            handler.postDelayed(rescheduleRunnable, sessionLeft);
            // The value passed as secondsLeft here is in seconds.
            notifyListeners(SessionPhase.WAITING, sessionLeft / 1000);
        } else {
            charger.getId();
            deadline = 0;
            notifyListeners(SessionPhase.FINISHED, 0);
        }
    }
}
