package app.settings2;

import app.charger.connector.Location2;
import app.charger.connector.Manufacturer;
import app.charger.connector.VehicleDetails;
import app.charger.connector.VehicleModel2;

import c.a.d.n0.p.entity.UserVehicleEntity;
import c.a.d.n0.p.entity.VehicleModelEntity;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps stored vehicle rows to VehicleDetails, one per entity and in the same order. An empty input
 * gives an empty list.
 */
public final class EntityMapper implements Function<List<UserVehicleEntity>, List<VehicleDetails>> {

    public final UserVehicleEntity.Companion converter;

    public EntityMapper(UserVehicleEntity.Companion converter) {
        this.converter = converter;
    }

    @Override
    public final List<VehicleDetails> apply(List<UserVehicleEntity> entities) {
        ArrayList<VehicleDetails> list = new ArrayList<>();
        for (UserVehicleEntity entity : entities) {
            Location2 location = new Location2();
            location.latitude = entity.latitude;
            location.longitude = entity.longitude;
            Manufacturer manufacturer = new Manufacturer(entity.manufacturerId, entity.manufacturerName);

            // entity.model is dereferenced without a check, so a null model throws
            // NullPointerException.
            VehicleModelEntity modelEntity = entity.model;
            VehicleModel2 model = new VehicleModel2(modelEntity.modelId, modelEntity.modelName, modelEntity.serviceInfo);
            model.batteryCapacity = modelEntity.batteryCapacity;
            model.year = modelEntity.year;
            model.range = modelEntity.range;
            model.trim = modelEntity.trim;
            model.efficiency = modelEntity.efficiency;
            model.chargeRate = modelEntity.chargeRate;
            model.description = modelEntity.description;
            // The model gets its own Location2 built from the model entity's coordinates, separate
            // from the vehicle's location.
            Location2 modelLocation = new Location2();
            modelLocation.latitude = modelEntity.latitude;
            modelLocation.longitude = modelEntity.longitude;
            model.location = modelLocation;

            VehicleDetails details = new VehicleDetails(model, location, manufacturer, entity.vehicleId,
                    entity.nickname, entity.isPrimary, entity.vin, entity.isSelected);
            // These fields come from the vehicle entity itself. They can differ from the model's
            // fields of the same names.
            details.batteryCapacity = entity.batteryCapacity;
            details.year = entity.year;
            details.range = entity.range;
            details.trim = entity.trim;
            details.efficiency = entity.efficiency;
            details.chargeRate = entity.chargeRate;
            details.description = entity.description;
            list.add(details);
        }
        return list;
    }

}
