/*
 * Holds the views of a swipe-to-refresh list screen with a RelativeLayout root: a charger image
 * and status, a line view, the list content and its empty view, a back button and the refresh
 * layout. It has no bind method, so callers find each view and pass it to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeListBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button back;

  @NonNull
  public final ImageView chargerImage;

  @NonNull
  public final SessionStatus chargerStatus;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout listContent;

  @NonNull
  public final LinearLayout listEmptyView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Twelve arguments are matched by position, root first and the refresh layout last. Their order
   * differs from the order in which the fields are declared.
   */
  public SwipeListBinding(@NonNull final RelativeLayout rootView,
      @NonNull final ImageView chargerImage, @NonNull final SessionStatus chargerStatus,
      @NonNull final View line, @NonNull final FrameLayout chargerFrame,
      @NonNull final FrameLayout listFrame, @NonNull final LinearLayout listContent,
      @NonNull final TextView listTitle, @NonNull final LinearLayout listEmptyView,
      @NonNull final TextView emptyText, @NonNull final Button back,
      @NonNull final SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.chargerImage = chargerImage;
    this.chargerStatus = chargerStatus;
    this.line = line;
    this.listContent = listContent;
    this.listEmptyView = listEmptyView;
    this.back = back;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
