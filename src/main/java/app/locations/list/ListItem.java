/*
 * Serializable list entry that shares the device and children references of a DeviceNode.
 */
package app.locations.list;

import app.tree.DeviceNode;

import java.io.Serializable;

public class ListItem extends DeviceNode implements Serializable {
  public ListItem(DeviceNode node) {
    device = node.device;
    children = node.children;
  }
}
