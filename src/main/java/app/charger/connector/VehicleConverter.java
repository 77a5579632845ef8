/*
 * Converts generated API vehicle types into the app's connector-package models, and converts
 * connector types back into plug types. toVehicleDetails is the main entry point: it copies the
 * response fields and hands the nested parts to toConnectors, toServiceInfo, toManufacturer and
 * toVehicleModelFrom, which in turn use toVehicleModel and toLocation. The Object-typed converters
 * take a raw Map, which is rendered to JSON with org.json and read back by Gson into the API
 * class, or the typed API object. All of them except toLocation also take a bare String, and each
 * returns null for any other type.
 */
package app.charger.connector;

import com.renlario.juicenetenterprise.services.api.IllegalServerResponseException;
import com.google.common.base.Preconditions;
import com.google.gson.Gson;

import app.api.model.Organization;
import app.api.model.VehicleModelDetails;
import app.api.model.VehicleModelImages;
import app.api.model.VehicleModelList;

import io.swagger.client.v2.model.PlugType;
import io.swagger.client.v2.model.VehicleManufacturer;
import io.swagger.client.v2.model.VehicleModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class VehicleConverter {
    public static VehicleConverter instance;

    /**
     * Creates the converter on the first call and returns the same object after that; instance is
     * public, so code that assigns it changes what later calls get.
     */
    public static VehicleConverter getInstance() {
        if (instance == null) {
            instance = new VehicleConverter();
        }

        return instance;
    }

    /**
     * A null list gives an empty list, and null entries are dropped rather than mapped to Unknown,
     * so the result can be shorter: [TYPE2, null, CCS] becomes [Type2, Ccs1].
     */
    public List<ConnectorType> toConnectors(List<PlugType> plugType) {
        ArrayList<ConnectorType> list = new ArrayList<ConnectorType>();

        if (plugType == null) {
            return list;
        }

        for (PlugType condType : plugType) {
            if (condType == null) {
                continue;
            }

            list.add(toConnector(condType));
        }

        return list;
    }

    /**
     * Null, UNKNOWN and any constant not listed all give Unknown; note that CCS maps to Ccs1 and
     * TYPE1 maps to J1772.
     */
    public ConnectorType toConnector(PlugType type) {
        if (type == null) {
            return ConnectorType.Unknown;
        }

        switch (type) {
            case CCS:
                return ConnectorType.Ccs1;
            case CCS2:
                return ConnectorType.Ccs2;
            case CHADEMO:
                return ConnectorType.ChaDemo;
            case GB_T:
                return ConnectorType.GbtDc;
            case TYPE1:
                return ConnectorType.J1772;
            case TYPE2:
                return ConnectorType.Type2;
            case TYPE3A:
                return ConnectorType.Type3A;
            case TYPEE_F:
                return ConnectorType.Schuko;
            case TYPEF:
                return ConnectorType.TypeFschuko;
            case UNKNOWN:
                return ConnectorType.Unknown;
            default:
                return ConnectorType.Unknown;
        }
    }

    /**
     * Copies each response field under the name VehicleDetails keeps for it, then converts the
     * plug list, organization, manufacturer and model through the methods below.
     */
    public VehicleDetails toVehicleDetails(app.api.model.VehicleDetails _details) throws IllegalServerResponseException
    {
        VehicleDetails target = new VehicleDetails();

        try {
            // The id is the one required field: checkNotNull raises NullPointerException with this
            // message when it is missing.
            target.vehicleId = Preconditions.checkNotNull(_details.getVehicleId(), "Id field is missed in VehicleDetails response");
            target.displayName = _details.getVehicleName();
            target.available = _details.getIsPrivate();
            target.imageUrl = _details.getVin();

            target.capacity = _details.getBatteryRange();
            target.phases = _details.getChargingRate();
            target.efficiency = _details.getEfficiency();
            target.fastCharge = _details.getIs3Phase();
            target.active = _details.getIsDefault();
            target.range = _details.getBatterySize();
            target.chargeRate = _details.getModelYear();
            target.plugTypes = toConnectors(_details.getPlugTypes());
            target.provider = toServiceInfo(_details.getOrganization());
            target.manufacturer = toManufacturer(_details.getManufacturer());
            target.model = toVehicleModelFrom(_details.getModel());
        } catch (NullPointerException e) {
            throw new IllegalServerResponseException(e);
        }

        return target;
    }

    /**
     * A String is kept as the code with a null name, and a Map or an Organization supplies both id
     * and name; null and other types give null.
     */
    public final ServiceInfo toServiceInfo(Object info) {
        if (info == null) {
            return null;
        }

        ServiceInfo newOrg = null;

        if (info instanceof String) {
            return new ServiceInfo((String)info, null);
        }
        if (info instanceof Map) {
            Organization organization = new Gson().fromJson(new JSONObject((Map)info).toString(), Organization.class);
            newOrg = new ServiceInfo(organization.getId(), organization.getName());
        }
        if (info instanceof Organization) {
            final Organization organization = (Organization)info;
            newOrg = new ServiceInfo(organization.getId(), organization.getName());
        }

        return newOrg;
    }

    /**
     * A String becomes the code with no name, and a Map or a VehicleManufacturer supplies both
     * code and name. Null or any other type returns null, and the object created above is
     * discarded.
     */
    public final Manufacturer toManufacturer(Object _m) {
        Manufacturer m = new Manufacturer();

        if (_m == null) {
            return null;
        } else if (_m instanceof String) {
            m.code = (String)_m;
        } else if (_m instanceof Map) {
            VehicleManufacturer _man = new Gson().fromJson(new JSONObject((Map)_m).toString(), VehicleManufacturer.class);
            m.code = _man.getCode();
            m.name = _man.getName();
        } else if (_m instanceof VehicleManufacturer) {
            m.code = ((VehicleManufacturer)_m).getCode();
            m.name = ((VehicleManufacturer)_m).getName();
        } else {
            return null;
        }

        return m;
    }

    /**
     * vehicleModel must not be null. The manufacturer is left unset here, so callers that hold a
     * VehicleModelDetails assign it afterwards.
     */
    public final VehicleModel2 toVehicleModel(VehicleModel vehicleModel) {
        VehicleModel2 model = new VehicleModel2(vehicleModel.getModelName(), vehicleModel.getModelCode(), toLocation(vehicleModel.getImages()));

        model.capacity = vehicleModel.getCapacity();
        model.plugTypes = toConnectors(vehicleModel.getPlugTypes());
        model.fastCharge = vehicleModel.getFastCharge();
        model.efficiency = vehicleModel.getEfficiency();
        model.phases = vehicleModel.getPhases();
        model.range = vehicleModel.getRange();
        model.chargeRate = vehicleModel.getChargeRate();
        model.year = vehicleModel.getYear();

        return model;
    }

    /**
     * A String becomes the model name only, a Map or a VehicleModelDetails is fully converted, and
     * anything else gives null.
     */
    public final VehicleModel2 toVehicleModelFrom(Object _m)
    {
        if (_m == null) {
            return null;
        }

        if (_m instanceof String) {
            return new VehicleModel2((String)_m, null, null);
        }

        if (_m instanceof Map) {
            // Without a manufacturer key, the map is read as a plain VehicleModel and manufacturer
            // stays null; with the key, it is read as VehicleModelDetails so the manufacturer can
            // be converted too.
            if (!((Map)_m).containsKey("manufacturer")) {
                VehicleModel mxModel = new Gson().fromJson(new JSONObject((Map)_m).toString(), VehicleModel.class);
                return this.toVehicleModel(mxModel);
            }

            VehicleModelDetails rmodel = new Gson().fromJson(new JSONObject((Map)_m).toString(), VehicleModelDetails.class);
            VehicleModel2 rtmodel = this.toVehicleModel(rmodel);
            rtmodel.manufacturer = toManufacturer(rmodel.getManufacturer());
            return rtmodel;
        }

        if (_m instanceof VehicleModelDetails) {
            final VehicleModelDetails rmodel = (VehicleModelDetails)_m;
            VehicleModel2 rtmodel = this.toVehicleModel(rmodel);
            rtmodel.manufacturer = toManufacturer(rmodel.getManufacturer());
            return rtmodel;
        }

        return null;
    }

    /**
     * Moves the default image to name, charging to address, disconnect to city, error to region,
     * plugged to postalCode and standby to country; null and unrecognised types give null.
     */
    public Location2 toLocation(Object o) {
        if (o == null) {
            return null;
        } else if (o instanceof Map) {
            VehicleModelImages images = new Gson().fromJson(new JSONObject((Map)o).toString(), VehicleModelImages.class);
            Location2 location = new Location2(images.getDefaultImage());
            location.address = images.getCharging();
            location.city = images.getDisconnect();
            location.region = images.getError();
            location.postalCode = images.getPlugged();
            location.country = images.getStandby();
            return location;
        } else if (o instanceof VehicleModelImages) {
            VehicleModelImages images = (VehicleModelImages)o;
            Location2 location = new Location2(images.getDefaultImage());
            location.address = images.getCharging();
            location.city = images.getDisconnect();
            location.region = images.getError();
            location.postalCode = images.getPlugged();
            location.country = images.getStandby();
            return location;
        } else {
            return null;
        }
    }

    /**
     * An item whose conversion throws is logged and skipped, so the result can have fewer entries;
     * a null models or a null item list is outside the try and propagates.
     */
    public List<VehicleModel2> toModels(VehicleModelList models)
    {
        ArrayList<VehicleModel2> mcs = new ArrayList<VehicleModel2>();

        for (VehicleModelDetails modelDetails : models.getItems()) {
            try {
                mcs.add(toVehicleModelFrom(modelDetails));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return mcs;
    }

    /**
     * Gives one output per input, in the same order. GbtDc and GbtAC both become GB_T, so [GbtAC,
     * Schuko] gives [GB_T, TYPEE_F], which toConnectors maps back to [GbtDc, Schuko]. A null list
     * or a null element throws NullPointerException.
     */
    public List<PlugType> toPlugTypes(List<ConnectorType> connectorTypes) {
        ArrayList<PlugType> newPlugTypes = new ArrayList<PlugType>();

        for (ConnectorType type : connectorTypes) {
            switch (type) {
                case Unknown:
                    newPlugTypes.add(PlugType.UNKNOWN);
                    break;
                case J1772:
                    newPlugTypes.add(PlugType.TYPE1);
                    break;
                case Type2:
                    newPlugTypes.add(PlugType.TYPE2);
                    break;
                case ChaDemo:
                    newPlugTypes.add(PlugType.CHADEMO);
                    break;
                case Ccs1:
                    newPlugTypes.add(PlugType.CCS);
                    break;
                case Ccs2:
                    newPlugTypes.add(PlugType.CCS2);
                    break;
                case GbtDc: case GbtAC:
                    newPlugTypes.add(PlugType.GB_T);
                    break;
                case Schuko:
                    newPlugTypes.add(PlugType.TYPEE_F);
                    break;
                case TypeFschuko:
                    newPlugTypes.add(PlugType.TYPEF);
                    break;
                case Type3A:
                    newPlugTypes.add(PlugType.TYPE3A);
                    break;
                default:
                    newPlugTypes.add(PlugType.UNKNOWN);
                    break;
            }
        }

        return newPlugTypes;
    }
}
