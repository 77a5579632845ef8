/*
 * Common serializable base for tree entries, holding id, name, address and power. Its abstract
 * availability check drives the tree counts.
 */
package app.device;

import java.io.Serializable;

public abstract class Device implements Serializable {
    public String id = null;
    public String name = null;
    public String address = null;
    public Double power = null;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public abstract Boolean isAvailable();
}
