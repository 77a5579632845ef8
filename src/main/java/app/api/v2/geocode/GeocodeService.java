package app.api.v2.geocode;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Defines the API endpoints for reverse geocoding
 */
public interface GeocodeService {
  /**
   * Coordinates are passed as strings, so callers choose their formatting.
   */
  @GET("data/reverse-geocode-client")
  Call<GeocodeResponse> reverseGeocode(
    @Query("latitude") String latitude,
    @Query("longitude") String longitude
  );
}
