/*
 * Holds a LinearLayout root and one TextView; the constructor also takes titleView but does not
 * store it, and there is no lookup method.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class SimpleRowBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  public SimpleRowBinding(@NonNull LinearLayout rootView, @NonNull TextView textView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
