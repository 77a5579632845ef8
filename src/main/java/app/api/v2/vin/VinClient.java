/*
 * Sends a VIN to a vehicle decoding service asynchronously and reports the parsed reply or an
 * error message to the handler. The Retrofit instance is built on first use and then shared by
 * every VinClient through the static field; the service proxy is created again on each call.
 */
package app.api.v2.vin;

import app.api.v2.ResponseHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Decodes a VIN through the vehicle lookup service
 */
public class VinClient {

  public static Retrofit retrofit;

  public void decodeVin(final ResponseHandler<VinResponse> handler, final String vin) {
    if (retrofit == null) {
      final Retrofit.Builder builder = new Retrofit.Builder();
      builder.baseUrl("https://vpic.nhtsa.dot.gov");
      final GsonConverterFactory factory = GsonConverterFactory.create();
      builder.addConverterFactory(factory);
      retrofit = builder.build();
    }

    final VinService vinService = retrofit.create(VinService.class);

    // Asks the service for JSON so the Gson converter can parse the reply.
    vinService.decodeVin(vin, "json").enqueue(new Callback<VinResponse>() {
      @Override
      public void onResponse(final Call<VinResponse> call, final Response<VinResponse> response) {
        // Only the status is checked, so a successful reply with no body reaches onSuccess as
        // null.
        if (!response.isSuccessful()) {
          handler.onError(response.raw().message());
        } else {
          handler.onSuccess((VinResponse) response.body());
        }
      }

      @Override
      public void onFailure(Call<VinResponse> call, Throwable t) {
        handler.onError(t.getMessage());
      }
    });
  }
}
