package app.ev.vehicle;

import h.c.DoubleCheck;

import j.a.Provider;

/**
 * Exposes the holder's TeslaModelsPresenter through a DoubleCheck-wrapped provider.
 */
public final class PresenterComponentImpl implements PresenterComponent {
  public Provider<ModelPickerPresenter> presenterProvider;

  public PresenterComponentImpl(PresenterHolder holder, PresenterModule presenterModule) {
    Provider<ModelPickerPresenter> presenter =
      new PresenterHolderProvider(holder);
    Object uninitialized = DoubleCheck.UNINITIALIZED;
    // An existing DoubleCheck is reused rather than wrapped a second time.
    presenter =
      presenter instanceof DoubleCheck
        ? (DoubleCheck) presenter
        : new DoubleCheck(presenter);
    this.presenterProvider = presenter;
  }
}
