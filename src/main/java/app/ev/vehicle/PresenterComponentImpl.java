/*
 * Wraps a PresenterHolderProvider over the holder in DoubleCheck, so the holder's presenter is
 * read and null-checked once, and that instance is reused on every later get.
 */
package app.ev.vehicle;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class PresenterComponentImpl implements PresenterComponent {
  public Provider<ModelPickerPresenter> presenterProvider;

  public PresenterComponentImpl(PresenterHolder holder, PresenterModule presenterModule) {
    Provider<ModelPickerPresenter> presenter =
      new PresenterHolderProvider(holder);
    presenter = DoubleCheck.provider(presenter);
    this.presenterProvider = presenter;
  }
}
