/*
 * Builds a DeviceNode tree recursively from NodeDetails. Data marked as a group becomes a
 * DeviceGroup; all other data becomes a ChargerDevice with a mapped status. Required fields are
 * checked with checkNotNull, and the NullPointerException is rethrown as
 * IllegalServerResponseException. A child whose conversion throws is dropped, so one bad child
 * doesn't fail its parent.
 */
package app.device;

import app.charger.StatusMapper;
import app.tree.DeviceNode;

import com.renlario.juicenetenterprise.services.api.IllegalServerResponseException;

import io.swagger.client.model.DataDetails;

import api.model.NodeDetails;

import static com.google.common.base.Preconditions.checkNotNull;

public class DeviceTreeBuilder {
    public static DeviceTreeBuilder instance = null;

    public static DeviceTreeBuilder getInstance() {
        if (instance == null) {
            instance = new DeviceTreeBuilder();
        }
        return instance;
    }

    public DeviceNode buildDeviceTree(NodeDetails item) throws IllegalServerResponseException {
        DeviceNode deviceTree = new DeviceNode();
        DataDetails details = item.getData();

        try {
            Device adaptedDevice;

            if (details.isGroup()) {
                DeviceGroup deviceGroup = new DeviceGroup();
                adaptedDevice = deviceGroup;

                // A group is rejected when its device count is missing.
                checkNotNull(details.getDeviceCount(),
                        "DeviceCount field is missed in DataDetails response");
            } else {
                ChargerDevice device = new ChargerDevice();
                adaptedDevice = device;

                // toDeviceState throws IllegalServerResponseException itself, which passes
                // straight through this try's NullPointerException catch.
                device.status = StatusMapper.getInstance().toDeviceState(details.getStatus());
                device.reserved = checkNotNull(details.getReserved(),
                        "Reserved field is missed in DataDetails response");
                device.physicalId = checkNotNull(details.getPhysicalId(),
                        "Physical Id field is missed in DataDetails response");
            }
            adaptedDevice.address = checkNotNull(details.getAddress(),
                    "Address field is missed in DataDetails response");
            // With a null id, getId().toString() throws before checkNotNull sees it; the catch
            // still reports it as an invalid response.
            adaptedDevice.id = checkNotNull(details.getId().toString(),
                    "Id field is missed in DataDetails response");
            adaptedDevice.setName(checkNotNull(details.getName(),
                    "Name field is missed in DataDetails response"));
            adaptedDevice.power = details.getPower();

            deviceTree.device = adaptedDevice;
        } catch (NullPointerException e) {
            throw new IllegalServerResponseException(e);
        }

        // Children are added in input order. A child that fails validation is left out together
        // with its whole subtree.
        if (item.getChildren() != null) {
            for (NodeDetails child : item.getChildren()) {
                try {
                    deviceTree.children.add(buildDeviceTree(child));
                } catch (IllegalServerResponseException e) {
                    // a child with an invalid response is skipped
                }
            }
        }

        return deviceTree;
    }

}
