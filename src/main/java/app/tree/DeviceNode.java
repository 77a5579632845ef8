/*
 * Tree node pairing a Device with its child nodes, with recursive counts over the subtree.
 */
package app.tree;

import app.device.ChargerDevice;
import app.device.Device;

import java.io.Serializable;
import java.util.LinkedList;

public class DeviceNode implements Serializable {
    public Device device;
    public LinkedList<DeviceNode> children = new LinkedList<DeviceNode>();

    /**
     * Counts unavailable descendants reached through available nodes only; an unavailable node
     * returns 0 without visiting its children. Example: a group holding a charger and a subgroup
     * with two chargers gives 1 + 2 = 3.
     */
    public int countUnavailable() {
        if (!device.isAvailable()) {
            return 0;
        }

        int appls = 0;
        for (DeviceNode node : children) {
            if (!node.device.isAvailable()) {
                ++appls;
            } else {
                appls += node.countUnavailable();
            }
        }
        return appls;
    }

    /**
     * Works like countUnavailable but counts only chargers that cannot charge. Every unavailable
     * child must be a ChargerDevice for this cast.
     */
    public int countIssues() {
        if (!device.isAvailable()) {
            return 0;
        }

        int issues = 0;
        if (children != null) {
            for (DeviceNode node : children) {
                if (node.device.isAvailable()) {
                    issues += node.countIssues();
                } else {
                    ChargerDevice charger = (ChargerDevice) node.device;
                    if (!charger.canCharge()) {
                        ++issues;
                    }
                }
            }
        }
        return issues;
    }

}
