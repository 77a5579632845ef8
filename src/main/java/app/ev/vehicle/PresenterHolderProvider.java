/*
 * Returns the holder's presenter field, read at call time, on each get, and throws
 * NullPointerException with Dagger's message if that field is null.
 */
package app.ev.vehicle;

import java.util.Objects;

public final class PresenterHolderProvider implements dagger.internal.Factory {
  public final PresenterHolder holder;

  public PresenterHolderProvider(PresenterHolder holder) {
    this.holder = holder;
  }



  @Override public Object get() {
    ModelPickerPresenter presenter = this.holder.presenter;
    Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
