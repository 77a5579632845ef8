package app.ui.binding;

import androidx.annotation.NonNull;

import com.renlario.juicenetenterprise.tesla.unlink_tesla_account.UnlinkTeslaAccountWidget;

/**
 * Holds two references to the widget. Each constructor argument is stored in its own field.
 */
public final class UnlinkTeslaBinding {

  public final UnlinkTeslaAccountWidget widgetCopy;

  public final UnlinkTeslaAccountWidget widget;

  public UnlinkTeslaBinding(@NonNull UnlinkTeslaAccountWidget rootViewCopy,
      @NonNull UnlinkTeslaAccountWidget rootView) {

    widgetCopy = rootViewCopy;
    widget = rootView;
  }

}
