package app.map.stations;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class CameraRegionSource implements ObservableOnSubscribe {
  public final StationsMapPresenterImpl presenter;

  /**
   * Each subscription overwrites presenter.regionEmitter, so an earlier emitter is dropped rather
   * than kept.
   */
  @Override public final void subscribe(ObservableEmitter it) {
    StationsMapPresenterImpl presenter = this.presenter;
    presenter.regionEmitter = new RegionEmitter(it);
  }

  public CameraRegionSource(StationsMapPresenterImpl presenter) {
    this.presenter = presenter;
  }
}
