/*
 * Wraps the views of a camera screen whose root is a CoordinatorLayout so callers reach them as
 * final fields. The static bind method looks up seven child views by resource id in a fixed order.
 * It stops at the first one it cannot find and reports that id by name in a NullPointerException;
 * when all are found it casts the root and hands everything to the constructor. The constructor
 * only copies references, so the binding shares the live views of the hierarchy it was built from.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.renlario.juicenetenterprise.R;

/**
 * Holds a camera preview screen. The card layout becomes firstPanel and the buttons layout becomes
 * buttonsLayout; the preview argument is kept as previewView.
 */
public final class CameraBinding {
  /**
   * Same object as root; getRoot returns this one.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /** The root view, read as a field by callers. */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final LinearLayout firstPanel;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView addLater;

  @NonNull
  public final ImageView icInfo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView inputVinNumber;

  public CameraBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView addLater,
      @NonNull LinearLayout cardLayout, @NonNull ImageView imageView,
      @NonNull LinearLayout buttonsLayout, @NonNull TextView inputVinNumber,
      @NonNull PreviewView preview, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    // Both root fields point at the one CoordinatorLayout passed in, so callers may use either.
    this.root = rootView;
    this.addLater = addLater;
    this.icInfo = imageView;
    this.firstPanel = cardLayout;
    this.buttonsLayout = buttonsLayout;
    this.inputVinNumber = inputVinNumber;
    this.previewView = preview;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraBinding bind(@NonNull final View root) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that was missing;
    // for example a layout without ic_info breaks after add_later and card_layout were found, and
    // the message names ic_info.
    missingId: {
      id = R.id.add_later;
      final TextView addLater = root.findViewById(id);
      if (addLater == null) {
        break missingId;
      }
      id = R.id.card_layout;
      final LinearLayout cardLayout = root.findViewById(id);
      if (cardLayout == null) {
        break missingId;
      }
      id = R.id.ic_info;
      final ImageView icInfo = root.findViewById(id);
      if (icInfo == null) {
        break missingId;
      }
      id = R.id.buttons_layout;
      final LinearLayout buttonsLayout = root.findViewById(id);
      if (buttonsLayout == null) {
        break missingId;
      }
      id = R.id.input_vin_number;
      final TextView inputVinNumber = root.findViewById(id);
      if (inputVinNumber == null) {
        break missingId;
      }
      id = R.id.preview_view;
      final PreviewView previewView = root.findViewById(id);
      if (previewView == null) {
        break missingId;
      }
      id = R.id.toolbar;
      final Toolbar toolbar = root.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The cast runs only after all seven lookups succeed, so a root that is not a
      // CoordinatorLayout throws ClassCastException rather than the missing-view error.
      return new CameraBinding((CoordinatorLayout) root, addLater, cardLayout, icInfo, buttonsLayout, inputVinNumber, previewView, toolbar);
    }
    final String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
