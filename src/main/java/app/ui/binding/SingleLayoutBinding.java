/*
 * Holds one LinearLayout under two names: the second argument becomes both rootView and
 * enelxStoreItem, and the first argument is discarded.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class SingleLayoutBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout enelxStoreItem;

  public SingleLayoutBinding(@NonNull LinearLayout linearLayout,
      @NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.enelxStoreItem = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
