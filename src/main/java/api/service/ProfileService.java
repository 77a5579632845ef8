/*
 * Fetches the AppConfig for a device id, which Retrofit puts in a path segment, with a default
 * query value and no Authorization header.
 */
package api.service;

import api.model.AppConfig;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ProfileService {
    @GET("v1/profiles/jpent/{deviceId}")
    Call<AppConfig> getProfile(@Path("deviceId") String deviceId, @Query("default") String def);
}
