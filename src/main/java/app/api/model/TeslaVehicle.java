/*
 * One vehicle entry from the vehicle-integration listing, with JSON "id" read into vehicleId. Gson
 * fills every field, and getters cover the id, name, userVehicle and vin.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TeslaVehicle implements Serializable {

  @SerializedName("id")
  private String vehicleId;

  @SerializedName("name")
  private String name;

  @SerializedName("color")
  private String color;

  @SerializedName("token")
  private String token;

  @SerializedName("userVehicle")
  private String userVehicle;

  @SerializedName("vin")
  private String vin;


  public String getVehicleId() {
    return vehicleId;
  }

  public String getName() {
    return name;
  }

  public String getUserVehicle() {
    return userVehicle;
  }

  public String getVin() {
    return vin;
  }

}
