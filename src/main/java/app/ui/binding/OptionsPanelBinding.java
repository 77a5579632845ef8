/*
 * Wraps an unlink Tesla account widget that is itself the included layout's root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.renlario.juicenetenterprise.tesla.unlink_tesla_account.UnlinkTeslaAccountWidget;

/**
 * Binding of the options panel of FormLayoutBinding, an included layout.
 */
public final class OptionsPanelBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final UnlinkTeslaAccountWidget unlinkTeslaAccountWidget;

  /**
   * rootView and unlinkTeslaAccountWidget hold the same object, so getRoot returns the widget
   * typed as a plain View.
   */
  public OptionsPanelBinding(@NonNull final UnlinkTeslaAccountWidget rootView) {
    this.rootView = rootView;
    this.unlinkTeslaAccountWidget = rootView;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }
}
