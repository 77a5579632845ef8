package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ItemRowBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * subtitle comes before title; both are TextViews, so swapping them still compiles.
   */
  public ItemRowBinding(@NonNull final LinearLayout rootView, @NonNull final TextView subtitle,
      @NonNull final TextView title, @NonNull final LinearLayout extra) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
