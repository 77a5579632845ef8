package app.ui.binding;

import androidx.annotation.NonNull;

import com.renlario.juicenetenterprise.tesla.unlink_tesla_account.UnlinkTeslaAccountWidget;

/**
 * Holds two references to the widget. Each constructor argument is stored in its own field.
 */
public final class UnlinkTeslaBinding {

  public final UnlinkTeslaAccountWidget widgetCopy;

  public final UnlinkTeslaAccountWidget widget;

  /** The widget itself, the binding's root. */
  public final UnlinkTeslaAccountWidget root;

  public UnlinkTeslaBinding(@NonNull UnlinkTeslaAccountWidget rootViewCopy,
      @NonNull UnlinkTeslaAccountWidget rootView) {

    widgetCopy = rootViewCopy;
    widget = rootView;
    root = rootView;
  }

  /** The widget is its own root; its children are reached through it. */
  @NonNull
  public static UnlinkTeslaBinding bind(@NonNull UnlinkTeslaAccountWidget view) {
    return new UnlinkTeslaBinding(view, view);
  }

}
