/*
 * A LinkedList of DeviceNode that adds no behaviour of its own.
 */
package app.tree;

import java.util.LinkedList;

public class DeviceList extends LinkedList<DeviceNode> {
}
