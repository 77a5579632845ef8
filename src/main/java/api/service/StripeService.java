/*
 * Card management calls. The key fetch sends no Authorization header, while adding, listing,
 * deleting and choosing the default card each take one. Card ids go into path segments, which
 * Retrofit URL-encodes, and the Void calls expose only the response status.
 */
package api.service;

import api.model.CreateCardModel;
import api.model.StripeCustomerModel;
import api.model.StripePublicKeyResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface StripeService {


    @GET("api/v1/stripe/apikey")
    Call<StripePublicKeyResponse> getStripeApiKey();


    @Headers({"Content-Type:application/json"})
    @POST("api/v1/stripe/cards")
    Call<Void> addCard(@Body CreateCardModel card, @Header("Authorization") String auth);


    @DELETE("api/v1/stripe/cards/{cardId}")
    Call<Void> deleteCard(@Path("cardId") String cardId, @Header("Authorization") String auth);


    @GET("api/v1/stripe/cards")
    Call<StripeCustomerModel> getCards(@Header("Authorization") String auth);


    @POST("api/v1/stripe/cards/default/{cardId}")
    Call<Void> setDefaultCard(@Path("cardId") String cardId, @Header("Authorization") String auth);




}
