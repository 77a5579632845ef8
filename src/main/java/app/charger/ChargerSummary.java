package app.charger;

import java.io.Serializable;

/**
 * A Charger that also remembers which of its units the user selected.
 */
public class ChargerSummary extends Charger implements Serializable {

    public String selectedUnitId;

    /** The vehicle charging at the selected unit, when the user has one. */
    public String vehicleId;
}
