/*
 * Lists six notification kinds for one box as rows, each showing whether email or push is on, and
 * opens EditNotificationItemActivity to change one. Settings come from saved instance state when
 * present, otherwise from the box's cached notifications; only if that fails are they fetched,
 * with the loading screen shown. A GrayOutProvider fed from the box's restrictions can block that
 * fetch. Edited items return through onActivityResult, are merged into settings, and every row is
 * rebound. refreshRows, bindRow, editItem and onSaveInstanceState all read settings, so it must be
 * set before they run.
 */
package com.renlario.drasatra.notification;

import android.app.ActionBar;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.box.cache.Connection;
import app.core.BaseActivity;
import app.core.BaseApplication;
import app.core.BaseApplication2;
import app.grayout.GrayOutProvider;
import app.juice.prefs.EditTimeClickListener;
import app.juice.prefs.LoadResultListener;
import app.juice.prefs.SelectStartChargingListener;
import app.juice.prefs.SelectStopChargingListener;
import app.juice.prefs.SelectOfflineListener;
import app.juice.prefs.SelectBackOnlineListener;
import app.juice.prefs.SelectDelayedToUListener;
import app.juice.prefs.SelectNotPluggedInListener;
import device.notification.AppHelper;
import device.notification.Notification;
import device.notification.NotPluggedInNotification;
import device.notification.NotificationSettings;

