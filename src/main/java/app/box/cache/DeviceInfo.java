/*
 * Holds one charging device's settings as public fields. The JSONObject constructor fills them
 * from server JSON, toJson writes them back, and a copy constructor duplicates an instance. The
 * presence of a "policy" key picks productType, and toJson adds the server-specific fields only
 * for the AZURE type. The car helpers all go through selectedCar: getSelectedCar looks it up in
 * cars by id, and the label, efficiency and rate getters fall back to CarModel.DEFAULT. Parse
 * errors leave the constructors as JSONException through sneakyThrow, while toJson only logs them.
 */
package app.box.cache;

import com.renlario.juicenetenterprise.R;

import java.util.ArrayList;
import java.util.Objects;

import app.core.BaseApplication;
import app.api.v2.ServerType;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {
    public String id; // read from "ID" or "id"
    public String name;
    public String address;
    /**
     * These start as empty strings rather than null and keep that value when the JSON has no
     * "country_code" or "city" key.
     */
    public String countryCode = "";
    public String city = "";
    public String zip;
    public int timeZone;
    public String timeZoneId;
    public int ampsUnitRating;
    public int ampsWireRating;
    public double efficiency;
    public String selectedCar;
    public ChargePolicy policy;
    public long infoTimestamp;
    public ServerType productType;
    public String garageId;
    public ArrayList<CarInfo> cars;
    public ChargerSettings restrictions = null;
    public GeoPoint coordinates;
    public boolean hasLoadGroup = false;
    public boolean is3PhaseInputPower = false;
    /**
     * Null means no value was given; otherwise it holds getMinimalChargeKw's value times 1000,
     * e.g. 7500 for 7.5.
     */
    public Integer minimalCharge = null;
    public Utility utility;
    public Tariff2 tariff;

    /**
     * Copies field by field. cars, policy, restrictions, coordinates, utility and tariff are
     * shared references, so changing the cars list through the copy also changes the source.
     */
    public DeviceInfo(DeviceInfo from) {
        this.id = from.id;
        this.name = from.name;
        this.address = from.address;
        this.zip = from.zip;
        this.timeZone = from.timeZone;
        this.timeZoneId = from.timeZoneId;
        this.ampsUnitRating = from.ampsUnitRating;
        this.ampsWireRating = from.ampsWireRating;
        this.efficiency = from.efficiency;
        this.policy = from.policy;
        this.infoTimestamp = from.infoTimestamp;
        this.productType = from.productType;
        this.garageId = from.garageId;
        this.countryCode = from.countryCode;
        this.city = from.city;
        this.cars = from.cars;
        this.selectedCar = from.selectedCar;
        this.restrictions = from.restrictions;
        this.coordinates = from.coordinates;
        this.hasLoadGroup = from.hasLoadGroup;
        this.is3PhaseInputPower = from.is3PhaseInputPower;
        this.minimalCharge = from.minimalCharge;
        this.utility = from.utility;
        this.tariff = from.tariff;
    }

    public static class ChargePolicy {
        public enum ChargeControlType {
            /**
             * Labels are read from the app's string resources when the enum is first initialized,
             * so BaseApplication.instance must already be set before any ChargeControlType is
             * used.
             */
            START_BY("start_by", BaseApplication.instance.getResources().getString(R.string.box_info_start_charging)),
            READY_BY("ready_by", BaseApplication.instance.getResources().getString(R.string.schedule_charge_by_label));

            public final String jsonName;
            public final String label;

            ChargeControlType(String jsonName, String label) {
                this.jsonName = jsonName;
                this.label = label;
            }

            /**
             * Does a linear, case-sensitive match on jsonName; an unknown or null name throws
             * IllegalArgumentException instead of returning null.
             */
            public static ChargeControlType fromJsonName(String jsonName) {
                ChargeControlType[] lookups = ChargeControlType.values();
                for (int i = 0; i < lookups.length; i++) {
                    ChargeControlType candidate = lookups[i];
                    if (candidate.jsonName.equals(jsonName)) return candidate;
                }
                throw new IllegalArgumentException("Unable to map \"" + jsonName + "\" to ChargeControlType enum value");
            }
        }

        public String name;

        public ChargeControlType chargeControlType;

        public boolean userControlAllowed;
        /**
         * A null object gives the local default of START_BY with user control allowed. Otherwise
         * "charge_control_type" is required: a missing key throws JSONException and an
         * unrecognised value throws IllegalArgumentException. name and user_control_allowed
         * default to "(Unspecified)" and true.
         */
        public ChargePolicy(JSONObject o) {
            try {
                if (o == null) { // charging policy does not exist in device info.
                    name = "Local default";
                    userControlAllowed = true;
                    chargeControlType = ChargeControlType.START_BY;
                } else {
                    name = o.optString("name", "(Unspecified)");
                    chargeControlType = ChargeControlType.fromJsonName(o.getString("charge_control_type"));
                    userControlAllowed = o.optBoolean("user_control_allowed", true);
                }
            } catch (JSONException jsex) {
                // sneakyThrow never returns; the throw only satisfies the compiler, and the
                // original JSONException reaches the caller unwrapped.
                throw sneakyThrow(jsex);
            }
        }

        public JSONObject toJson() throws JSONException {
            JSONObject o = new JSONObject();
            o.put("name", name);
            o.put("charge_control_type", chargeControlType.jsonName);
            o.put("user_control_allowed", userControlAllowed);
            return o;
        }
    }

    public DeviceInfo(JSONObject o) {
        try {
            // A "policy" key marks the AZURE type and its absence the PERL type; policy itself is
            // always built below and falls back to the local default when the key is missing.
            this.productType = o.has("policy")? ServerType.AZURE_SERVER_MARCH_2015 : ServerType.PERL_SERVER_MARCH_2015;
            if (o.has("selected_car")) {  selectedCar = o.optString("selected_car"); }
            // "ID" wins over "id" when both exist, and id stays null when neither does.
            id = o.optString(o.has("ID") ? "ID" : "id", null);
            name = o.optString("name");
            address = o.optString("address");
            // Accepts either "zipcode" or "zip" here, but toJson always writes "zip".
            zip = o.optString(o.has("zipcode") ? "zipcode" : "zip");
            timeZone = o.optInt("tzone", 0);
            timeZoneId = o.optString("timeZoneId");
            ampsUnitRating = o.optInt("amps_unit_rating");
            ampsWireRating = o.optInt("amps_wire_rating");
            // Fields guarded by has() keep their defaults (0.0, null or the empty strings) when
            // the key is absent.
            if (o.has("efficiency")) { efficiency = o.optDouble("efficiency"); }
            policy = new ChargePolicy(o.optJSONObject("policy"));
            infoTimestamp = o.optLong("info_timestamp");
            if (o.has("garage_id")) { garageId = o.optString("garage_id"); }
            if (o.has("country_code")) { countryCode = o.getString("country_code"); }
            if (o.has("city")) { city = o.getString("city"); }
            // cars stays null without the key and becomes an empty list for an empty array; each
            // element must be a JSON object, or getJSONObject throws.
            if (o.has("cars")) {
                JSONArray carInfo = o.getJSONArray("cars");
                cars = new ArrayList<>();
                for (int i = 0; i < carInfo.length(); i++) {
                    JSONObject carJson = carInfo.getJSONObject(i);
                    CarInfo car = new CarInfo(carJson);
                    cars.add(car);
                }
            }
            if (o.has("restrictions")) {
                restrictions = new ChargerSettings(o.optJSONObject("restrictions"));
            }
            is3PhaseInputPower = o.optBoolean("is_3phase_input_power", false);
            if (o.has("coordinates")) { coordinates = new GeoPoint(o.optJSONObject("coordinates")); }
            hasLoadGroup = o.has("load_group_id");
            if (o.has("minimal_charge")) { minimalCharge = o.optInt("minimal_charge"); }
            // utility and tariff are set only when "utility_tariff" is present, and are read from
            // its "utility" and "tariff" objects.
            if (o.has("utility_tariff")) {
                if (o.getJSONObject("utility_tariff").getJSONObject("utility") != null) {
                    JSONObject utilityData = o.getJSONObject("utility_tariff").getJSONObject("utility");
                    utility = new Utility(utilityData);
                }
                if (o.getJSONObject("utility_tariff").getJSONObject("tariff") != null) {
                    JSONObject tariffData = o.getJSONObject("utility_tariff").getJSONObject("tariff");
                    tariff = new Tariff2(tariffData);
                }
            }
        } catch (JSONException jsex) {
            throw sneakyThrow(jsex);
        }
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Null and empty names both fall back to the fixed "MisaRel Device" text.
     */
    public String getDisplayName() {
        if (name == null || name.length() == 0) return "MisaRel Device";
        return name;
    }

    /**
     * Returns null for a null or empty id, or when there are no cars; if several cars share the
     * id, the first in list order wins.
     */
    public CarInfo findCarById(String carId) {
        if (carId == null || carId.length() == 0 || cars == null || cars.size() == 0) return null;
        for (CarInfo car: cars) {
            if (carId.equals(car.carId)) return car;
        }

        return null;
    }

    /**
     * Falls back to the default model's description when no car is selected or the selected car's
     * description is empty.
     */
    public String getSelectedCarLabel() {
        CarInfo car = getSelectedCar();
        if (car != null && !car.getDescription().equals("") ) {
            return car.getDescription();
        } else {
            return CarModel.DEFAULT.getDescription();
        }
    }

    public CarInfo getSelectedCar() {
        return findCarById(selectedCar);
    }

    /**
     * Returns the selected car's battery capacity from getBatteryKwh, not the efficiency field.
     * With no selected car, or a battery size of 0.0, it uses CarModel.DEFAULT's capacity.
     */
    public double getEfficiency() {
        CarInfo car = getSelectedCar();
        if (car == null || car.getBatterySize() == 0.0) {
            return CarModel.DEFAULT.getBatteryKwh();
        } else {
            return car.getBatteryKwh();
        }
    }

    /**
     * Reverses setMinimalCharge: a stored 7500 gives 7.5, and an unset value gives 0.0 rather than
     * null.
     */
    public Double getMinimalChargeKw() {
        if (minimalCharge == null) {
            return 0.0;
        } else {
            return minimalCharge / 1000.0;
        }
    }

    /**
     * Divides range by battery capacity, e.g. 300 over 75 gives 4.0. A missing car, a zero range
     * or a zero battery size switches to the default model's ratio.
     */
    public double getMaxChargeRate() {
        CarInfo car = getSelectedCar();
        if (car == null || car.getBatteryRange() == 0 || car.getBatterySize() == 0.0) {
            return CarModel.DEFAULT.rangeM / CarModel.DEFAULT.getBatteryKwh();
        } else {
            return car.getBatteryRange() / car.getBatteryKwh();
        }
    }

    public String getSelectedCarDescription() {
        return describeCar(this.getSelectedCar());
    }

    /**
     * Checks in this order. A missing car or a null description gives the select-car prompt, and a
     * non-empty description is returned as is. An empty description falls back to make plus model
     * when both are non-empty; otherwise it gives the prompt again.
     */
    public final String describeCar(CarInfo c) {
        if (c == null || c.getDescription() == null) return BaseApplication.instance.getString(R.string.box_info_select_car);
        if (c.getDescription() != null && c.getDescription().length() > 0) return c.getDescription();
        if (c.getModel() != null && c.getModel().length() > 0 && c.modelInfo.make != null && c.modelInfo.make.length() > 0) return c.modelInfo.make + " " + c.getModel();
        return BaseApplication.instance.getString(R.string.box_info_select_car);
    }

    /**
     * True when the source JSON had no "policy" key; the copy constructor carries this over.
     */
    public boolean isLegacyServer() {
        return this.productType == ServerType.PERL_SERVER_MARCH_2015;
    }

    /**
     * Requires a minimal charge to be set and, when restrictions exist, their setMinCharge to be
     * unset.
     */
    public boolean isChargeLimitValid() {
        if (restrictions != null) {
            return minimalCharge != null && restrictions.setMinCharge == null;
        } else {
            return minimalCharge != null;
        }
    }


    /**
     * A null argument leaves the current value; the cast truncates toward zero, so 7.4999 becomes
     * 7499.
     */
    public void setMinimalCharge(Double value) {
        if (value == null) return;
        minimalCharge = (int) (value * 1000);
    }

    /**
     * partText true leaves out "utility_tariff". policy and the other server-specific fields are
     * written only for the AZURE type, so parsing the result again yields the same productType.
     * Null fields such as garage_id or minimal_charge drop out, because JSONObject.put removes a
     * key given null.
     */
    public JSONObject toJson(boolean partText) {
        JSONObject json = new JSONObject();
        try {
            json.put("ID", id);
            json.put("name", name);
            json.put("address", address);
            json.put("country_code", countryCode);
            json.put("city", city);
            json.put("zip", zip);
            json.put("tzone", timeZone);
            json.put("efficiency", efficiency);
            json.put("garage_id", garageId);
            json.put("minimal_charge", minimalCharge);
            if (selectedCar != null) {
                json.put("selected_car", selectedCar);
            }
            boolean isAzure = productType == ServerType.AZURE_SERVER_MARCH_2015;
            if (isAzure) {
                json.put("timeZoneId", timeZoneId);
                json.put("amps_wire_rating", ampsWireRating);
                json.put("amps_unit_rating", ampsUnitRating);
                json.put("policy", policy.toJson());
                json.put("info_timestamp", infoTimestamp);
            }
            if (cars != null) {
                JSONArray carList = new JSONArray();
                for (CarInfo info : cars) {
                    carList.put(info.toJson());
                }
                json.put("cars", carList);
            }
            if (restrictions != null) {
                json.put("restrictions", restrictions.toJson());
            }
            if (coordinates != null) {
                JSONObject point = new JSONObject();
                point.put("latitude", coordinates.latitude);
                point.put("longitude", coordinates.longitude);
                json.put("coordinates", point);
            }
            // Written as an empty string because only the key's presence was kept; parsing the
            // result again sets hasLoadGroup back to true.
            if (hasLoadGroup) { json.put("load_group_id", ""); }
            json.put("is_3phase_input_power", is3PhaseInputPower);
            if (!partText && utility != null && tariff != null) {
                JSONObject ut = new JSONObject();
                ut.put("utility", utility.toJson());
                ut.put("tariff", tariff.toJson());
                json.put("utility_tariff", ut);
            }
        } catch (JSONException jsex) {
            // A JSON error is only logged, and the partly filled object is still returned.
            jsex.printStackTrace();
        }
        return json;
    }

    /**
     * Compares only a subset of fields. cars, selectedCar, policy, restrictions, coordinates,
     * productType, garageId, infoTimestamp and hasLoadGroup are ignored, and utility and tariff
     * are compared only by their ids.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || DeviceInfo.class != o.getClass()) return false;

        DeviceInfo that = (DeviceInfo) o;

        if (ampsUnitRating != that.ampsUnitRating) return false;
        if (ampsWireRating != that.ampsWireRating) return false;
        if (timeZone != that.timeZone) return false;
        if (address != null ? !address.equals(that.address) : that.address != null) return false;
        if (countryCode != null ? !countryCode.equals(that.countryCode) : that.countryCode != null) return false;
        if (city != null ? !city.equals(that.city) : that.city != null) return false;
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (efficiency != that.efficiency) return false;
        if (is3PhaseInputPower != that.is3PhaseInputPower) return false;
        if (!Objects.equals(minimalCharge, that.minimalCharge)) return false;
        if (timeZoneId != null ? !timeZoneId.equals(that.timeZoneId) : that.timeZoneId != null) return false;
        if (utility == null && that.utility != null) return false;
        if (that.utility != null && !utility.id.equals(that.utility.id)) return false;
        if (tariff == null && that.tariff != null) return false;
        if (that.tariff != null && !tariff.tariffId.equals(that.tariff.tariffId)) return false;
        return zip != null ? zip.equals(that.zip) : that.zip == null;

    }

    @Override
    public int hashCode() {
        // Uses only fields that equals also compares, so equal objects get equal hashes.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (zip != null ? zip.hashCode() : 0);
        result = 31 * result + (timeZoneId != null ? timeZoneId.hashCode() : 0);
        result = 31 * result + timeZone;
        result = 31 * result + ampsWireRating;
        result = 31 * result + ampsUnitRating;
        return result;
    }
}
