package app.util.layout;

import androidx.annotation.NonNull;

import app.ui.binding.SingleLayoutBinding;

/**
 * The two experience choices of the start chooser, each a clickable layout.
 */
public final class ChartSectionBinding {
  @NonNull
  public final SingleLayoutBinding enterpriseWidget;

  @NonNull
  public final SingleLayoutBinding homeWidget;

  public ChartSectionBinding(@NonNull SingleLayoutBinding enterpriseWidget,
      @NonNull SingleLayoutBinding homeWidget) {
    this.enterpriseWidget = enterpriseWidget;
    this.homeWidget = homeWidget;
  }
}
