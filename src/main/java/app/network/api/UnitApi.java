package app.network.api;

import app.api.model.UnitDetails;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * According to the docs, lookup says whether unitId is a serial or an id. Authorization comes last
 * here, and Retrofit binds by annotation.
 */
public interface UnitApi {


    /**
     * getUnit
     * Gets the specified unit.
     *
     * @param unitId A unit identifier.
     * @param lookup serial or id of the unit.
     * @return UnitDetails
     */
    @GET("api/v2/units/{unitId}")
    Call<UnitDetails> getUnit(
            @Path("unitId") String unitId,
            @Query("lookup") String lookup,
            @Query("include") List<String> includes,
            @Header("Authorization") String authorization
    );

}
