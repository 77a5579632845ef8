/*
 * Shows the device list with pull-to-refresh and acts as the view for a DeviceListPresenter.
 * onCreateView checks the layout and stores its views, and onViewCreated wires them together. The
 * presenter is attached in onResume, detached in onPause and told about refreshes. It drives the
 * screen back through showDevices, the loading indicator, an error dialog and the two navigation
 * methods.
 */
package app.charge.location;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renlario.juicenetenterprise.R;
import com.renlario.juicenetenterprise.charge.ChargingV2Activity;
import com.renlario.juicenetenterprise.device.details.DeviceDetailsActivity;
import com.renlario.juicenetenterprise.view.ListSwipeRefreshLayout;

import app.charger.ChargerSummary;
import app.ui.base2.LightningAlertFragment;

import java.util.ArrayList;
import java.util.List;

public class DeviceListFragment extends LightningAlertFragment implements DeviceListView, SwipeRefreshLayout.OnRefreshListener {
   public static final int DEFAULT_STATE = 0;
   public ArrayList<DeviceListItem> devices;
   public ListView deviceList;
   public LinearLayout emptyView;
   public ListSwipeRefreshLayout refreshLayout;
   public DeviceListPresenter presenter;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_device_list, (ViewGroup)null, false);
      // missingId follows the checks in order, so the exception names the first of the four views
      // that is not found.
      int missingId = R.id.device_list_view;
      ListView listView = (ListView)view.findViewById(R.id.device_list_view);
      if (listView != null) {
         missingId = R.id.empty_view;
         LinearLayout empty = (LinearLayout)view.findViewById(R.id.empty_view);
         if (empty != null) {
            missingId = R.id.progress_indicator;
            FrameLayout progress = (FrameLayout)view.findViewById(R.id.progress_indicator);
            if (progress != null) {
               missingId = R.id.refresh_view;
               ListSwipeRefreshLayout refresh = (ListSwipeRefreshLayout)view.findViewById(R.id.refresh_view);
               if (refresh != null) {
                  // The root must be a ConstraintLayout, or the cast throws.
                  ConstraintLayout root = (ConstraintLayout)view;
                  this.deviceList = listView;
                  this.refreshLayout = refresh;
                  this.emptyView = empty;
                  return root;
               }
            }
         }
      }

      NullPointerException error = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
      throw error;
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // A result for request code 118 triggers a reload through the presenter; results for other
      // codes are ignored.
      if (requestCode == 118) {
         this.presenter.onRefresh();
      }

   }

   @Override
   public void onPause() {
      super.onPause();
      // Paired with takeView in onResume, so the presenter holds this view only between resume and
      // pause. Both calls are skipped while presenter is null.
      DeviceListPresenter presenter = this.presenter;
      if (presenter != null) {
         presenter.dropView();
      }

   }

   @Override
   public void onRefresh() {
      this.presenter.onRefresh();
   }

   @Override
   public void onResume() {
      super.onResume();
      DeviceListPresenter presenter = this.presenter;
      if (presenter != null) {
         presenter.takeView(this);
      }

   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      ListSwipeRefreshLayout refresh = this.refreshLayout;
      // Relies on onCreateView having already stored refreshLayout and deviceList.
      refresh.setOnRefreshListener(this);
      refresh.setListView(this.deviceList);
   }

   @Override
   public void showDevices(List<DeviceListItem> items) {
      // The incoming list is copied, so later changes to the caller's list do not reach the
      // screen. If an adapter is already set, it receives this copy and is notified. On the first
      // call, the adapter gets the copy, the fragment keeps a second copy, and the empty view is
      // attached.
      this.devices = new ArrayList<>(items);
      if (this.deviceList.getAdapter() != null) {
         DeviceListAdapter adapter = (DeviceListAdapter)this.deviceList.getAdapter();
         adapter.devices = this.devices;
         adapter.notifyDataSetChanged();
      } else if (this.devices != null) {
         ArrayList<DeviceListItem> current = this.devices;
         this.devices = new ArrayList<>(current);
         DeviceListAdapter adapter = new DeviceListAdapter(this.getActivity(), current);
         // The handler gives row click listeners a path back to this fragment's presenter.
         adapter.listener = new DeviceListActionHandler(this);
         this.deviceList.setAdapter(adapter);
         this.deviceList.setEmptyView(this.emptyView);
      }

   }

   @Override
   public void hideLoading() {
      this.refreshLayout.setRefreshing(false);
   }

   @Override
   public void openChargingSession(String sessionId, ChargerSummary deviceModel, String unitId) {
      // The charging screen's inputs travel as extras under SESSION_ID, DEVICE_MODEL and UNIT_ID.
      Intent intent = new Intent(this.getActivity(), ChargingV2Activity.class);
      intent.putExtra("SESSION_ID", sessionId);
      intent.putExtra("DEVICE_MODEL", deviceModel);
      intent.putExtra("UNIT_ID", unitId);
      this.startActivity(intent);
   }

   @Override
   public void openDeviceDetails(DeviceListItem device) {
      Intent intent = new Intent(this.getActivity(), DeviceDetailsActivity.class);
      // The details screen gets the whole item under DEVICE_MODEL, the same key the charging
      // screen uses for its device.
      intent.putExtra("DEVICE_MODEL", device);
      this.startActivity(intent);
   }

   @Override
   public void showLoadError(String message) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
      builder.setTitle(R.string.error_load_devices_title_dialog);
      builder.setMessage(message);
      // The OK button's listener does nothing, so the button only closes the dialog.
      builder.setPositiveButton(android.R.string.ok, EmptyDialogClickListener.INSTANCE);
      builder.show();
   }

   @Override
   public void showLoading() {
      this.refreshLayout.setRefreshing(true);
   }
}
