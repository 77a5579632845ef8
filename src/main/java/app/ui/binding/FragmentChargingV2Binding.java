/*
 * Inflates the live charging layout and resolves every view the screen uses, failing at once with
 * the resource name of any id that is absent. inflate is the only way in: it inflates, optionally
 * attaches the root to the parent, then hands the root to the private constructor, which resolves
 * each field through required.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.renlario.juicenetenterprise.R;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * The views of the live charging screen. The layout root is the pull-to-refresh layout.
 */
public final class FragmentChargingV2Binding {
  @NonNull
  public final SwipeRefreshLayout root;

  @NonNull
  public final SwipeRefreshLayout deviceRefresh;

  @NonNull
  public final ViewPager viewPagerCharging;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final ImageView evParametersIcon;

  @NonNull
  public final Button chargeButton;

  @NonNull
  public final Button chargeButtonStop;

  @NonNull
  public final TextView rateValue;

  @NonNull
  public final TextView chargingTime;

  @NonNull
  public final TextView remainingTime;

  @NonNull
  public final TextView chargingPower;

  @NonNull
  public final View layoutCost;

  @NonNull
  public final TextView cost;

  @NonNull
  public final SelectVehicleBinding selectVehicleWidget;

  private FragmentChargingV2Binding(@NonNull View root) {
    // root and deviceRefresh are the same object, the layout root cast to SwipeRefreshLayout, so a
    // root of any other type throws ClassCastException here.
    this.root = (SwipeRefreshLayout) root;
    this.deviceRefresh = (SwipeRefreshLayout) root;
    this.viewPagerCharging = required(root, R.id.view_pager_charging);
    this.indicator = required(root, R.id.indicator);
    this.evParametersIcon = required(root, R.id.ev_parameters_icon);
    this.chargeButton = required(root, R.id.charge_button);
    this.chargeButtonStop = required(root, R.id.charge_button_stop);
    this.rateValue = required(root, R.id.rate_value);
    this.chargingTime = required(root, R.id.charging_time);
    this.remainingTime = required(root, R.id.remaining_time);
    this.chargingPower = required(root, R.id.charging_power);
    this.layoutCost = required(root, R.id.layout_cost);
    this.cost = required(root, R.id.cost);
    // The vehicle selector is an included layout: its root is found here and handed to
    // SelectVehicleBinding.bind, which binds the views inside it.
    this.selectVehicleWidget = SelectVehicleBinding.bind(required(root, R.id.select_vehicle_widget));
  }

  /**
   * Finds a child view or fails naming the missing id.
   */
  @SuppressWarnings("unchecked")
  private static <T extends View> T required(View root, int id) {
    View view = root.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    // The cast is unchecked, and generics are erased, so a view of the wrong type passes here and
    // the ClassCastException surfaces at the field assignment in the constructor.
    return (T) view;
  }

  @NonNull
  public static FragmentChargingV2Binding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout parameters for the root;
    // the attach, when asked for, is done by hand right after.
    View root = inflater.inflate(R.layout.fragment_charging_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new FragmentChargingV2Binding(root);
  }
}
