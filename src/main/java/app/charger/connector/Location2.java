/*
 * Holds a required name and five optional strings, which stay null until
 * VehicleConverter.toLocation copies a model's image entries into them.
 */
package app.charger.connector;

import java.io.Serializable;

public class Location2 implements Serializable {

    public String name;

    public String address = null;

    public String city = null;

    public String region = null;

    public String postalCode = null;

    public String country = null;


    public Location2(String name) {
        this.name = name;
    }
}
