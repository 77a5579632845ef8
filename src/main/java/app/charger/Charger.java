package app.charger;

import app.device.ChargerDevice;
import app.device.model.ChargingUnit;
import app.device.model.Plug;
import app.device.model.UnitState2;
import app.device.locations.LocationAvailability;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Charger extends ChargerDevice implements Serializable {

    public LocationAvailability meter;
    public List<ChargingUnit> outlets;

    public String name2;
    public String model, firmware, serialNumber;
    public Date lastSeen;


    /**
     * The name is read and written through name2; these accessors leave the inherited name field
     * untouched.
     */
    @Override
    public String getName() {
        return name2;
    }

    @Override
    public void setName(String name) {
        this.name2 = name;
    }

    /** Returns a charging outlet, if found. */
    public ChargingUnit getChargingOutlet() {
        if (this.outlets != null && !this.outlets.isEmpty())
            for (ChargingUnit u : outlets) {
                // Returns the first outlet that is charging or plugged, and sets its primaryPlug
                // as a side effect.
                if (u.state == UnitState2.Charging || u.state == UnitState2.Plugged) {
                    u.primaryPlug = findActivePlug(u);
                    return u;
                }
            }

        return null;
    }

    /** Returns an outlet, based on given id in parameter. */
    public ChargingUnit getOutletById(String unitId) {
        if (this.outlets != null && !this.outlets.isEmpty())
            for (ChargingUnit u : outlets) {
                // Every outlet checked before a match must have a non-null unitId; the passed id
                // may be null.
                if (u.unitId.equals(unitId)) {
                    u.primaryPlug = findActivePlug(u);
                    return u;
                }
            }

        return null;
    }

    /**
     * Returns an outlet, based on a prioritized approach.
     * First, will try to return a unit that's in Standby,
     * otherwise will select any that's Plugged, and
     * choosing the first one from list if none are found.
     */
    public ChargingUnit getAvailableOutlet() {
        // Every path sets primaryPlug on the returned outlet; null is returned only when there are
        // no outlets.
        if (this.outlets != null && !this.outlets.isEmpty()) {
            // any outlet that's on standby, best choice!
            for (ChargingUnit outlet : outlets) {
                if (outlet.state == UnitState2.Standby) {
                    outlet.primaryPlug = findActivePlug(outlet);
                    return outlet;
                }
            }

            // no standby outlets, then any plugged will do
            for (ChargingUnit outlet : outlets) {
                if (outlet.state == UnitState2.Plugged) {
                    outlet.primaryPlug = findActivePlug(outlet);
                    return outlet;
                }
            }

            // otherwise, just return the first
            ChargingUnit outlet = outlets.get(0);
            outlet.primaryPlug = findActivePlug(outlet);
            return outlet;
        }

        return null;
    }

    /**
     * Prefers the first connected plug, falls back to the first plug, and returns null when the
     * outlet has none.
     */
    public final Plug findActivePlug(ChargingUnit outlet) {
        if (outlet.plugs != null && !outlet.plugs.isEmpty()) {
            for (Plug p : outlet.plugs) {
                if (p.connected)
                    return p;
            }

            // no plug is actually 'physically' connected,
            // return the first as our primary plug
            return outlet.plugs.get(0);
        }

        return null;
    }

    /** State of the outlet getAvailableOutlet picks; null when there are no outlets. */
    public UnitState2 getUnitState() {
        ChargingUnit outlet = getAvailableOutlet();
        return outlet != null ? outlet.state : null;
    }

    public Integer maxCurrent;
}
