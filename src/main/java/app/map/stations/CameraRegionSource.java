package app.map.stations;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class CameraRegionSource implements ObservableOnSubscribe {
  public final StationsMapPresenterImpl presenter;

  /**
   * Each subscription overwrites presenter.listener, so an earlier emitter is dropped rather
   * than kept.
   */
  @Override public final void subscribe(ObservableEmitter it) {
    StationsMapPresenterImpl presenter = this.presenter;
    presenter.setListener(new CameraEmitterListener(it));
  }

  public CameraRegionSource(StationsMapPresenterImpl presenter) {
    this.presenter = presenter;
  }
}
