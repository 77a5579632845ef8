/*
 * Orders Connection objects by name with a default-locale Collator. If comparing the names throws,
 * it falls back to comparing their ids. The presenter passed to the constructor is not stored.
 */
package app.ui.devices;

import app.box.cache.Connection;

import java.text.Collator;
import java.util.Comparator;

public class DeviceNameComparator implements Comparator {
    public DeviceNameComparator(DevicesPresenterImpl presenter) {}

    @Override
    public int compare(Object first, Object second) {
        Connection box1 = (Connection) first;
        Connection box2 = (Connection) second;
        // A new Collator is fetched on every comparison, so the current default locale decides the
        // order.
        Collator collator = Collator.getInstance();
        try {
            return collator.compare(box1.getName(), box2.getName());
        } catch (Exception exception) {
            exception.printStackTrace();
            return collator.compare(box1.getId(), box2.getId());
        }
    }
}
