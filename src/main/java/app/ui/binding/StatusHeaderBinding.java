package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Binding of the status header (actionPanel) of DeviceStatusBinding, an included layout.
 */
public final class StatusHeaderBinding {
  @NonNull
  public final View rootView;

  public StatusHeaderBinding(@NonNull final View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }
}
