package app.api.v2.geocode;

import p.a0.f_2;
import p.a0.t;
import p.d_2;

/**
 * Defines the API endpoints for reverse geocoding
 */
public interface GeocodeService {
  /**
   * Coordinates are passed as strings, so callers choose their formatting.
   */
  @f_2("data/reverse-geocode-client")
  d_2<GeocodeResponse> reverseGeocode(
    @t("latitude") String latitude,
    @t("longitude") String longitude
  );
}
