/*
 * Wraps the list Gson reads from the Results array; it stays null when the key is absent.
 */
package app.api.v2.vin;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VinResponse {

  @SerializedName("Results")
  public List<VinResult> results = null;

}
