/*
 * Inflates a two-panel item layout and gathers its panels and texts. The inflate method requires
 * first_panel and second_panel and throws a NullPointerException naming whichever is missing
 * first. The two texts are looked up without a check and may be null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlario.juicenetenterprise.R;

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

  @NonNull
  public static LinearStackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to the parent only when attachToParent is true; that case
    // needs a non-null parent.
    final View root = inflater.inflate(R.layout.item_unit_stack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.first_panel;
      final LinearLayout firstPanel = root.findViewById(id);
      if (firstPanel == null) {
        break missingId;
      }
      id = R.id.second_panel;
      final LinearLayout secondPanel = root.findViewById(id);
      if (secondPanel == null) {
        break missingId;
      }
      // These two lookups have no missing-id branch, so an absent first_text or second_text
      // reaches the constructor as null.
      return new LinearStackBinding((LinearLayout) root, firstPanel,
          root.findViewById(R.id.first_text), secondPanel, root.findViewById(R.id.second_text));
    }
    final String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