import com.renlario.drasatra.gray_out.GrayOutView;
import com.renlario.drasatra.schedule.ScheduleActivity;
import com.renlario.juicenetenterprise.R;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationSettingsActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public LinearLayout settingsList;
    /**
     * Field names do not follow screen order: rows are added as one, two, five, four, three, six,
     * so the delayed row is third on screen.
     */
    public View rowOne;
    public View rowTwo;
    public View rowThree;
    public View rowFour;
    public View rowFive;
    public View rowSix;
    public NotificationSettings settings;
    public Connection box;
    public GrayOutView grayOutView;
    public GrayOutProvider grayOutProvider;
    public View loadingScreen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_settings_activity);
        this.box = BaseApplication2.getDeviceStore().findBox(getIntent().getStringExtra("box.id"));
        this.settingsList = findViewById(R.id.settings_list);
        LayoutInflater inflater = getLayoutInflater();
        // Rows appear in the order addRow is called, while refreshRows binds each field to its own
        // notification kind whatever its position.
        this.rowOne = addRow(inflater);
        this.rowOne.setOnClickListener(new SelectStartChargingListener(this));
        this.rowTwo = addRow(inflater);
        this.rowTwo.setOnClickListener(new SelectStopChargingListener(this));
        this.rowFive = addRow(inflater);
        this.rowFive.setOnClickListener(new SelectDelayedToUListener(this));
        this.rowFour = addRow(inflater);
        this.rowFour.setOnClickListener(new SelectBackOnlineListener(this));
        this.rowThree = addRow(inflater);
        this.rowThree.setOnClickListener(new SelectOfflineListener(this));
        this.rowSix = addRow(inflater);
        this.rowSix.setOnClickListener(new SelectNotPluggedInListener(this));
        this.grayOutView = findViewById(R.id.gray_out_view);
        // The provider is created once and pointed at the gray-out view; it gets data only when
        // the box, its charge and its restrictions all exist.
        if (this.grayOutProvider == null) {
            (this.grayOutProvider = new GrayOutProvider()).target = this.grayOutView;
        }
        if (!(this.box == null || this.box.getCharge() == null || this.box.getCharge().restrictions == null)) {
            this.grayOutProvider.setData(this.box.getCharge().restrictions.setNotifications);
        }
        this.grayOutView.setProvider(this.grayOutProvider);
        this.loadingScreen = findViewById(R.id.loading_screen);
        // A JSON copy saved by onSaveInstanceState is preferred over the box cache, and if it
        // fails to parse, loading falls back to the normal path.
        if (savedInstanceState == null || !savedInstanceState.containsKey("notification_data_key")) {
            loadSettings();
        } else {
            try {
                this.settings = new NotificationSettings(new JSONObject(savedInstanceState.getString("notification_data_key")));
                refreshRows();
            } catch (JSONException e) {
                loadSettings();
            }
        }
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.notification_title);
    }

    public final View addRow(LayoutInflater inflater) {
        // Inflated without a parent and then added to the list, so each call appends one more row
        // at the end.
        View row = inflater.inflate(R.layout.notification_item_layout, null);
        this.settingsList.addView(row);
        return row;
    }

    public final void loadSettings() {
        // Any exception while building settings from the box's cache leads to the fetch branch
        // below.
        try {
            this.settings = new NotificationSettings(this.box.getNotifications().toJson());
            refreshRows();
        } catch (Exception e) {
            // Settings not cached yet: fetch them unless the screen is grayed out
            if (this.box != null && !this.grayOutProvider.hasContent()) {
                this.loadingScreen.setVisibility(View.VISIBLE);
                // The loading screen is made visible before the request starts, and
                // LoadResultListener keeps a reference to this activity for the result.
                this.box.fetchNotifications(new LoadResultListener(this));
            }
        }
    }

    public final void editItem(Notification item) {
        try {
            // The full settings and the box id are passed along; a serialization error is only
            // logged, so the tap has no visible effect.
            EditNotificationItemActivity.start(this, item, this.settings, this.box.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires settings to be set; each row is rebound from its matching field.
     */
    public final void refreshRows() {
        bindRow(this.rowOne, this.settings.startCharging);
        bindRow(this.rowTwo, this.settings.stopCharging);
        bindRow(this.rowThree, this.settings.offline);
        bindRow(this.rowFour, this.settings.backOnline);
        bindRow(this.rowFive, this.settings.delayedToU);
        bindRow(this.rowSix, this.settings.notPluggedIn);
    }

    public final void bindRow(View row, final Notification item) {
        ImageView statusIndicator = row.findViewById(R.id.status_indicator);
        TextView statusTitle = row.findViewById(R.id.title_field);
        TextView notificationType = row.findViewById(R.id.notification_status);
        // A row counts as enabled when either channel is on; only both off gives the disabled icon
        // and an empty status text.
        int i = item.emailEnabled || item.pushEnabled ? 1 : 0;
        Resources resources = getResources();
        Drawable drawable;
        // Indicator icon: disabled vs. enabled notification
        if (i == 0) {
            drawable = resources.getDrawable(2131231561);
        } else {
            drawable = resources.getDrawable(2131231562);
        }
        statusIndicator.setImageDrawable(drawable);
        statusTitle.setText(item.getTitle());
        if (item.emailEnabled || item.pushEnabled) {
            // Both channels on gives the combined label; otherwise the label names whichever
            // single channel is on.
            notificationType.setText(
                item.emailEnabled && item.pushEnabled ? BaseApplication.context.getString(R.string.base_notification_item_email_push) :
                item.emailEnabled ? BaseApplication.context.getString(R.string.base_notification_item_email) :
                BaseApplication.context.getString(R.string.base_notification_item_push)
            );
        } else {
            notificationType.setText("");
        }
        // Only the not-plugged-in row shows the time field, which reads settings.notPluggedIn
        // rather than the item argument; from refreshRows the two are the same object.
        if (item instanceof NotPluggedInNotification) {
            final TextView notPluggedInTime = row.findViewById(R.id.status_time);
            notPluggedInTime.setVisibility(View.VISIBLE);
            notPluggedInTime.setActivated(true);
            notPluggedInTime.setText(ScheduleActivity.formatMinutes(settings.notPluggedIn.time.intValue()));
            notPluggedInTime.setOnClickListener(new EditTimeClickListener(this, item, notPluggedInTime));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Matches the 742 code sent by EditNotificationItemActivity.start; a result without data
        // leaves settings unchanged, and otherwise the returned item is merged and every row is
        // rebound.
        if (requestCode == 742 && data != null && data.hasExtra("notification_extra_key")) {
            try {
                Notification newItem = AppHelper.notificationFromJson(new JSONObject(data.getStringExtra("notification_extra_key")));
                this.settings.update(newItem);
                refreshRows();
                invalidateOptionsMenu();
            } catch (JSONException ignored) {
                Toast.makeText(this, R.string.notification_cant_obtain_changes, Toast.LENGTH_SHORT).show();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the screen, and other menu items go to the default handling.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        try {
            // Stores settings as JSON for onCreate to restore; if that fails the error is only
            // logged, nothing is stored, and onCreate loads the settings afresh.
            outState.putString("notification_data_key", this.settings.toJson().toString());
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        super.onSaveInstanceState(outState);
    }
}
