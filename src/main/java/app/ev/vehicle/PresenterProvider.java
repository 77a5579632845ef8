/*
 * Returns ModelsListHolder's presenter field, read at call time, on each get, and throws
 * NullPointerException with Dagger's message if it is null.
 */
package app.ev.vehicle;

import java.util.Objects;

public final class PresenterProvider implements dagger.internal.Factory {
  public final ModelsListHolder holder;

  public PresenterProvider(ModelsListHolder holder) {
    this.holder = holder;
  }

  @Override public Object get() {
    ModelsListHolder holder = this.holder;

    ModelPickerPresenter presenter = holder.presenter;
    Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
