/*
 * Response of the vehicle listing call: a token, its state and the vehicles linked to it.
 */
package app.api.model;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import io.swagger.client.v2.model.TeslaTokenModel;

import java.util.List;

public class TeslaVehicleList {

  @SerializedName("token")
  private String token;

  /**
   * The state is decoded by a dedicated adapter from TeslaTokenModel rather than by Gson's default
   * mapping.
   */
  @JsonAdapter(TeslaTokenModel.TokenStateAdapter.class)
  @SerializedName("state")
  private TeslaTokenModel.TokenState state;

  @SerializedName("vehicles")
  private List<TeslaVehicle> vehicles;

  public List<TeslaVehicle> getVehicles() {
    return vehicles;
  }

}
