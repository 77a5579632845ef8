package app.util.layout;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holds the root of an included section, stored as given.
 */
public final class LegendSectionBinding {
  @NonNull
  public final View root;

  public LegendSectionBinding(@NonNull View root) {
    this.root = root;
  }
}
