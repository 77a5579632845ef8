/*
 * A notification type with its own set of delivery types; the two query methods read the enabled
 * flags that callers toggle on those copies.
 */
package c.a.d.f0.notification;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NotificationType implements Serializable {

    public Integer id;

    public String name;

    public HashMap<Integer, DeliveryType> deliveryTypes;

    public NotificationType(Integer id, String name, HashMap<Integer, DeliveryType> activeDeliveryTypes) {
        this.id = id;
        this.name = name;

        // Each delivery type is copied, so enabling one here leaves the passed map and every other
        // notification type unchanged.
        deliveryTypes = new HashMap<Integer, DeliveryType>();

        // Make a copies of delivery types
        for (DeliveryType type :activeDeliveryTypes.values()) {
            DeliveryType copiedType = new DeliveryType(type);
            deliveryTypes.put(copiedType.id, copiedType);
        }
    }

    /**
     * Does this notification type have at least enable delivery type
     */
    public boolean hasEnabledDelivery() {
        // enabled is unboxed, so a delivery type whose enabled was set to null throws
        // NullPointerException; an empty map gives false.
        for (DeliveryType deliveryType : this.deliveryTypes.values()) {
            if (deliveryType.enabled) {
                return true;
            }
        }

        return false;
    }

    /**
     * Names of the enabled delivery types.
     */
    public List<String> getEnabledDeliveriesString() {
        // Names come in HashMap iteration order, not sorted by id.
        List<String> names = new ArrayList<>();
        for (DeliveryType deliveryType : this.deliveryTypes.values()) {
            if (deliveryType.enabled) {
                names.add(deliveryType.name);
            }
        }
        return names;
    }

}
