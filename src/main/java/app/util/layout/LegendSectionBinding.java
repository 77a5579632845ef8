package app.util.layout;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holds the help view of the experience chooser, stored as given.
 */
public final class LegendSectionBinding {
  @NonNull
  public final View help;

  public LegendSectionBinding(@NonNull View root) {
    this.help = root;
  }
}
