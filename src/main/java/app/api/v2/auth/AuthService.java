/*
 * Declares a Retrofit POST to oauth2/v3/token that sends a TokenRequest body and returns a
 * TokenResponse.
 */
package app.api.v2.auth;

import app.api.v2.auth.model.TokenRequest;
import app.api.v2.auth.model.TokenResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AuthService {
    @POST("oauth2/v3/token")
    Call<TokenResponse> getToken(@Body TokenRequest tokenRequest);
}
