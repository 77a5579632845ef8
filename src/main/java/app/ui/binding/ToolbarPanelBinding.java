/*
 * Inflates the years dialog layout and binds its toolbar, title and a nested binding for the panel
 * layout. The inflate method inflates with no parent and checks button, panel_layout, toolbar and
 * title in that order. It throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renlario.juicenetenterprise.R;

public final class ToolbarPanelBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerLayoutBinding panelLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleView;

  /**
   * The button is required by inflate and passed in, but not stored.
   */
  public ToolbarPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button button, @NonNull RecyclerLayoutBinding panelLayout,
      @NonNull Toolbar toolbar, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.panelLayout = panelLayout;
    this.toolbar = toolbar;
    this.titleView = titleView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarPanelBinding inflate(@NonNull final LayoutInflater inflater) {
    final View root = inflater.inflate(R.layout.dialog_years, null, false);
    int id;
    missingId: {
      id = R.id.button;
      final Button button = root.findViewById(id);
      if (button == null) {
        break missingId;
      }
      id = R.id.panel_layout;
      final View panelLayout = root.findViewById(id);
      if (panelLayout == null) {
        break missingId;
      }
      // The nested binding is built right after panel_layout is found, before toolbar and title
      // are looked up, so anything it throws comes ahead of those checks. The panel is passed to
      // it as a plain View.
      final RecyclerLayoutBinding binding_panelLayout = RecyclerLayoutBinding.bind(panelLayout);
      id = R.id.toolbar;
      final Toolbar toolbar = root.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.title;
      final TextView titleView = root.findViewById(id);
      if (titleView == null) {
        break missingId;
      }
      return new ToolbarPanelBinding((ConstraintLayout) root, button, binding_panelLayout, toolbar, titleView);
    }
    final String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
