package app.network.api;

import app.api.model.LocationsList;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * searchLocations binds two parameters to "include". The list elements and q each add their own
 * include=… pair. Retrofit skips null query values, so every optional argument can be null.
 */
public interface LocationApi {
    /**
     * searchLocations
     * Search for locations.
     * @param authorization Authorization token.
     * @param count Maximum number of items to be returned. (optional)
     * @param locationId Return locations having the specified parent. (optional)
     * @param depth Determines how many levels of data are returned. (optional)
     * @param include Related data to include. (optional)
     * @param q Additional include value. (optional)
     * @return LocationsList
     */
    @GET("api/v2/locations")
    Call<LocationsList> searchLocations(
            @Header("Authorization") String authorization,
            @Query("count") Integer count,
            @Query("parent") String locationId,
            @Query("depth") Integer depth,
            @Query("include") List<String> include,
            @Query("include") String q);


    /**
     * latitude, longitude and radius are primitives, so they are always sent, even when they are
     * 0.
     */
    @GET("api/v2/locations")
    Call<LocationsList> searchNearbyLocations(
            @Header("Authorization") String authorization,
            @Query("count") Integer count,
            @Query("depth") Integer depth,
            @Query("include") List<String> include,
            @Query("latitude") double latitude,
            @Query("longitude") double longitude,
            @Query("radius") int radius
    );




}
