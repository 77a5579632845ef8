/*
 * Turns a Charger into a list row model by copying its summary fields, and turns a list of
 * chargers into rows in the same order.
 */
package app.charge.location;

import java.util.LinkedList;
import java.util.List;

import app.charger.Charger;
import app.charger.ChargerSummary;
import app.device.model.UnitState2;

public class DeviceListItem extends ChargerSummary {
   public UnitState2 unitState;

   public DeviceListItem(Charger charger) {
      this.lastSeen = charger.lastSeen;
      this.id = charger.id;
      this.serialNumber = charger.serialNumber;
      this.name2 = charger.name2;
      this.name = charger.name;
      this.status = charger.status;
      this.unitState = charger.getUnitState();
      // Outlets and meter are assigned by reference, so the item and the charger share those
      // objects.
      this.outlets = charger.outlets;
      this.meter = charger.meter;
   }

   public static List<DeviceListItem> toListItems(List<Charger> chargers) {
      LinkedList<DeviceListItem> items = new LinkedList<>();
      for (Charger charger : chargers) {
         items.add(new DeviceListItem(charger));
      }

      return items;
   }
}
