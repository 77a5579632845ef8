package app.network.api;

import app.api.model.CreateRFIDCard;
import app.api.model.RFIDCardsList;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RfidCardApi {


    /**
     * createRfidCards
     * Creates card entries with the specified data.
     * @param authorization Authorization token.
     * @param createRFIDCards Details of the card(s) to create.
     * @param orgId The id (guid) of an organization
     * @return void call
     */
    @Headers({
            "Content-Type:application/json"
    })
    @POST("api/v2/orgs/{orgId}/rfid-cards")
    Call<Void> createRfidCards(@Header("Authorization") String authorization,@Body List<CreateRFIDCard> createRFIDCards, @Path("orgId") String orgId);




    /**
     * deleteRFIDCard
     * Deletes the specified card.
     * @param authorization Authorization token.
     * @param orgId The id (guid) of an organization
     * @param serialNumber serial number of the card
     * @return void call
     */
    @DELETE("api/v2/orgs/{orgId}/rfid-cards/{serialNumber}")
    Call<Void> deleteRfidCard(@Header("Authorization") String authorization, @Path("orgId") String orgId, @Path("serialNumber") String serialNumber);




    /**
     * listRfidCards
     * List RFID cards associated with the organization or user.
     * @param authorization Authorization token.
     * @param orgId The id (guid) of an organization
     * @param userId The id (guid) of the user to filter cards of. (optional)
     * @param search Value to match rfid serial number and user name. (optional)
     * @param continuation Opaque token from the previous page to indicate where to continue from. (optional)
     * @param count Maximum number of items to be returned. (optional)
     * @return RFIDCardsList
     */
    @GET("api/v2/orgs/{orgId}/rfid-cards")
    Call<RFIDCardsList> listRfidCards(@Header("Authorization") String authorization, @Path("orgId") String orgId, @Query("userId") String userId, @Query("search") String search, @Query("after") String continuation,@Query("count") Integer count);
}
