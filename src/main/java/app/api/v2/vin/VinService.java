package app.api.v2.vin;

import p.a0.f_2;
import p.a0.s;
import p.a0.t;
import p.d_2;

public interface VinService {
  /**
   * The VIN fills the path segment, and format is sent as a query parameter.
   */
  @f_2("api/vehicles/decodevin/{vin}")
  d_2<VinResponse> decodeVin(
    @s("vin") String vinId
    , @t("format") String format
  );
}
