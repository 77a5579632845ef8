package app.ui.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds a list screen. The constructor takes twenty arguments, and only ten of them are stored.
 */
public final class ListScreenBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView thirdText;

  public ListScreenBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleView,
      @NonNull TextView thirdText, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull LinearLayout panel,
      @NonNull RelativeLayout progressContainer, @NonNull TextView fourthText,
      @NonNull TextView optionalLimit, @NonNull TextView usageText,
      @NonNull LinearLayoutCompat externalRateView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView excessUsageText, @NonNull TextView serviceAreaText,
      @NonNull LinearLayout rateContainer, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout usageContainer, @NonNull RateItemBinding rateItem,
      @NonNull TextView statementDate, @NonNull TextView dueDate) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    // The generic fields map to named arguments: firstText is the optional limit, secondText the
    // usage text, thirdText the due date, fourthText the service area text and panel the rate
    // container.
    this.firstText = optionalLimit;
    this.secondText = usageText;
    this.refreshLayout = refreshLayout;
    this.thirdText = dueDate;
    this.panel = rateContainer;
    this.fourthText = serviceAreaText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
