package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Holds two panels with their texts. Only the root and the first panel are marked non-null; the
 * texts and the second panel are not.
 */
public final class LinearStackBinding {
  public final LinearLayout rootView;

  public final LinearLayout firstPanel;

  public final TextView firstText;

  public final LinearLayout secondPanel;

  public final TextView secondText;

  public LinearStackBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout firstPanel,
      TextView firstText, LinearLayout secondPanel, TextView secondText) {
    this.rootView = rootView;
    this.firstPanel = firstPanel;
    this.firstText = firstText;
    this.secondPanel = secondPanel;
    this.secondText = secondText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
