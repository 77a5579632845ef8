package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Binding of the options panel of FormLayoutBinding, an included layout.
 */
public final class OptionsPanelBinding {
  @NonNull
  public final View rootView;

  public OptionsPanelBinding(@NonNull final View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }
}
