/*
 * Fragment that renders a charging device's details screen and implements DeviceDetailsView for a
 * DeviceDetailsPresenter. onCreateView inflates the layout and builds a DeviceStatusBinding that
 * every view method writes into. The view is handed to the presenter in onResume and taken back in
 * onPause. The presenter drives the screen through the view methods (schedule texts, address
 * widget, lifetime energy, serial number and unit state) and through navigation to map, charging
 * and card activities. showUnitState picks one StatePresenter for the unit and runs its setup
 * steps in a fixed order.
 */
package app.details.di;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.charge.deviceinfo.DeviceInfoPresenter;
import app.charge.deviceinfo.DeviceInfoView;
import app.charge.deviceinfo.DeviceInfoWidgetItem;
import app.charge.deviceinfo.DeviceInfoWidgetModel;
import app.charge.unit.ChargeUnitModel;
import app.charger.ChargerSummary;
import app.charger.Price;
import app.details.charge.ActionStatePresenter;
import app.details.charge.AvailableStateView;
import app.details.charge.ScheduleBlockedStateView;
import app.details.charge.SignStatePresenter;
import app.details.charge.StateOrdinalMap;
import app.details.charge.StatePresenter;
import app.device.model.ActivationState;
import app.device.model.ChargeSession;
import app.device.model.ChargingUnit;
import app.device.model.Plug;
import app.device.model.UnitState2;
import app.enterprise.common.FileUploadViewListener;
import app.history.session2.ChargingSession;
import app.map.marker.MarkerModel;
import app.rate.RateDisplay;
import app.settings2.DeviceSettings;
import app.ui.binding.DeviceInfoWidgetBinding;
import app.ui.binding.DeviceStatusBinding;
import app.ui.binding.RateItemBinding;

import com.renlario.juicenetenterprise.R;
import com.renlario.juicenetenterprise.charge.ChargingV2Activity;
import com.renlario.juicenetenterprise.charge.start.StartChargingActivity;
import com.renlario.juicenetenterprise.device.details.widgets.device_info_widget.DeviceInfoWidget;
import com.renlario.juicenetenterprise.payments.add_card_for_charging.AddCardChargeActivity;
import com.renlario.juicenetenterprise.stations_map.StationsMapActivity;

import io.swagger.client.v2.model.PaymentMethod;

