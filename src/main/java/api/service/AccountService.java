/*
 * Declares two account calls relative to the client's base URL, each taking the Authorization
 * header value as an argument. resetPassword returns the raw body unconverted.
 */
package api.service;

import api.model.AccountDetails;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface AccountService {
    @POST("api/v1/account/reset-password")
    Call<ResponseBody> resetPassword(@Header("Authorization") String authorization);

    @GET("api/v1/account")
    Call<AccountDetails> getAccount(@Header("Authorization") String authorization);
}
