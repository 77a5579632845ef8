/*
 * Handles a tap on one entry of the unit menu by reading the string resource id stored at its
 * position in a TypedArray and running the matching action. Most actions open another activity for
 * the current box, passing its id as the "box.id" extra, and some pass a number that tells that
 * launch apart. Others show dialogs, change server settings, copy to the clipboard or toggle a
 * flag. The host's callbacks object must be a UnitFragment, and no action runs once that fragment
 * has lost its activity.
 */
package app.menu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.api.v2.ApiClient;
import app.core.BaseApplication;
import app.core.BaseApplication2;
import app.core.RemoveBoxClickListener;
import app.core.PresenterClickListener;
import app.device.add.AppLog;
import app.device.add.DialogBase;
import app.device.add.NoOpDialogListener;
import app.device.add.ResetSettingsListener;
import app.device.add.ServerAddressListener;
import app.imagepicker.AlertDialogBuilder;
import app.rewards.signup.ServerLinkDialog;
import app.unit.ui.RewardsCancelCallback;
import app.unit.ui.SettingsNavigator;
import app.unit.ui.UnitFragment;
import app.util.ActivityLauncher;

import com.renlario.drasatra.CarsListActivity;
import com.renlario.drasatra.drasatra_details.DrasaTraDetailsActivity;
import com.renlario.drasatra.minimal_charge.MinimalChargeActivity;
import com.renlario.drasatra.notification.NotificationSettingsActivity;
import com.renlario.drasatra.ownership.ShowPINActivity;
import com.renlario.drasatra.rewards.RewardsActivity;
import com.renlario.drasatra.rss.RssNewsActivity;
import com.renlario.drasatra.schedule.ScheduleActivity;
import com.renlario.drasatra.units.statistics.StatisticsActivity;
import com.renlario.juicenetenterprise.R;

public final class MenuItemClickListener implements View.OnClickListener {
  /**
   * Index into menuItemIds of the item this listener was created for.
   */
  public final int position;
  public final MenuHost host;
  /**
   * Menu entries shared by all items; each index holds the string resource id that names an item's
   * action.
   */
  public final TypedArray menuItemIds;

  public MenuItemClickListener(MenuHost host, TypedArray menuItemIds, int position) {
    this.host = host;
    this.menuItemIds = menuItemIds;
    this.position = position;
  }

