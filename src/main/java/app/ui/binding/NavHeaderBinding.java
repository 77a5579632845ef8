/*
 * Binds an inflated drawer header by looking up its views by id under the given root and wrapping
 * the session row in its own CurrentChargeMenuLayoutBinding. Lookups go by id under the given
 * root, so the header layout must contain each id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlario.juicenetenterprise.R;

/**
 * Binds nav_header: the profile initials and name, and the running sessions, at the top of the
 * drawer.
 */
public final class NavHeaderBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final CurrentChargeMenuLayoutBinding chargingSessionView;

  @NonNull
  public final RecyclerView recyclerView;

  public NavHeaderBinding(@NonNull final LinearLayout rootLayout,
      @NonNull final LinearLayout contentLayout, @NonNull final TextView headerText,
      @NonNull final TextView footerText,
      @NonNull final CurrentChargeMenuLayoutBinding chargingSessionView,
      @NonNull final RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.headerText = headerText;
    this.footerText = footerText;
    this.chargingSessionView = chargingSessionView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static NavHeaderBinding bind(@NonNull final View rootView) {
    // The root must be a LinearLayout for the cast. The charging_session_view found here goes to
    // CurrentChargeMenuLayoutBinding.bind, which casts it in turn, so it too must be a
    // LinearLayout.
    return new NavHeaderBinding((LinearLayout) rootView, rootView.findViewById(R.id.content_layout),
        rootView.findViewById(R.id.header_text), rootView.findViewById(R.id.footer_text),
        CurrentChargeMenuLayoutBinding.bind(rootView.findViewById(R.id.charging_session_view)),
        rootView.findViewById(R.id.recycler_view));
  }
}
