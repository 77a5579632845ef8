package app.network.api;

import app.api.model.Created;
import app.api.model.IdentifiedEntity;
import app.api.model.ReceiptDetails;
import app.api.model.SessionDetails;
import app.api.model.SessionsList;
import app.api.model.StartSessionCommand;
import app.api.model.UpdateSessionCommand;

import io.swagger.client.v2.model.PlugType;
import io.swagger.client.v2.model.SessionState;
import io.swagger.client.v2.model.UnitType;

import java.util.List;

import org.threeten.bp.OffsetDateTime;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Each element of a List query parameter becomes a repeated key. For example, state=[A,B] gives
 * state=A&state=B. Null or omitted filters send nothing. unit, plugType and plug filter the same
 * way as the documented parameters. from and until are turned into strings by the converters
 * registered with Retrofit. Parameter order does not affect the request, because binding follows
 * the annotations.
 */
public interface SessionApi {


    /**
     * getSession
     * Gets the specified session.
     *
     * @param sessionId A unique session identifier.
     * @return SessionDetails
     */
    @GET("api/v2/sessions/{sessionId}")
    Call<SessionDetails> getSession(
            @Header("Authorization") String authorization,
            @Path("sessionId") String sessionId,
            @Query("include") List<String> included
    );


    /**
     * This path starts with "/" and so resolves from the host root, as do stop and receipt. The
     * relative paths resolve under the base URL. The returned entity carries the new session id.
     */
    @Headers({"Content-Type:application/json"})
    @POST("/api/v2/sessions/commands/start")
    Call<IdentifiedEntity> startSession(
            @Header("Authorization") String authorization,
            @Body StartSessionCommand body
    );

    /**
     * A PATCH with the sessionId in the path. The body holds only the fields to change, and the
     * response has no body.
     */
    @Headers({"Content-Type:application/json"})
    @PATCH("api/v2/sessions/{sessionId}")
    Call<Void> updateSession(
            @Header("Authorization") String authorization,
            @Body UpdateSessionCommand body,
            @Path("sessionId") String sessionId
    );

    /**
     * stopSession
     * Ends the specified session.
     *
     * @param sessionId A session identifier.
     * @return Created
     */
    @POST("/api/v2/sessions/{sessionId}/commands/stop")
    Call<Created> stopSession(
            @Header("Authorization") String authorization,
            @Path("sessionId") String sessionId
    );


    /**
     * getSessionReceipt
     * Gets the receipt for the specified session.
     *
     * @param sessionId A unique session identifier.
     * @return ReceiptDetails
     */
    @GET("/api/v2/sessions/{sessionId}/receipt")
    Call<ReceiptDetails> getSessionReceipt(
            @Header("Authorization") String authorization,
            @Path("sessionId") String sessionId
    );

    /**
     * listSessions
     * Gets a list of available sessions.
     *
     * @param continuation        Opaque token from the previous page to indicate where to continue from. (optional)
     * @param count               Maximum number of items to be returned. (optional)
     * @param format              The format for receipt details (optional)
     * @param from                The earliest connected time to search for. (optional)
     * @param until               The latest connected time to search for. (optional)
     * @param unitType            The type of unit to search for. (optional)
     * @param user                The id of the user who is charging. (optional)
     * @param station             The id of the station where the unit is registered. (optional)
     * @param location            The location associated with the station. (optional)
     * @param include             A comma seperated list of additional stuff to include in the response. (optional)
     * @param orderBy             Sort the response by the specified values. (optional)
     * @param state               The session state. (optional)
     * @param authorization Bearer token (optional)
     * @return SessionsList
     */
    @GET("api/v2/sessions")
    Call<SessionsList> listSessions(
            @Query("after") String continuation,
            @Query("count") Integer count,
            @Query("format") String format,
            @Query("from") OffsetDateTime from,
            @Query("until") OffsetDateTime until,
            @Query("unitType") List<UnitType> unitType,
            @Query("user") List<String> user,
            @Query("station") List<String> station,
            @Query("location") List<String> location,
            @Query("include") List<String> include,
            @Query("orderBy") List<String> orderBy,
            @Query("state") List<SessionState> state,
            @Query("unit") List<String> unit,
            @Query("plugType") List<PlugType> plugType,
            @Query("plug") List<String> plug,
            @Header("Authorization") String authorization
    );
}
