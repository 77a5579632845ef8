package app.util.views;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * The views of the loading screen: its root and the message under the progress indicator.
 */
public final class LoadingViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView messageView;

  public LoadingViewBinding(@NonNull RelativeLayout root, @NonNull TextView messageView) {
    this.root = root;
    this.messageView = messageView;
  }
}
