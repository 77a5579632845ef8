package app.ui.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a toolbar, its title and a nested list layout binding. The button argument is accepted but
 * not stored.
 */
public final class ToolbarPanelBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerLayoutBinding panelLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleView;

  public ToolbarPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button button, @NonNull RecyclerLayoutBinding panelLayout,
      @NonNull Toolbar toolbar, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.panelLayout = panelLayout;
    this.toolbar = toolbar;
    this.titleView = titleView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
