package app.charger.connector;

import java.io.Serializable;

/**
 * A model whose figures act as defaults for VehicleDetails. manufacturer is set only when the
 * source carries one.
 */
public class VehicleModel2 extends VehicleSpec implements Serializable {
    public String modelCode;

    public String modelName;

    public String trim;

    public Manufacturer manufacturer;

    /**
     * Filled by VehicleConverter.toLocation from the model's image set.
     */
    public Location2 charger;

    public VehicleModel2() {
    }

    public VehicleModel2(String modelName, String modelCode, Location2 charger) {
        this.modelName = modelName;
        this.modelCode = modelCode;
        this.charger = charger;
    }

    /**
     * The VIN this model was matched from, when it came from a VIN lookup.
     */
    public String vin;
}
