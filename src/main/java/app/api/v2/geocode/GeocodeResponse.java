package app.api.v2.geocode;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the parsed response received from the reverse geocoding endpoint
 */
public class GeocodeResponse {
  /**
   * This class declares only the country code field.
   */
  @SerializedName("countryCode")
  private String countryCode;

  /**
   * @return the country code of the looked-up location
   */
  public String getCountryCode() {
    return countryCode;
  }
}
