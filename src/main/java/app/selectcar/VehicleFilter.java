/*
 * Serializable holder for the make, model and year read from a VIN lookup, extracted the same way
 * as the presenter's filter step.
 */
package app.selectcar;

import java.io.Serializable;
import java.util.List;

import app.api.v2.vin.VinResult;

public class VehicleFilter implements Serializable {
    public String vin;
    public String make;
    public String model;
    public int year;

    public VehicleFilter() {
    }

    /**
     * A later duplicate id overwrites an earlier one. A null or empty list leaves make and model
     * null and year 0.
     */
    public VehicleFilter(List<VinResult> list) {
        if (list != null && !list.isEmpty()) {
            for (VinResult vinResult : list) {
                if (vinResult.getVariableId() == SelectCarPresenterImpl.MAKE_KEY) {
                    make = vinResult.getValue();
                } else if (vinResult.getVariableId() == SelectCarPresenterImpl.MODEL_KEY) {
                    model = vinResult.getValue();
                } else if (vinResult.getVariableId() == SelectCarPresenterImpl.YEAR_KEY) {
                    year = Integer.valueOf(vinResult.getValue());
                }
            }
        }
    }
}
