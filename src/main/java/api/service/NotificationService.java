/*
 * Reads and writes notification settings and fetches their metadata, each call carrying the
 * caller's Authorization header. The update posts the model as JSON through the Gson request
 * converter and returns Call<Void>, so the caller sees only the response status.
 */
package api.service;

import api.model.NotificationMeta;
import api.model.NotificationSettingModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface NotificationService {

    @GET("api/v1/notification")
    Call<NotificationSettingModel> getNotificationSettings(@Header("Authorization") String auth);

    @Headers({"Content-Type:application/json"})
    @POST("api/v1/notification")
    Call<Void> updateNotificationSettings(@Body NotificationSettingModel settings, @Header("Authorization") String auth);


    @GET("api/v1/notification/meta")
    Call<NotificationMeta> getNotificationMeta(@Header("Authorization") String auth);
}
