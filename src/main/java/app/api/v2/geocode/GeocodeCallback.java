/*
 * Turns a reverse-geocode Retrofit reply into a ResponseHandler call: a successful reply with a
 * body passes only its country code to onSuccess, while an HTTP error status, an empty body or a
 * network failure passes a message string to onError.
 */
package app.api.v2.geocode;

import app.api.v2.ResponseHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles response from GeocodeResponse request
 */
public class GeocodeCallback implements Callback<GeocodeResponse> {

  public final ResponseHandler callback;

  /**
   * @param geocodeClient geocode client
   * @param callback      handler for parsed response
   */
  public GeocodeCallback(GeocodeClient geocodeClient,
                         ResponseHandler callback) {
    this.callback = callback;
  }

  @Override
  public void onResponse(Call<GeocodeResponse> call, Response<GeocodeResponse> response) {
    if (!response.isSuccessful() || response.body() == null) {
      callback.onError(response.raw().message());
    } else {
      // The code is null when the reply had no countryCode key.
      callback.onSuccess(((GeocodeResponse) response.body()).getCountryCode());
    }
  }

  @Override
  public void onFailure(Call<GeocodeResponse> call, Throwable t) {
    callback.onError(t.getMessage());
  }

}
