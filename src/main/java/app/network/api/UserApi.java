package app.network.api;

import app.api.model.UserDetails;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Looks up any user by id. Each include entry becomes a repeated query key.
 */
public interface UserApi {
    /**
     * getUser
     * Gets the specified user.
     *
     * @param userId A unique user identifier.
     * @return UserDetails
     */
    @GET("api/v2/users/{userId}")
    Call<UserDetails> getUser(
            @Header("Authorization") String authorization,
            @Path("userId") String userId,
            @Query("include") List<String> included
    );
}
