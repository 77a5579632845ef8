package app.network.api;

import app.api.model.CreateVehicle;
import app.api.model.UpdateVehicle;
import app.api.model.VehicleDetails;
import app.api.model.VehicleList;
import app.api.model.VehicleModelList;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Authorization is passed last or second depending on the method. Retrofit binds by annotation, so
 * only callers depend on the order. Create and update declare a JSON body type explicitly. The
 * PATCH body holds only updated fields. listVehicleModels pages with "after" and filters with
 * year, repeated manufacturer keys and a search string. Each optional value is left out when null.
 * deleteVehicle returns no body.
 */
public interface VehicleApi {
    /**
     * createVehicle
     * Creates a vehicle.
     * @param vehicle Details of the vehicle to create.
     * @return VehicleDetails
     */
    @Headers({
            "Content-Type:application/json"
    })
    @POST("api/v2/vehicles")
    Call<VehicleDetails> createVehicle(@Body CreateVehicle vehicle, @Header("Authorization") String authorization);

    /**
     * deleteVehicle
     * Deletes a vehicle.
     * @param vehicleId An identifier of the vehicle
     * @return void call
     */
    @DELETE("api/v2/vehicles/{vehicleId}")
    Call<Void> deleteVehicle(@Path("vehicleId") String vehicleId, @Header("Authorization") String authorization);

    /**
     * listVehicles
     * Get a list of vehicles.
     * @param count Maximum number of items to be returned. (optional)
     * @param include Related data to include. (optional)
     * @return VehicleList
     */
    @GET("api/v2/vehicles")
    Call<VehicleList> listVehicles(@Header("Authorization") String authorization, @Query("count") Integer count, @Query("include") List<String> include);

    /**
     * listVehicleModels
     * Get a list of vehicle models.
     * @param year Filter by year (optional)
     * @param manufacturerId Filter by manufacturer id (optional)
     * @param search Display models with a name containing the search value. (optional)
     * @param count Maximum number of items to be returned. (optional)
     * @param after Page items from item id. (optional)
     * @return VehicleModelList
     */
    @GET("api/v2/vehicles/models")
    Call<VehicleModelList> listVehicleModels(
            @Query("year") Integer year,
            @Query("manufacturer") List<String> manufacturerId,
            @Query("search") String search,
            @Query("count") Integer count, 
            @Query("after") String after,
            @Header("Authorization") String authorization,
            @Query("include") List<String> include);

    /**
     * updateVehicle
     * Updates a vehicle.
     * @param vehicle Details of the updated information.
     * @param vehicleId An identifier of the vehicle
     * @return VehicleDetails
     */
    @Headers({
            "Content-Type:application/json"
    })
    @PATCH("api/v2/vehicles/{vehicleId}")
    Call<VehicleDetails> updateVehicle(
            @Path("vehicleId") String vehicleId,
            @Body UpdateVehicle vehicle,
            @Header("Authorization") String authorization
    );
}
