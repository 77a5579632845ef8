package app.api.v2.geocode;

import c.j.d.t.b;

/**
 * Holds the parsed response received from the reverse geocoding endpoint
 */
public class GeocodeResponse {
  /**
   * This class declares only the country code field.
   */
  @b("countryCode")
  private String countryCode;

  /**
   * @return the country code of the looked-up location
   */
  public String getCountryCode() {
    return countryCode;
  }
}
