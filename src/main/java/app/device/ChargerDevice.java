/*
 * Charger entry in the device tree; canCharge combines its reservation flag and its status.
 */
package app.device;

import app.charger.ChargerState;

import java.io.Serializable;

public class ChargerDevice extends Device implements Serializable {
    public String physicalId = null;
    public ChargerState status = null;
    public Boolean reserved = null;

    @Override
    public Boolean isAvailable() {
        return false;
    }

    /**
     * Needs no reservation, where null counts as none. It also needs either no status code, or a
     * code other than 829 together with a state other than "Offline".
     */
    public boolean canCharge() {
        if (status == null) {
            return !isReserved();
        }

        return !isReserved() &&
                (status.code == null || (status.code != 829 && !status.state.equals("Offline")));
    }

    public Boolean isReserved() {
        return reserved == null ? Boolean.FALSE : reserved;
    }
}
