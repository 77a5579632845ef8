package app.util.layout;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

/**
 * Holds the root of an included section, stored as given.
 */
public final class FormFooterBinding {
  @NonNull
  public final View root;

  @NonNull
  public final EditText name;

  public FormFooterBinding(@NonNull View root, @NonNull EditText name) {
    this.root = root;
    this.name = name;
  }
}
