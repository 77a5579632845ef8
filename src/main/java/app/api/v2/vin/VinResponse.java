package app.api.v2.vin;

import c.j.d.t.b;

import java.util.List;

public class VinResponse {

  /**
   * results stays null unless set, so check it before iterating.
   */
  @b("Results")
  public List<VinResult> results = null;

}
