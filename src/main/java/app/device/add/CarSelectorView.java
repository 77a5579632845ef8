/*
 * Shows the selected car's description and, when a connection is given, makes both the label and
 * the car container open a car picker. Each tap builds a fresh CarSelectionState and reads
 * refreshAction at that moment, so setting it after bind still takes effect. With no cars the tap
 * opens ChooseCarActivity for the box. Otherwise a dialog lists the car descriptions plus a final
 * extra row, which CarPickListener treats as its reconnect index.
 */
package app.device.add;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.box.cache.CarInfo;
import app.box.cache.Connection;
import app.box.cache.DeviceInfo;
import app.imagepicker.AlertDialogBuilder;

import com.renlario.drasatra.ChooseCarActivity;
import com.renlario.juicenetenterprise.R;

import java.util.ArrayList;
import java.util.List;

public class CarSelectorView {
  public Runnable refreshAction;

  public Activity activity;
  public TextView currentCarLabel;
  public View rootView;

  public CarSelectorView(Activity activity, View rootView) {
    this.activity = activity;
    this.rootView = rootView;
    this.currentCarLabel = rootView.findViewById(R.id.current_car);
  }

  public void bind(final DeviceInfo info, final Connection connection) {
    if(info.getSelectedCarDescription()!=null) {
      this.currentCarLabel.setText(info.getSelectedCarDescription());
    }

    // Without a connection the label is still filled in, but taps do nothing.
    if (connection == null)
      return;

    View carContainer = rootView.findViewById(R.id.car_container);

    View.OnClickListener l = new View.OnClickListener() {
      public void onClick(View view) {
        CarSelectionState state = new CarSelectionState(activity, connection, info);
        state.refreshAction = refreshAction;

        AlertDialog.Builder builder = new AlertDialogBuilder(state.activity);

        builder.setTitle(R.string.box_info_select_car);

        List<String> options;
        if (state.deviceInfo.cars == null) {
          options = null;
        } else {
          options = new ArrayList<>();
          for (CarInfo car : state.deviceInfo.cars) {
            options.add(car.getDescription());
          }
        }
        // A null list and an empty list both go to the full car chooser instead of showing an
        // empty dialog.
        if ((options == null) || (options.size() == 0)) {
          ChooseCarActivity.startForBox(state.activity, state.device.getId());
        } else {
          options.add(state.activity.getString(R.string.select_other_word));

          ArrayAdapter<String> adapter = new ArrayAdapter<>(state.activity, android.R.layout.simple_list_item_1, options);

          builder.setNegativeButton(android.R.string.cancel, new DismissListener(state));

          builder.setAdapter(adapter, new CarPickListener(state));

          builder.show();
        }
      }
    };

    this.currentCarLabel.setOnClickListener(l);
    carContainer.setOnClickListener(l);
  }

}
