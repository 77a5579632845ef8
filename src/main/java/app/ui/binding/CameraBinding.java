package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Holds a camera preview screen. The card layout becomes firstPanel and the buttons layout becomes
 * secondPanel. The image view is accepted but not stored, and the preview argument is kept as
 * previewView.
 */
public final class CameraBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout firstPanel;

  @NonNull
  public final LinearLayout secondPanel;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView statusText;

  public CameraBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView titleView,
      @NonNull LinearLayout cardLayout, @NonNull ImageView imageView,
      @NonNull LinearLayout buttonsLayout, @NonNull TextView statusText,
      @NonNull PreviewView preview, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.firstPanel = cardLayout;
    this.secondPanel = buttonsLayout;
    this.statusText = statusText;
    this.previewView = preview;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
