package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Binding of the options grid section of CheckButtonBinding, an included layout.
 */
public final class ContentSectionBinding {
  @NonNull
  public final View rootView;

  public ContentSectionBinding(@NonNull final View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }
}
