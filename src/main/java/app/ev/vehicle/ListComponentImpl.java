/*
 * Wraps a PresenterProvider over the holder in DoubleCheck, so the holder's presenter is read and
 * null-checked once and that same instance is returned afterwards.
 */
package app.ev.vehicle;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ListComponentImpl implements ListComponent {
  public Provider<ModelPickerPresenter> presenterProvider;

  public ListComponentImpl(ModelsListHolder holder, ListModule listModule) {
    Provider<ModelPickerPresenter> presenter =
      new PresenterProvider(holder);
    presenter = DoubleCheck.provider(presenter);
    this.presenterProvider = presenter;
  }
}
