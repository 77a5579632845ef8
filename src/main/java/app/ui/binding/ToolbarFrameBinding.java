package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.renlario.juicenetenterprise.R;

public final class ToolbarFrameBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final ConnectionLostBinding connectionLost;

  /**
   * Comes from R.id.root_view, not the inflated root; rootView is the top CoordinatorLayout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final EditText search;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  public ToolbarFrameBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final ConnectionLostBinding connectionLost,
      @NonNull final FrameLayout contentFrame,
      @NonNull final CoordinatorLayout coordinatorLayout,
      @NonNull final LinearLayout rootLayout, @NonNull final EditText search,
      @NonNull final Toolbar toolbar, @NonNull final TextView toolbarTitle) {
    this.root = rootView;
    this.connectionLost = connectionLost;
    this.rootLayout = rootLayout;
    this.search = search;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ToolbarFrameBinding inflate(@NonNull final LayoutInflater inflater) {
    // With a null parent, layout_ attributes on the root element are ignored until it is added to
    // one.
    final View root = inflater.inflate(R.layout.activity_toolbar_frame, null, false);
    int id;
    missingId: {
      id = R.id.connection_lost_layout;
      final View connectionLost = root.findViewById(id);
      if (connectionLost == null) {
        break missingId;
      }
      // The nested bind throws its own message naming the included layout's missing id, before any
      // later id here is checked.
      final ConnectionLostBinding binding_connectionLost = ConnectionLostBinding.bind(connectionLost);

      id = R.id.contentFrame;
      final FrameLayout contentFrame = root.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      final CoordinatorLayout coordinatorLayout = root.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.root_view;
      final LinearLayout rootLayout = root.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.search_input;
      final EditText search = root.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.toolbar;
      final Toolbar toolbar = root.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      final TextView toolbarTitle = root.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout or the cast throws; arguments are positional, so the
      // layouts and the two text views must stay in this order.
      return new ToolbarFrameBinding((CoordinatorLayout) root, binding_connectionLost, contentFrame, coordinatorLayout, rootLayout, search, toolbar, toolbarTitle);
    }
    final String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
