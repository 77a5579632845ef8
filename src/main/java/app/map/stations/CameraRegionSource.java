package app.map.stations;

import i.c.o_2;
import i.c.p_2;

public final class CameraRegionSource implements p_2 {
  public final StationsMapPresenterImpl presenter;

  /**
   * Each subscription overwrites presenter.regionEmitter, so an earlier emitter is dropped rather
   * than kept.
   */
  @Override public final void subscribe(o_2 it) {
    StationsMapPresenterImpl presenter = this.presenter;
    presenter.regionEmitter = new RegionEmitter(it);
  }

  public CameraRegionSource(StationsMapPresenterImpl presenter) {
    this.presenter = presenter;
  }
}
