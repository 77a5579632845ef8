package app.api.v2.geocode;

import app.api.v2.ResponseHandler;

import p.d_2;
import p.f_2;
import p.t;

/**
 * Handles response from GeocodeResponse request
 */
public class GeocodeCallback implements f_2<GeocodeResponse> {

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
  public void b(d_2<GeocodeResponse> call, t<GeocodeResponse> response) {
    // A successful status with a null body is still reported as an error.
    if (!response.a() || response.b == null) {
      callback.onError(response.a.e);
    } else {
      callback.onSuccess(((GeocodeResponse) response.b).getCountryCode());
    }
  }

  @Override
  public void a(d_2<GeocodeResponse> call, Throwable t) {
    // Throwable.getMessage() can be null, so onError may receive null.
    callback.onError(t.getMessage());
  }

}