import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class DeviceDetailsFragment extends RateDisplay implements DeviceDetailsView {

  /**
   * Passed into ChargeUnitModel by showUnitState; nothing else in this fragment reads it.
   */
  public FileUploadViewListener deviceRepository;
  /**
   * Passed into ChargeUnitModel together with the other repository when a unit state is shown.
   */
  public DeviceSettings userRepository;
  /**
   * Receives this fragment in onResume and serves the refresh, payment-result and unit-state
   * paths, so it must be set before the fragment resumes.
   */
  public DeviceDetailsPresenter presenter;
  /**
   * Assigned in onCreateView. Every view method dereferences it, so none of them may run before
   * the view exists.
   */
  public DeviceStatusBinding binding;

  @Override
  public void openStationsMap(MarkerModel station) {
    Intent intent = new Intent(getActivity(), StationsMapActivity.class);
    // With a null station the map opens with no extras; otherwise the marker's type name, tag,
    // title and both coordinates are passed.
    if (station != null) {
      intent.putExtra("TYPE", station.type.name());
      intent.putExtra("TAG", station.tag);
      intent.putExtra("TITLE", station.title);
      intent.putExtra("LATITUDE", station.coordinates.first);
      intent.putExtra("LONGITUDE", station.coordinates.second);
    }
    startActivity(intent);
  }

  @Override
  public void showWeekdaysAllDay() {
    // Writes the weekday header, a dash and "24" followed by the short-hours string into
    // footerText. setWeekdaysHours and showWeekdaysUnavailable write the same field, so the last
    // call wins.
    binding.footerText.setText(String.format("%s - %s", getString(R.string.schedule_header_weekday),
        new StringBuilder("24 ")
        .append(getActivity().getString(R.string.short_hours))
        .toString()));
  }

  @Override
  public void showSessionInfo(Price sessionInfo) {
    super.showSessionInfo(sessionInfo);
  }

  @Override
  public void showCountdown() {
    super.showCountdown();
  }

  @Override
  public void setDeviceName(String name) {
    // The device name goes into the binding's energyText field.
    binding.energyText.setText(name);
  }

  @Override
  public String getScreenName() {
    return "Device details screen";
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated without attaching to the container, because the fragment framework attaches the
    // returned root itself.
    View view = inflater.inflate(R.layout.fragment_device_details, container, false);
    // id always holds the view currently being looked up, so the exception at the end can name the
    // first one that is missing.
    int id = R.id.address;
    View findViewById = view.findViewById(R.id.address);
    if (findViewById != null) {
      // The address include is wrapped in its own DeviceInfoWidgetBinding rather than kept as a
      // plain view.
      DeviceInfoWidgetBinding bind = DeviceInfoWidgetBinding.bind(findViewById);
      id = R.id.availabilities_view;
      LinearLayout layout = view.findViewById(R.id.availabilities_view);
      if (layout != null) {
        id = R.id.availability;
        TextView textView = view.findViewById(R.id.availability);
        if (textView != null) {
          id = R.id.availability_icon;
          ImageView imageView = view.findViewById(R.id.availability_icon);
          if (imageView != null) {
            id = R.id.button_layout;
            LinearLayout layout2 = view.findViewById(R.id.button_layout);
            if (layout2 != null) {
              id = R.id.charger_type;
              TextView textView2 = view.findViewById(R.id.charger_type);
              if (textView2 != null) {
                id = R.id.contact_field_value;
                TextView textView3 = view.findViewById(R.id.contact_field_value);
                if (textView3 != null) {
                  id = R.id.contact_view_container;
                  LinearLayout layout3 = view.findViewById(R.id.contact_view_container);
                  if (layout3 != null) {
                    id = R.id.device_details_img;
                    ImageView imageView2 = view.findViewById(R.id.device_details_img);
                    if (imageView2 != null) {
                      id = R.id.device_details_title;
                      TextView textView4 = view.findViewById(R.id.device_details_title);
                      if (textView4 != null) {
                        // The root is cast to RelativeLayout and later passed twice to the
                        // binding, once as root and once in a second slot.
                        RelativeLayout relativeLayout = (RelativeLayout) view;
                        id = R.id.device_id;
                        TextView textView5 = view.findViewById(R.id.device_id);
                        if (textView5 != null) {
                          id = R.id.device_name;
                          TextView textView6 = view.findViewById(R.id.device_name);
                          if (textView6 != null) {
                            id = R.id.device_refresh;
                            SwipeRefreshLayout swipeRefreshLayout = view.findViewById(R.id.device_refresh);
                            if (swipeRefreshLayout != null) {
                              id = R.id.life_time_energy;
                              TextView textView7 = view.findViewById(R.id.life_time_energy);
                              if (textView7 != null) {
                                id = R.id.rate_progress;
                                ProgressBar progressBar = view.findViewById(R.id.rate_progress);
                                if (progressBar != null) {
                                  id = R.id.rate_root_layout;
                                  FrameLayout frameLayout = view.findViewById(R.id.rate_root_layout);
                                  if (frameLayout != null) {
                                    // rate_view is the one lookup that does not set id beforehand;
                                    // its else branch sets id so the error still names it.
                                    View findViewById2 = view.findViewById(R.id.rate_view);
                                    if (findViewById2 != null) {
                                      RateItemBinding bind2 = RateItemBinding.bind(findViewById2);
                                      id = R.id.units_list_view;
                                      RecyclerView recyclerView = view.findViewById(R.id.units_list_view);
                                      if (recyclerView != null) {
                                        id = R.id.weekdays_availability_view;
                                        TextView textView8 = view.findViewById(R.id.weekdays_availability_view);
                                        if (textView8 != null) {
                                          id = R.id.weekends_availability_view;
                                          TextView textView9 = view.findViewById(R.id.weekends_availability_view);
                                          if (textView9 != null) {
                                            // Reached only when every required view exists; all of
                                            // them are passed to the binding in its fixed
                                            // constructor order.
                                            binding = new DeviceStatusBinding(relativeLayout, bind, layout, textView, imageView, layout2, textView2, textView3, layout3, imageView2, textView4, relativeLayout, textView5, textView6, swipeRefreshLayout, textView7, progressBar, frameLayout, bind2, recyclerView, textView8, textView9);
                                            return relativeLayout;
                                          }
                                        }
                                      }
                                    } else {
                                      id = R.id.rate_view;
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Every missing view falls through to here. For example, if device_id is absent, id still
    // holds R.id.device_id and the message names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  @Override
  public void onPause() {
    super.onPause();
    // Detaches this view from the presenter; it pairs with takeView in onResume.
    presenter.dropView();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Re-attaches on every resume, including after returning from the map or charging screens.
    presenter.takeView(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Pull-to-refresh goes through RefreshListener to presenter.refresh. binding is already set
    // here because onCreateView runs first.
    binding.refreshLayout.setOnRefreshListener(new RefreshListener(this));
  }

  @Override
  public void showAddressDetails(List<String> sortedHist, View.OnClickListener addressClickListener) {
    DeviceInfoWidget deviceInfoWidget = binding.headerBinding.widget;
    // The model gets a fixed numeric icon resource, the address label as title, the given lines as
    // subtitle parts and the click listener; the item's own click listener is null.
    DeviceInfoWidgetItem deviceInfoWidgetItem = new DeviceInfoWidgetItem(
        new DeviceInfoWidgetModel(2131231492,
            getString(R.string.step1_sign_up_text_view_address_text), sortedHist, null, addressClickListener),
        null);
    Objects.requireNonNull(deviceInfoWidget);
    deviceInfoWidget.item = deviceInfoWidgetItem;
    // Each of the three updates below goes through the widget presenter's current view and is
    // skipped when that view is null.
    DeviceInfoPresenter mPresenter = deviceInfoWidget.getMPresenter();
    DeviceInfoWidgetModel deviceInfoWidgetModel = deviceInfoWidgetItem.model;
    Objects.requireNonNull(mPresenter);
    DeviceInfoView view = mPresenter.view;
    if (view != null) {
      view.setIconRes(deviceInfoWidgetModel.icon);
    }
    DeviceInfoView view2 = mPresenter.view;
    if (view2 != null) {
      // The model's title, which is the address label, is placed in the view's subtitle slot.
      view2.setSubtitle(deviceInfoWidgetModel.title);
    }
    DeviceInfoView view3 = mPresenter.view;
    if (view3 != null) {
      // One line per part, without a trailing line break
      List<String> subtitleParts = deviceInfoWidgetModel.subtitleParts;
      StringBuilder android = new StringBuilder();
      Iterator<String> iterator = subtitleParts.iterator();
      int i = 0;
      while (iterator.hasNext()) {
        android.append(iterator.next());
        // With parts A, B, C the index i runs 0 to 2 and a newline follows only i=0 and i=1,
        // giving A, B and C on three lines. An empty list gives an empty string.
        if (i != subtitleParts.size() - 1) {
          android.append("\n");
        }
        i++;
      }
      // The joined address lines go into the view's title slot.
      view3.setTitle(android.toString());
    }
    DeviceInfoWidgetBinding deviceInfoWidgetBinding = deviceInfoWidget.binding;
    // The item's listener, null for the item built here, replaces whatever listener the widget
    // root had before.
    deviceInfoWidgetBinding.widget.setOnClickListener(deviceInfoWidgetItem.clickListener);
    DeviceInfoWidgetBinding deviceInfoWidgetBinding2 = deviceInfoWidget.binding;
    // The title and subtitle views take the listeners stored in the model.
    deviceInfoWidgetBinding2.title.setOnClickListener(deviceInfoWidgetItem.model.titleOnClickListener);
    DeviceInfoWidgetBinding deviceInfoWidgetBinding3 = deviceInfoWidget.binding;
    deviceInfoWidgetBinding3.subtitle.setOnClickListener(deviceInfoWidgetItem.model.subtitleOnClickListener);
  }

  @Override
  public void showSessionDetails(String sessionId, ChargerSummary deviceModel) {
    // Opens StartChargingActivity with the session id, the summary and its selectedUnitId, then
    // finishes the host activity so that back does not return here.
    Intent intent = new Intent(getActivity(), StartChargingActivity.class);
    intent.putExtra("SESSION_ID", sessionId);
    intent.putExtra("DEVICE_MODEL", deviceModel);
    intent.putExtra("UNIT_ID", deviceModel.selectedUnitId);
    startActivity(intent);
    getActivity().finish();
  }

  @Override
  public void hideProgress() {
    // Opens AddCardChargeActivity without finishing the host, so back returns to this screen.
    startActivity(new Intent(getActivity(), AddCardChargeActivity.class));
  }

  @Override
  public void showWeekendAllDay() {
    // Same format as the weekday variant but written to errorText, which setWeekendHours and
    // showWeekendUnavailable also overwrite.
    binding.errorText.setText(String.format("%s - %s", getString(R.string.schedule_header_weekend),
        new StringBuilder("24 ")
            .append(getActivity().getString(R.string.short_hours))
            .toString()));
  }

  @Override
  public void setWeekdaysHours(String hours) {
    // The hours string is shown exactly as given, after the weekday header and a dash.
    binding.footerText.setText(String.format("%s - %s", getString(R.string.schedule_header_weekday), hours));
  }

  @Override
  public void showError(String errorResourceId) {
    // The string is passed to PaymentRunnable as order info and paid on a new thread rather than
    // the caller's, so presenter.onPaymentResult is later called from that thread.
    new Thread(new PaymentRunnable(this, errorResourceId)).start();
  }

  @Override
  public void showDeviceError() {
    // The dialog cannot be cancelled, so its only way out is OK, which finishes the host activity
    // through FinishClickListener.
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setTitle(getString(R.string.error_load_devices_title_dialog));
    builder.setMessage(getString(R.string.cant_get_device_id_title));
    builder.setCancelable(false);
    builder.setPositiveButton(android.R.string.ok, new FinishClickListener(this));
    builder.show();
  }

  @Override
  public void setRefreshing(boolean refreshing) {
    binding.refreshLayout.setRefreshing(refreshing);
  }

  @Override
  public void showSessionStatus(String sessionId, ChargerSummary deviceModel, String unitId) {
    // Like showSessionDetails, but opens ChargingV2Activity and passes the given unitId instead of
    // the summary's selected unit.
    Intent intent = new Intent(getActivity(), ChargingV2Activity.class);
    intent.putExtra("SESSION_ID", sessionId);
    intent.putExtra("DEVICE_MODEL", deviceModel);
    intent.putExtra("UNIT_ID", unitId);
    startActivity(intent);
    getActivity().finish();
  }

  @Override
  public void showWeekdaysUnavailable() {
    // Both unavailable variants write the schedule header followed by the not-available text into
    // the same field as their hours setters.
    binding.footerText.setText(String.format("%s - %s", getString(R.string.schedule_header_weekday),
        getString(R.string.not_available_text)));
  }

  @Override
  public void showWeekendUnavailable() {
    binding.errorText.setText(String.format("%s - %s", getString(R.string.schedule_header_weekend),
        getString(R.string.not_available_text)));
  }

  @Override
  public void setWeekendHours(String hours) {
    binding.errorText.setText(String.format("%s - %s", getString(R.string.schedule_header_weekend), hours));
  }

  @Override
  public void showLifetimeEnergy(Double amount, String units) {
    // A null amount hides the label.
    if (amount == null) {
      binding.labelText.setVisibility(View.GONE);
      return;
    }
    binding.labelText.setVisibility(View.VISIBLE);
    // The pattern groups thousands and keeps four decimals: 12345.6 becomes 12,345.6000 and 0.5
    // becomes 0.5000, with separators taken from the default locale.
    binding.labelText.setText(String.format("%s %s %s",
        getString(R.string.lifetime_energy_used), new DecimalFormat("###,##0.0000").format(amount), units));
  }

  @Override
  public void showUnitState(ChargingUnit unit, List<ChargingUnit> plugs) {
    // The model bundles the unit, activity, binding, both repositories, the plugs, the presenter
    // passed in two roles and the support action bar. The host must be an AppCompatActivity or the
    // cast throws ClassCastException.
    ChargeUnitModel chargeUnitState = new ChargeUnitModel(unit, getActivity(), binding, userRepository,
        plugs, presenter, presenter, deviceRepository,
        ((AppCompatActivity) getActivity()).getSupportActionBar());
    ChargingUnit unitV2 = chargeUnitState.unitV2;
    StatePresenter state;
    // Choose the presenter that renders the unit's current state
    selectState: {
      // First rule: a unit with a site location but no usable payment method (null list, empty
      // list or NONE first) always gets ScheduleBlockedStateView.
      if (unitV2.siteLocation != null) {
        List paymentMethods = unitV2.paymentMethods;
        if (paymentMethods == null || paymentMethods.isEmpty() || paymentMethods.get(0) == PaymentMethod.NONE) {
          state = new ScheduleBlockedStateView(chargeUnitState);
          break selectState;
        }
      }
      UnitState2 unitState = unitV2.state;
      // Second rule: a charging or plugged unit whose plugs include an ACTIVE session with unitId
      // equal to the current user id gets AvailableStateView.
      if (unitState == UnitState2.Charging || unitState == UnitState2.Plugged) {
        ChargingUnit unitV22 = chargeUnitState.unitV2;
        String userId = chargeUnitState.userDataRepository.getUserId();
        boolean ownSession = false;
        Iterator<Plug> it = unitV22.plugs.iterator();
        while (it.hasNext()) {
          ChargeSession chargeSession = it.next().session;
          // The first active session that matches stops the scan; sessions without a match leave
          // ownSession false and the state table decides.
          if (chargeSession != null && chargeSession.status == ActivationState.ACTIVE && Objects.equals(chargeSession.unitId, userId)) {
            ownSession = true;
            break;
          }
        }
        if (ownSession) {
          state = new AvailableStateView(chargeUnitState);
          break selectState;
        }
      }
      UnitState2 state1 = unitV2.state;
      // Third rule: the state's ordinal, which requires a non-null state, indexes
      // StateOrdinalMap.unitState2Cases. Values 1, 2 and 4 choose the action, sign and available
      // presenters; -1, 3 and any other value fall back to ScheduleBlockedStateView.
      switch (StateOrdinalMap.unitState2Cases[state1.ordinal()]) {
        case -1:
          state = new ScheduleBlockedStateView(chargeUnitState);
          break;
        case 1:
          state = new ActionStatePresenter(chargeUnitState);
          break;
        case 2:
          state = new SignStatePresenter(chargeUnitState);
          break;
        case 3:
          state = new ScheduleBlockedStateView(chargeUnitState);
          break;
        case 4:
          state = new AvailableStateView(chargeUnitState);
          break;
        default:
          state = new ScheduleBlockedStateView(chargeUnitState);
          break;
      }
    }
    // The same eight setup steps run on whichever presenter was chosen, with the header and
    // toolbar first and the recycler last.
    state.setHeader();
    state.setupToolbar();
    state.tintTitle();
    state.tintTexts();
    state.tintIcons();
    state.showOverlay();
    state.clearButtons();
    state.setupRecycler();
  }

  @Override
  public void setSerialNumber(String serial) {
    // Shown in powerText as S/N followed by the serial; a null serial prints as the text null.
    binding.powerText.setText(String.format("%s %s", "S/N", serial));
  }

  @Override
  public void showStationDetails(ChargingSession lastRate, ChargerSummary deviceModel) {}
}
