package app.details.charge;

import app.device.model.UnitState2;

/**
 * Case numbers of the unit-state switch in DeviceDetailsFragment, by UnitState2 ordinal: 1 action
 * (standby), 2 sign (plugged), 3 blocked (unavailable), 4 available (charging). Any other state
 * stays 0 and falls to the blocked view.
 */
public final class StateOrdinalMap {
    public static final int[] unitState2Cases = new int[UnitState2.values().length];

    static {
        unitState2Cases[UnitState2.Standby.ordinal()] = 1;
        unitState2Cases[UnitState2.Plugged.ordinal()] = 2;
        unitState2Cases[UnitState2.Unavailable.ordinal()] = 3;
        unitState2Cases[UnitState2.Charging.ordinal()] = 4;
    }
}
