/*
 * Wraps an already inflated session panel, giving its root and its progress bar.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.renlario.juicenetenterprise.R;

/**
 * Binds the drawer's session panel: the progress shown while a session's charger loads.
 */
public final class SessionPanelBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressView;

  public SessionPanelBinding(@NonNull final FrameLayout rootView,
      @NonNull final ProgressBar progressView) {
    this.rootView = rootView;
    this.progressView = progressView;
  }

  @NonNull
  public static SessionPanelBinding bind(@NonNull final View rootView) {
    // The given view must itself be a FrameLayout or the cast throws ClassCastException; the
    // progress bar is found by id under it.
    return new SessionPanelBinding((FrameLayout) rootView, rootView.findViewById(R.id.progress_view));
  }
}
