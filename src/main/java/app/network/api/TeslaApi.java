/*
 * Retrofit declarations for the vehicle-integration endpoints: fetching client config, creating,
 * listing and deleting tokens, listing vehicles, and patching a vehicle under a token. Every
 * method takes the Authorization header as its first argument.
 */
package app.network.api;

import app.api.model.LoginRequest;
import app.api.model.TeslaConfig;
import app.api.model.TeslaVehicleList;
import app.api.model.UserVehicle;

import io.swagger.client.v2.model.TeslaTokenModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface TeslaApi {

    /**
     * Both the token and the vehicle id are path segments, so Retrofit URL-encodes each into the
     * path.
     */
    @PATCH("api/v2/tesla/vehicles/{token}/{id}")
    Call<Void> updateTeslaVehicle(
            @Header("Authorization") String authorization,
            @Path("token") String token,
            @Path("id") String id,
            @Body UserVehicle teslaVehicleRequest
    );

    @GET("api/v2/tesla/config")
    Call<TeslaConfig> getTeslaConfig(
            @Header("Authorization") String authorization
    );

    /**
     * Token creation uses PATCH on the tokens collection rather than POST, and the server answers
     * with the resulting token model.
     */
    @PATCH("api/v2/tesla/tokens")
    Call<TeslaTokenModel> createTeslaToken(
            @Header("Authorization") String authorization,
            @Body LoginRequest loginRequest
    );

    @DELETE("api/v2/tesla/tokens/{id}")
    Call<Void> deleteTeslaToken(
            @Header("Authorization") String authorization,
            @Path("id") String id
    );

    /**
     * The primitive boolean is never left out, so every request sends either discovery=true or
     * discovery=false.
     */
    @GET("api/v2/tesla/vehicles")
    Call<TeslaVehicleList> listTeslaVehicles(
            @Header("Authorization") String authorization,
            @Query("discovery") boolean filter
    );

    @GET("api/v2/tesla/tokens")
    Call<List<TeslaTokenModel>> listTeslaTokens(
            @Header("Authorization") String authorization
    );
}
