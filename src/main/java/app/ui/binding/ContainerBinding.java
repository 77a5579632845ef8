package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ContainerBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout firstPanel;

  @NonNull
  public final SingleLayoutBinding inner;

  @NonNull
  public final LinearLayout secondPanel;

  /**
   * Stores the root, the nested binding and two panels: panel becomes firstPanel and panelTopView
   * becomes secondPanel. The section view and both texts are not stored.
   */
  public ContainerBinding(@NonNull LinearLayout rootView, @NonNull SingleLayoutBinding inner,
      @NonNull View section, @NonNull LinearLayout panel, @NonNull LinearLayout panelTopView,
      @NonNull TextView first, @NonNull TextView second) {
    this.rootView = rootView;
    this.inner = inner;
    this.firstPanel = panel;
    this.secondPanel = panelTopView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
