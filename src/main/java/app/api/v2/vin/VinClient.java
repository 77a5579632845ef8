package app.api.v2.vin;

import app.api.v2.ResponseHandler;

import p.d_2;
import p.f_2;
import p.t;
import p.u;

/**
 * Decodes a VIN through the vehicle lookup service
 */
public class VinClient {

  public static u retrofit;

  public void decodeVin(final ResponseHandler<VinResponse> handler, final String vin) {
    // The client is built on first use and reused by later calls.
    if (retrofit == null) {
      final u.b builder = new u.b();
      builder.a("https://vpic.nhtsa.dot.gov");
      final p.z.a.a factory = p.z.a.a.c();
      builder.d.add(factory);
      retrofit = builder.b();
    }

    final VinService vinService = retrofit.b(VinService.class);

    // The format argument is always json here.
    vinService.decodeVin(vin, "json").w(new f_2<VinResponse>() {
      @Override
      public void b(final d_2<VinResponse> call, final t<VinResponse> response) {
        // Unlike the geocode and auth callbacks, a null body is not checked and is passed straight
        // to onSuccess.
        if (!response.a()) {
          handler.onError(response.a.e);
        } else {
          handler.onSuccess((VinResponse) response.b);
        }
      }

      @Override
      public void a(d_2<VinResponse> call, Throwable t) {
        // getMessage() can be null, so onError may receive null.
        handler.onError(t.getMessage());
      }
    });
  }
}
