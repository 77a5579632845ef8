/*
 * Edits one notification's email and push flags, plus a time for the not-plugged-in kind, and
 * returns the edited item to the caller as JSON. start writes the item as a one-key object under
 * its own key, adds the full settings and the box id, and launches with request code 742. onCreate
 * parses both extras back and wires the checkboxes and the time picker to listeners that hold this
 * activity. finish writes the current item back in the same one-key shape, so leaving by back or
 * by up both return it.
 */
package com.renlario.drasatra.notification;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import app.box.cache.Connection;
import app.core.BaseActivity;
import app.core.BaseApplication2;
import app.juice.prefs.NotificationEnabledListener;
import app.juice.prefs.NotificationFlagListener;
import app.juice.prefs.TimeClickListener;
import device.notification.AppHelper;
import device.notification.Notification;
import device.notification.NotificationSettings;
import device.notification.NotPluggedInNotification;

import com.renlario.drasatra.schedule.ScheduleActivity;
import com.renlario.juicenetenterprise.R;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class EditNotificationItemActivity extends BaseActivity {
    /**
     * Parsed from the intent in onCreate; finish returns it only when it is set, so a failed parse
     * closes the screen without a result.
     */
    public Notification item;
    public NotificationSettings notificationData;
    public CheckBox emailSwitch;
    public CheckBox pushSwitch;
    public View notPluggedInContainer;
    public TextView timePicker;
    public Connection box;

    @Override
    public void finish() {
        if (item != null) {
            Intent data = new Intent();
            try {
                Notification item = this.item;
                Objects.requireNonNull(item);
                JSONObject object = new JSONObject();
                // Wrapped as an object whose single key is the item's key, the same shape start
                // sends and onCreate hands to AppHelper.notificationFromJson.
                object.put(item.getKey(), item.toJson());
                data.putExtra("notification_extra_key", object.toString());
                setResult(RESULT_OK, data);
            } catch (JSONException ignored) {
                ignored.printStackTrace();
            }
        }
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_notification_item_activity);
        // Both extras must parse; any exception here shows its message and closes the screen
        // before any view is touched.
        try {
            this.item = AppHelper.notificationFromJson(new JSONObject(getIntent().getStringExtra("notification_extra_key")));
            this.notificationData = new NotificationSettings(new JSONObject(getIntent().getStringExtra("notification_data_key")));
        } catch (Exception e) {
            Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        this.box = BaseApplication2.getDeviceStore().findBox(getIntent().getStringExtra("box.id"));
        this.emailSwitch = findViewById(R.id.email_switch);
        this.emailSwitch.setChecked(this.item.emailEnabled);
        this.pushSwitch = findViewById(R.id.push_switch);
        this.pushSwitch.setChecked(this.item.pushEnabled);
        this.notPluggedInContainer = findViewById(R.id.is_not_plugged_in_container);
        this.timePicker = findViewById(R.id.time_picker);
        this.emailSwitch.setOnCheckedChangeListener(new NotificationEnabledListener(this));
        this.pushSwitch.setOnCheckedChangeListener(new NotificationFlagListener(this));
        // Only the not-plugged-in kind carries a time, shown through
        // ScheduleActivity.formatMinutes from its minute count.
        if (this.item instanceof NotPluggedInNotification) {
            this.notPluggedInContainer.setVisibility(View.VISIBLE);
            this.timePicker.setText(ScheduleActivity.formatMinutes((((NotPluggedInNotification) this.item).time).intValue()));
            this.timePicker.setOnClickListener(new TimeClickListener(this));
        }
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.edit_notification_title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes through finish so the edited item is returned, and other menu items go to the
        // default handling.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

    /**
     * Request code 742 must match the check in NotificationSettingsActivity.onActivityResult,
     * which reads the same extra key from the result. Throws JSONException if the item cannot be
     * serialized.
     */
    public static void start(Activity context, Notification item, NotificationSettings notificationData, String deviceId) throws JSONException {
        Intent intent = new Intent(context, EditNotificationItemActivity.class);
        intent.putExtra("box.id", deviceId);
        Objects.requireNonNull(item);
        JSONObject object = new JSONObject();
        object.put(item.getKey(), item.toJson());
        intent.putExtra("notification_extra_key", object.toString());
        intent.putExtra("notification_data_key", notificationData.toJson().toString());
        context.startActivityForResult(intent, 742);
    }
}
