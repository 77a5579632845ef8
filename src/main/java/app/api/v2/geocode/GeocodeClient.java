package app.api.v2.geocode;

import p.u;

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
    final u.b builder = new u.b();

    builder.a("https://api.bigdatacloud.net/");
    final p.z.a.a factory = p.z.a.a.c();
    builder.d.add(factory);
    final u retrofit = builder.b();

    geocodeService = retrofit.b(GeocodeService.class);
  }
}
