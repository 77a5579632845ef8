/*
 * Code and name pair, which VehicleConverter builds from an organization or from a bare string
 * code.
 */
package app.charger.connector;

import java.io.Serializable;

public class ServiceInfo implements Serializable {
    public String code;

    public String name;

    public ServiceInfo(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
