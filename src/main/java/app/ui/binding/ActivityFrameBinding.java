/*
 * Binds the activity_frame layout. inflate builds the tree with no parent, finds the
 * connection-lost subtree and binds it through ConnectionLostBinding, then checks the content
 * frame. It returns the binding only when both exist; a missing one throws a NullPointerException
 * naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.renlario.juicenetenterprise.R;

public final class ActivityFrameBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConnectionLostBinding connectionLost;

  public ActivityFrameBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final ConnectionLostBinding connectionLost,
      @NonNull final FrameLayout contentFrame) {
    this.rootView = rootView;
    this.connectionLost = connectionLost;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFrameBinding inflate(@NonNull final LayoutInflater inflater) {
    // With a null parent the caller must attach getRoot() itself, and the root's layout parameters
    // are not resolved against any parent.
    final View root = inflater.inflate(R.layout.activity_frame, null, false);
    int id;
    missingId: {
      id = R.id.connection_lost_layout;
      final View connectionLost = root.findViewById(id);
      if (connectionLost == null) {
        break missingId;
      }
      final ConnectionLostBinding binding_connectionLost = ConnectionLostBinding.bind(connectionLost);

      id = R.id.contentFrame;
      final FrameLayout contentFrame = root.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a CoordinatorLayout.
      return new ActivityFrameBinding((CoordinatorLayout) root, binding_connectionLost, contentFrame);
    }
    final String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
