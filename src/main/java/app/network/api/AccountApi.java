/*
 * Retrofit declarations for account operations. Login and refresh send form-encoded token
 * requests, and registration and password reset send JSON bodies. Each method returns a Call that
 * the caller must execute or enqueue.
 */
package app.network.api;

import app.api.model.B2BAuth;
import app.api.model.EmailRequest;
import app.api.model.RegisterRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface AccountApi {

    /**
     * Uses the same token path as refreshToken, with grant_type choosing the flow. The
     * Authorization header carries whatever the caller passes as tenantId.
     */
    @FormUrlEncoded
    @POST("identity/connect/token")
    Call<B2BAuth> login(
            @Field("grant_type") String grantType,
            @Field("username") String username,
            @Field("email") String email,
            @Field("password") String password,
            @Field("scope") String scope,
            @Field("external_token") String external_token,
            @Field("open_id") String open_id,
            @Header("Authorization") String tenantId
    );

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL, unlike the relative token path.
     */
    @POST("/account/register")
    Call<Void> register(@Body RegisterRequest registerRequest);

    @POST("/account/forgot-password")
    Call<Void> forgotPassword(@Body EmailRequest emailRequest);

    @FormUrlEncoded
    @POST("identity/connect/token")
    Call<B2BAuth> refreshToken(
            @Field("grant_type") String grantType,
            @Field("refresh_token") String refreshToken,
            @Header("Authorization") String authorization
    );
}
