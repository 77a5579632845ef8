/*
 * Retrofit declaration for fetching the signed-in user's Account. The includes list is sent as
 * repeated include query parameters.
 */
package app.network.api;

import app.api.model.Account;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface MeApi {

    /**
     * getCurrentUser
     * Gets the current user.
     *
     * @return Account
     */
    @GET("api/v2/me")
    Call<Account> getCurrentUser(
            @Header("Authorization") String authorization,
            @Query("include") List<String> includes);
}
