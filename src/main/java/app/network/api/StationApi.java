package app.network.api;

import app.api.model.StationsList;

import io.swagger.client.v2.model.PaymentsFilterEnum;
import io.swagger.client.v2.model.StationDetails;
import io.swagger.client.v2.model.UnitStateEnum;
import io.swagger.client.v2.model.UnitType;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * listStations sends location under the key "locations". All list filters expand into repeated
 * keys. latitude, longitude and radius are boxed, so each can be null and then is not sent.
 * publicAccess=[true,false] gives publicAccess=true&publicAccess=false. The continuation value is
 * sent as "after" and pages like the other list endpoints. getStation binds id to the stationId
 * path segment.
 */
public interface StationApi {
    /**
     * getStation
     * Gets the specified station.
     *
     * @param id A unique station identifier.
     * @return StationDetails
     */
    @GET("api/v2/stations/{stationId}")
    Call<StationDetails> getStation(
            @Header("Authorization") String authorization,
            @Path("stationId") String id,
            @Query("include") List<String> include
    );

    /**
     * listStations
     * Gets a list of available stations.
     *
     * @param continuation    Opaque token from the previous page to indicate where to continue from. (optional)
     * @param count           Maximum number of items to be returned. (optional)
     * @param include         A comma seperated list of additional stuff to include in the response. (optional)
     * @param organization    The id of the organization to search for. (optional)
     * @param location        The location of found stations. (optional)
     * @param id              A list of station identifiers to include in the result. (optional)
     * @param name            Part of the station name to search for. (optional)
     * @param orderBy         Sort the response by the specified values. (optional)
     * @param latitude        Center latitude (optional)
     * @param longitude       Center longitude (optional)
     * @param radius          Radius from center. (optional)
     * @param unitState       Filter by the state of the units at the station. (optional)
     * @param unitType        Filter by the type of unit. (optional)
     * @param paymentsFilter  Filter by payments. (optional)
     * @param publicAccess    Filter by the public access. (optional)
     * @return StationsList
     */
    @GET("api/v2/stations")
    Call<StationsList> listStations(
            @Header("Authorization") String authorization,
            @Query("after") String continuation,
            @Query("count") Integer count,
            @Query("include") List<String> include,
            @Query("organization") String organization,
            @Query("locations") List<String> location,
            @Query("id") List<String> id,
            @Query("name") String name,
            @Query("orderBy") List<String> orderBy,
            @Query("latitude") Double latitude,
            @Query("longitude") Double longitude,
            @Query("unitState") List<UnitStateEnum> unitState,
            @Query("unitType") List<UnitType> unitType,
            @Query("payments") List<PaymentsFilterEnum> paymentsFilter,
            @Query("publicAccess") List<Boolean> publicAccess,
            @Query("radius") Integer radius
    );
}
