package app.api.v2.geocode;

import app.api.v2.ResponseHandler;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the reverse geocoding service
 */
public class GeocodeClient {


  public static GeocodeService geocodeService;

  /**
   * Prepare the REST client
   */
  public GeocodeClient() {
    // Each construction rebuilds the client and replaces the shared static geocodeService.
    final Retrofit.Builder builder = new Retrofit.Builder();

    builder.baseUrl("https://api.bigdatacloud.net/");
    final GsonConverterFactory factory = GsonConverterFactory.create();
    builder.addConverterFactory(factory);
    final Retrofit retrofit = builder.build();

    geocodeService = retrofit.create(GeocodeService.class);
  }

  /**
   * Looks up the country code of the coordinates; the handler gets it, or the error message.
   */
  public void reverseGeocode(double latitude, double longitude, ResponseHandler handler) {
    geocodeService.reverseGeocode(String.valueOf(latitude), String.valueOf(longitude))
        .enqueue(new GeocodeCallback(this, handler));
  }
}
