package app.ev.vehicle;

import h.c.DoubleCheck;

import j.a.Provider;

/**
 * Exposes the holder's ModelPickerPresenterImpl through a DoubleCheck-wrapped provider.
 */
public final class ListComponentImpl implements ListComponent {
  public Provider<ModelPickerPresenter> presenterProvider;

  public ListComponentImpl(ModelsListHolder holder, ListModule listModule) {
    Provider<ModelPickerPresenter> presenter =
      new PresenterProvider(holder);
    Object uninitialized = DoubleCheck.UNINITIALIZED;
    // An existing DoubleCheck is reused rather than wrapped a second time.
    presenter =
      presenter instanceof DoubleCheck
        ? (DoubleCheck) presenter
        : new DoubleCheck(presenter);
    this.presenterProvider = presenter;
  }
}
