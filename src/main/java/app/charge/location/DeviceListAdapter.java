/*
 * Shows one row per DeviceListItem, each with a name and an action button. The button's text,
 * colors and background follow the device's charger state or, when there is none, the state of its
 * available outlet. getView inflates a row once and keeps a ViewHolder in its tag, and recycled
 * rows are rebound through that holder. Clicks go to listener objects that reach the fragment's
 * presenter through the adapter's listener field, which the fragment sets after construction.
 */
package app.charge.location;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renlario.juicenetenterprise.R;

import app.ui.binding.TwoTextBinding;
import app.charger.ChargerState;
import app.device.model.UnitState2;

import java.util.List;

public class DeviceListAdapter extends ArrayAdapter<DeviceListItem> {
   public static final int VIEW_TYPE = 0;
   /**
    * getCount and getView read this field, and the fragment swaps a new list in here before
    * calling notifyDataSetChanged.
    */
   public List<DeviceListItem> devices;
   /**
    * Set by the fragment; primary and secondary taps are ignored while it is null.
    */
   public DeviceListAdapter.ActionHandler listener;

   public DeviceListAdapter(Context context, List<DeviceListItem> devices) {
      // No row layout id is given to ArrayAdapter (-1), because the overridden getView inflates
      // device_list_item itself.
      super(context, -1, devices);
      this.devices = devices;
   }

   /**
    * Each style method sets the text, text color and background together, so whichever one runs
    * last fully decides the button's look.
    */
   public static void applyAvailableStyle(DeviceListAdapter adapter, TextView view) {
      view.setText(adapter.getContext().getString(R.string.available));
      view.setTextColor(adapter.getContext().getResources().getColor(R.color.white));
      view.setBackground(adapter.getContext().getDrawable(R.drawable.dark_violet_rounded_background_location_details));
   }

   public static void applyChargingStyle(DeviceListAdapter adapter, TextView view) {
      view.setText(R.string.device_item_charge_action);
      view.setTextColor(Color.WHITE);
      view.setBackground(adapter.getContext().getDrawable(R.drawable.pink_rounded_background));
   }

   public static void applyOccupiedStyle(DeviceListAdapter adapter, TextView view) {
      view.setText(R.string.occupied_text);
      view.setTextColor(adapter.getContext().getResources().getColor(R.color.dark_violet));
      view.setBackground(adapter.getContext().getDrawable(R.drawable.dark_violet_stroke_background));
   }

   @Override
   public int getCount() {
      return this.devices.size();
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      DeviceListItem device = this.devices.get(position);
      if (convertView == null) {
         // The ViewHolder created below binds the device in its own constructor, so a new row
         // needs no separate bind call.
         View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.device_list_item, (ViewGroup)null, false);
         // missingId names device_item_action until that view is found and device_name after that,
         // so the exception reports the first view absent from the layout.
         int missingId = R.id.device_item_action;
         TextView actionText = (TextView)itemView.findViewById(R.id.device_item_action);
         if (actionText != null) {
            missingId = R.id.device_name;
            TextView nameText = (TextView)itemView.findViewById(R.id.device_name);
            if (nameText != null) {
               ConstraintLayout root = (ConstraintLayout)itemView;
               convertView = root;
               TwoTextBinding binding = new TwoTextBinding(root, actionText, nameText);
               convertView.setTag(new DeviceListAdapter.ViewHolder(binding, device));
               return convertView;
            }
         }

         throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
      } else {
         ((DeviceListAdapter.ViewHolder)convertView.getTag()).bind(device);
         return convertView;
      }
   }

   public interface ActionHandler {
   }

   public class ViewHolder {
      public TwoTextBinding binding;
      public TextView nameView;
      public TextView actionView;
      // The row's look as inflated, restored before each bind.
      private final CharSequence defaultActionText;
      private final ColorStateList defaultActionColors;
      private final Drawable defaultActionBackground;
      private final Drawable defaultRootBackground;

      /**
       * Records the inflated look of the button and the row before the first bind can change it.
       */
      public ViewHolder(TwoTextBinding binding, DeviceListItem device) {
         this.binding = binding;
         this.nameView = binding.secondText;
         this.actionView = binding.firstText;
         this.defaultActionText = this.actionView.getText();
         this.defaultActionColors = this.actionView.getTextColors();
         this.defaultActionBackground = this.actionView.getBackground();
         this.defaultRootBackground = this.binding.rootView.getBackground();
         this.bind(device);
      }

      // The adapter that owns this holder, for the click listeners.
      final DeviceListAdapter getAdapter() {
         return DeviceListAdapter.this;
      }

      /**
       * Everything is reset to the recorded defaults before styling, so nothing from a previous
       * device survives recycling. For example, a row bound to state code 2 gets a white root
       * background. If that row is reused for a code 1 device, the root returns to its inflated
       * background and the button takes the available style.
       */
      public final void bind(DeviceListItem device) {
         // canCharge decides whether the button triggers the primary or the secondary presenter
         // action; tapping the row itself always asks for details.
         if (device.canCharge()) {
            this.actionView.setOnClickListener(new OnPrimaryClickListener(this, device));
         } else {
            this.actionView.setOnClickListener(new OnSecondaryClickListener(this, device));
         }

         this.binding.rootView.setOnClickListener(new OnDetailsClickListener(this, device));
         this.nameView.setText(device.name2);
         this.actionView.setText(this.defaultActionText);
         this.actionView.setTextColor(this.defaultActionColors);
         this.actionView.setBackground(this.defaultActionBackground);
         this.binding.rootView.setBackground(this.defaultRootBackground);
         // A non-null status takes priority, and outlet state is consulted only when there is
         // none. Codes other than the four tested leave the defaults in place.
         ChargerState state = device.status;
         if (state != null) {
            // The state code selects the action button style.
            int code = state.code.intValue();
            if (code == 1) {
               DeviceListAdapter.applyAvailableStyle(DeviceListAdapter.this, this.actionView);
            } else if (code == 829) {
               DeviceListAdapter.applyOccupiedStyle(DeviceListAdapter.this, this.actionView);
            } else if (code == 11) {
               DeviceListAdapter.applyChargingStyle(DeviceListAdapter.this, this.actionView);
            } else if (code == 2) {
               DeviceListAdapter.applyChargingStyle(DeviceListAdapter.this, this.actionView);
               this.binding.rootView.setBackgroundColor(Color.WHITE);
            }
         } else if (device.getAvailableOutlet() == null) {
            DeviceListAdapter.applyOccupiedStyle(DeviceListAdapter.this, this.actionView);
         } else {
            // Outlet states other than Standby, Plugged, Charging and Unavailable keep the default
            // button.
            if (device.getAvailableOutlet().state == UnitState2.Standby) {
               DeviceListAdapter.applyAvailableStyle(DeviceListAdapter.this, this.actionView);
            }

            if (device.getAvailableOutlet().state == UnitState2.Plugged || device.getAvailableOutlet().state == UnitState2.Charging) {
               DeviceListAdapter.applyChargingStyle(DeviceListAdapter.this, this.actionView);
            }

            if (device.getAvailableOutlet().state == UnitState2.Unavailable) {
               DeviceListAdapter.applyOccupiedStyle(DeviceListAdapter.this, this.actionView);
            }
         }

      }
   }
}
