/*
 * Declares the extended location tree request. Any query argument may be null, and Retrofit then
 * drops it from the URL. The reply is a list of top-level NodeDetails.
 */
package api.service;

import api.model.NodeDetails;

import java.util.List;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface LocationService {
    @GET("api/v1/locations/tree/extended")
    Call<List<NodeDetails>> getLocationTree(@Header("Authorization") String authorization, @Query("rootId") UUID rootid, @Query("root") Boolean root, @Query("centerLatitude") Double centerLatitude, @Query("centerLongitude") Double centerLongitude);
}
