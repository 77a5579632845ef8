/*
 * Inflates the charging session layout and exposes ten of its views through fields. The inflate
 * method passes the parent and attach flag straight to the inflater. In one constructor call it
 * looks up nineteen ids, one of them wrapped as a nested rate item, with no missing-id checks. The
 * constructor receives twenty views but keeps ten, some under different names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.renlario.juicenetenterprise.R;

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

  /**
   * Argument to field: optionalLimit becomes firstText, usageText secondText, dueDate thirdText,
   * serviceAreaText fourthText and rateContainer panel; the parameters named thirdText, panel and
   * fourthText are dropped, as are progressContainer, externalRateView, excessUsageText,
   * progressBar, usageContainer, rateItem and statementDate.
   */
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

  /**
   * Inflates fragment_charging_session, the charging session screen.
   */
  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Parent and attach flag go straight to the inflater, unlike the binders in this package that
    // inflate detached and add the view themselves.
    View root = inflater.inflate(R.layout.fragment_charging_session, parent, attachToParent);
    // Nothing here checks for null, so a missing view reaches the constructor as null; rate_view
    // must exist, since RateItemBinding.bind calls findViewById on what it receives and requires
    // four ids under it.
    return new ListScreenBinding((RelativeLayout) root, root.findViewById(R.id.title_view),
        root.findViewById(R.id.third_text), root.findViewById(R.id.first_button),
        root.findViewById(R.id.second_button), root.findViewById(R.id.panel),
        root.findViewById(R.id.progress_container), root.findViewById(R.id.fourth_text),
        root.findViewById(R.id.optional_limit), root.findViewById(R.id.usage_text),
        root.findViewById(R.id.external_rate_view), root.findViewById(R.id.refresh_layout),
        root.findViewById(R.id.excess_usage_text), root.findViewById(R.id.service_area_text),
        root.findViewById(R.id.rate_container), root.findViewById(R.id.progress_bar),
        root.findViewById(R.id.usage_container), RateItemBinding.bind(root.findViewById(R.id.rate_view)),
        root.findViewById(R.id.statement_date), root.findViewById(R.id.due_date));
  }
}
