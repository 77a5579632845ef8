/*
 * Serializable status pair of numeric code and state name, both null until set.
 */
package app.charger;

import java.io.Serializable;

public class ChargerState implements Serializable {
    public Integer code = null;
    public String state = null;
}
