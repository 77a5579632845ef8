package app.util.layout;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holds the root of an included section, stored as given.
 */
public final class FormFooterBinding {
  @NonNull
  public final View root;

  public FormFooterBinding(@NonNull View root) {
    this.root = root;
  }
}
