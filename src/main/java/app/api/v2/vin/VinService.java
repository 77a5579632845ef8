/*
 * Declares a Retrofit GET that puts the VIN into the path and the format into a query parameter.
 */
package app.api.v2.vin;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface VinService {
  @GET("api/vehicles/decodevin/{vin}")
  Call<VinResponse> decodeVin(
    @Path("vin") String vinId
    , @Query("format") String format
  );
}
