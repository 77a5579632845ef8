/*
 * Delivery method with a numeric id and a name, disabled by default; the copy constructor lets
 * each NotificationType toggle its own enabled flags.
 */
package c.a.d.f0.notification;

import java.io.Serializable;

public class DeliveryType implements Serializable {

    public Integer id;

    public String name;

    public Boolean enabled = Boolean.FALSE;

    public DeliveryType(Integer id, String name) {
        this.id = id;
        this.name = name;
    }

    public DeliveryType(DeliveryType other) {
        this.id = other.id;
        this.name = other.name;
        this.enabled = other.enabled;
    }
}
