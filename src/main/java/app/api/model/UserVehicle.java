package app.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Links a Tesla vehicle to the user's own vehicle with this id. Only serialized.
 */
public class UserVehicle {
    @SerializedName("userVehicle")
    private String userVehicle;

    public UserVehicle(String userVehicle) {
        this.userVehicle = userVehicle;
    }
}
