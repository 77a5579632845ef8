/*
 * Serializable holder for a manufacturer code and name; both are null until assigned.
 */
package app.charger.connector;

import java.io.Serializable;

public class Manufacturer implements Serializable {
    public String code = null;

    public String name = null;
}
