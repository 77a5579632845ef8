/*
 * Converts a list of stored vehicle entities into VehicleDetails for RxJava chains, with one
 * output per input in the same order. Each entity's organization becomes a ServiceInfo, its
 * manufacturer id and name become a Manufacturer, and its model entity becomes a VehicleModel2.
 * The remaining figures are copied onto the details after construction.
 */
package app.settings2;

import app.charger.connector.Manufacturer;
import app.charger.connector.ServiceInfo;
import app.charger.connector.VehicleDetails;
import app.charger.connector.VehicleModel2;

import c.a.d.n0.p.entity.UserVehicleEntity;
import c.a.d.n0.p.entity.VehicleModelEntity;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EntityMapper implements Function<List<UserVehicleEntity>, List<VehicleDetails>> {

    public final UserVehicleEntity.Companion converter;

    public EntityMapper(UserVehicleEntity.Companion converter) {
        this.converter = converter;
    }

    @Override
    public final List<VehicleDetails> apply(List<UserVehicleEntity> entities) {
        // A new list is built on every call; an empty input yields an empty list, while a null
        // input or a null element throws during iteration.
        ArrayList<VehicleDetails> list = new ArrayList<>();
        for (UserVehicleEntity entity : entities) {
            ServiceInfo provider = new ServiceInfo(entity.getOrganizationID(), entity.getOrganizationName());
            Manufacturer manufacturer = new Manufacturer();
            manufacturer.code = entity.getManufacturerId();
            manufacturer.name = entity.getManufacturerName();

            VehicleModelEntity modelEntity = entity.getModel();
            // toModels works on lists, so the single model is wrapped in a one-element list and
            // the first result is taken.
            VehicleModel2 model = VehicleModelEntity.toModels(Collections.singletonList(modelEntity)).get(0);

            VehicleDetails details = new VehicleDetails(model, manufacturer, provider, entity.getId(),
                    entity.getName(), entity.isPrivate(), entity.getVIN(), entity.isDefault());
            // These fields come from the vehicle entity itself. They can differ from the model's
            // fields of the same names. They undo UserVehicleEntity.fromVehicle.
            details.capacity = entity.getBatteryRange();
            details.range = entity.getBatterySize();
            details.phases = entity.getChargingRate();
            details.fastCharge = entity.is3Phase();
            details.plugTypes = entity.getPlugType();
            details.efficiency = entity.getEfficiency();
            details.chargeRate = entity.getModelYear();
            list.add(details);
        }
        return list;
    }

}
