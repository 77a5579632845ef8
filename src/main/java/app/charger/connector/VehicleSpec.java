/*
 * Nullable charging figures shared by VehicleModel2 and VehicleDetails; the VehicleDetails getters
 * fall back to the model's values when their own are null.
 */
package app.charger.connector;

import java.io.Serializable;
import java.util.List;

public class VehicleSpec implements Serializable {
    public Integer capacity;

    public List<ConnectorType> plugTypes;

    public Boolean fastCharge;

    public Double efficiency;

    public Integer phases;

    public Integer range;

    public Integer chargeRate;

    public Integer year;
}