  // The string resource id of the clicked item selects the action.
  @Override
  public final void onClick(View view) {
    MenuHost host;
    TypedArray menuItemIds;
    int position;

    host = this.host;
    menuItemIds = this.menuItemIds;
    position = this.position;
    // getResourceId returns 0 when the position holds no resource, and 0 matches none of the
    // branches below, so such a click does nothing.
    final int resourceId = menuItemIds.getResourceId(position, 0);
    // Unchecked cast: a host whose callbacks is not a UnitFragment makes this throw
    // ClassCastException.
    final UnitFragment unit = (UnitFragment) host.callbacks;
    // Bail out for a detached fragment before any branch runs, since several branches dereference
    // the activity without checking it.
    if (unit.getActivity() == null) {
      return;
    }
    // The application is notified before the "selected.box.id" preference is cleared and the
    // current activity is finished.
    if (resourceId == R.string.my_juice_box) {
      ((BaseApplication2) BaseApplication.instance).onAccountLinked(unit.getActivity());
      ((BaseApplication2) BaseApplication.instance).settings.putPreference("selected.box.id", null);
      unit.getActivity().finish();
    }
    else if (resourceId == R.string.sign_out) {
      ((BaseApplication2) BaseApplication.instance).showLogoutDialog(unit.getActivity());
    } else if (resourceId == R.string.help_m_option) {
      // The help address comes from the "KEY_HELP_URL" preference, and the built-in FAQ address is
      // used only when that key is unset.
      unit.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(BaseApplication2.getSettings().preferences.getString("KEY_HELP_URL", "https://docs.example/AppFAQ/"))));
    } else if (resourceId == R.string.my_vehicles_m_option) {
      Activity activity = unit.getActivity();
      String drasaTraId = unit.box.getId();
      if (activity != null) {
        Intent intent = new Intent(activity, CarsListActivity.class);
        intent.putExtra("box.id", drasaTraId);
        activity.startActivity(intent);
      }
    } else if (resourceId == R.string.notification_m_option) {
      Activity context = unit.getActivity();
      String drasaTraId = unit.box.getId();
      // The trailing number identifies this launch; the launches in this method use 491, 503, 36,
      // 504 and 1, all different from one another.
      ActivityLauncher.startWithExtra(context, NotificationSettingsActivity.class, "box.id", drasaTraId, 491);
    } else if (resourceId == R.string.settings_m_option) {
      DrasaTraDetailsActivity.startForResult(unit.getActivity(), unit.box.getId(), false, false, 503);
    } else if (resourceId == R.string.fragment_unit_id_rewards_label_text) {
      Activity activity = unit.getActivity();
      String drasaTraId = unit.box.getId();
      ActivityLauncher.startWithExtra(activity, RewardsActivity.class, "box.id", drasaTraId, 36);
    }
    else if (resourceId == R.string.cancel_rewards_option) {
      // Nothing else happens on this click; the cancel flow continues in RewardsCancelCallback
      // once fetchInfo reports back.
      unit.box.fetchInfo(new RewardsCancelCallback(unit));
    } else if (resourceId == R.string.remove) {
      // Without a unitRequest the application's own removal confirmation is used; with one, a
      // three-button dialog also offers remove-and-reset through PresenterClickListener.
      if (unit.unitRequest == null) {
        ((BaseApplication2) BaseApplication.instance).confirmRemoveCar(unit.box, unit.getActivity());
      } else {
        Activity activity = unit.getActivity();
        if (activity != null && unit.box != null) {
          // The title is the box charge's display name, and cancel has a null listener, so that
          // button only closes the dialog.
          new AlertDialogBuilder(activity).setTitle(unit.box.getCharge().getDisplayName()).setMessage(R.string.alert_box_remove)
                  .setPositiveButton(R.string.remove, new RemoveBoxClickListener(unit.box))
                  .setNegativeButton(android.R.string.cancel, null)
                  .setNeutralButton(R.string.app_remove_and_reset, new PresenterClickListener(unit.unitRequest)).show();
        }
      }
    } else if (resourceId == R.string.minimum_charge) {
      Activity activity = unit.getActivity();
      String drasaTraId = unit.box.getId();
      Intent intent = new Intent(activity, MinimalChargeActivity.class);
      intent.putExtra("box.id", drasaTraId);
      activity.startActivity(intent);
    } else if (resourceId == R.string.statistics) {
      Context activity = unit.getActivity();
      String drasaTraId = unit.box.getId();
      Intent intent = new Intent(activity, StatisticsActivity.class);
      intent.putExtra("box.id", drasaTraId);
      activity.startActivity(intent);
    } else if (resourceId == R.string.schedule_m_option) {
      if (unit.getActivity() != null) {
        ScheduleActivity.start(unit.getActivity(), unit.box.getId(), 504);
      }
    } else if (resourceId == R.string.news_m_option) {
      unit.startActivity(new Intent(unit.getActivity(), RssNewsActivity.class));
    } else if (resourceId == R.string.set_test_server_option) {
      // The DialogBase is shared by all three button listeners and is never shown in this method.
      final DialogBase dialogFragment = new DialogBase();
      Activity activity = unit.getActivity();

      AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);

      final EditText edittext = new EditText(activity);

      builder.setMessage("Enter custom server address");
      builder.setView(edittext);
      // The field is pre-filled with the API URL currently in settings, so the user edits it
      // rather than retyping it.
      String BaseURL = BaseApplication2.getSettings().getApiUrl();

      edittext.setText(BaseURL);
      builder.setPositiveButton(android.R.string.ok, new ServerAddressListener(dialogFragment, edittext, activity));
      builder.setNegativeButton(android.R.string.cancel, new NoOpDialogListener(dialogFragment));
      builder.setNeutralButton("Default", new ResetSettingsListener(dialogFragment, edittext));
      // A failure to show the dialog is printed and swallowed, so this click cannot crash the
      // screen.
      try {
        builder.show();
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else if (resourceId == R.string.manage_links_option) {
      // The link dialog starts from the current API URL, and SettingsNavigator, built around this
      // fragment, is handed to it.
      ServerLinkDialog.showServerLinkDialog(unit.getActivity(), BaseApplication2.getSettings().getApiUrl(), new SettingsNavigator(unit));
    } else if (resourceId == R.string.copy_push_option) {
      String pushToken = ((BaseApplication2) BaseApplication.instance).fetchPushToken();
      // Null and empty tokens are treated alike: a long toast is shown and the clipboard is left
      // unchanged.
      if (pushToken == null || pushToken.isEmpty()) {
        Toast.makeText(unit.getActivity(), "Token not exist. Inform Developer", Toast.LENGTH_LONG).show();
      } else {
        ClipboardManager clipboard =
                (ClipboardManager) unit.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);

        clipboard.setPrimaryClip(
                ClipData.newPlainText("pushToken", pushToken));
        Toast.makeText(unit.getActivity(), "Push token copied to clipboard", Toast.LENGTH_SHORT).show();
      }
    } else if (resourceId == R.string.send_log_option) {
      Activity activity = unit.getActivity();
      // The log email is wrapped in a chooser so the user picks the mail app, and the
      // application's tag is passed along to build it.
      activity.startActivity(Intent.createChooser(AppLog.buildEmailIntent(activity, ((BaseApplication2) BaseApplication.instance).getAppTag()), "Send email..."));
    } else if (resourceId == R.string.get_pin_m_option) {
      Activity activity = unit.getActivity();
      String drasaTraId = unit.box.getId();
      if (activity != null) {
        ActivityLauncher.startWithExtra(activity, ShowPINActivity.class, "box.id", drasaTraId, 1);
      }
    } else if (resourceId == R.string.reset_min_server_version) {
      // Each tap inverts the flag, so two taps restore the first state. The toast text is the same
      // either way and does not report the new value.
      ApiClient.ignoreMinServerVersion = !ApiClient.ignoreMinServerVersion;
      Toast.makeText(unit.getActivity(), "Min Supported server API: 1.7.2226", Toast.LENGTH_SHORT).show();
    } else if (resourceId == R.string.jn_products) {
      // Opens the store page in whichever app handles a VIEW intent for that URL, with fixed query
      // parameters.
      unit.startActivity(new Intent(
              "android.intent.action.VIEW",
              Uri.parse("http://shop.example/store?utm_source=mobile&utm_medium=app&utm_campaign=link")
      ));
    }
  }
}
