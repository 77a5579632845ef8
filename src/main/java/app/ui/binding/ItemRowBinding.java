/*
 * Binds a row whose root is a LinearLayout holding a subtitle, a title and an extra container.
 * bind checks the three views in that order and throws a NullPointerException naming the first one
 * missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renlario.juicenetenterprise.R;

public final class ItemRowBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Note the argument order: subtitle comes before title.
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

  @NonNull
  public static ItemRowBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.subtitle_text;
      final TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }
      id = R.id.title_text;
      final TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      id = R.id.extra;
      final LinearLayout extra = rootView.findViewById(id);
      if (extra == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the row's root is a LinearLayout.
      return new ItemRowBinding((LinearLayout) rootView, subtitle, title, extra);
    }
    // id holds the lookup that failed, so the message names that resource; for example, it ends in
    // id/subtitle_text if the first lookup fails.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
