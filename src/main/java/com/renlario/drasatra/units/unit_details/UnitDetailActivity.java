/*
 * Shows one unit in a UnitFragment placed in R.id.content, chosen by the intent's "box.id" extra.
 * Each onCreate looks up the box's DeviceInfo, builds a SideBoxComponent with ScreenDependencies
 * and injects the fragment, then sets up the action bar, initialises Zendesk and sets its
 * identity. Touch and back events go to the fragment's side menu when there is one. As the
 * fragment's host, it titles the screen with the box name and leaves when a box is selected,
 * starting StartActivity first if this is the task root.
 */
package com.renlario.drasatra.units.unit_details;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;

import app.core.BaseActivity;
import app.core.BaseApplication;
import app.core.BaseApplication2;
import app.box.cache.Connection;
import app.box.cache.DeviceInfo;
import app.box.cache.MisaRelDevice;
import device.notification.AppHelper;
import app.unit.context.ScreenDependencies;
import app.device.add.CachedInstanceHolder;
import app.unit.ui.SideBoxComponent;
import app.unit.ui.SideBoxComponentApi;
import app.unit.ui.UnitDetailCallback;
import app.unit.ui.UnitFragment;

import com.renlario.drasatra.StartActivity;
import com.renlario.juicenetenterprise.R;

import java.util.Objects;

import zendesk.core.AnonymousIdentity;
import zendesk.core.Zendesk;

public class UnitDetailActivity extends BaseActivity
        implements UnitFragment.Host {

    /**
     * Set in both onCreate branches; the touch, back and action bar code all check it for null.
     */
    public UnitFragment fragment;

    /**
     * Read from the intent on every onCreate; initZendeskIdentity uses it to find the unit.
     */
    public String boxId;

    public DeviceInfo boxInfo;

    /**
     * Runs after Zendesk.INSTANCE.init in onCreate. Null or empty name and email are left out, so
     * with neither the identity carries no identifiers.
     */
    public final void initZendeskIdentity() {
        AnonymousIdentity.Builder builder = new AnonymousIdentity.Builder();
        String name = AppHelper.getUserName();
        String email = AppHelper.getUserPrefs()
                .getString("USER_EMAIL", null);
        // With no stored email, an empty anonymous identity is set first. The unit's JSON is
        // fetched only if the box is found, and the cast requires it to be a MisaRelDevice. The
        // setIdentity call at the end still runs and replaces that identity.
        if (email == null) {
            Connection unit = BaseApplication2.instance.boxManager
                    .getBoxById(boxId);

            Zendesk.INSTANCE.setIdentity(new AnonymousIdentity.Builder().build());
            if (unit != null) {
                Connection device = BaseApplication2.instance.boxManager
                        .getBoxById(boxId);
                ((MisaRelDevice) device).fetchJson(new UnitDetailCallback(this));
            }
        }

        if (name != null && !name.isEmpty()) {
            builder.withNameIdentifier(name);
        }
        if (email != null && !email.isEmpty()) {
            builder.withEmailIdentifier(email);
        }
        Zendesk.INSTANCE.setIdentity(builder.build());
    }

    /**
     * Called from onCreate and onResume. When the fragment has a single item, up is turned off and
     * the title blanked; otherwise back_default becomes the up indicator. invalidateOptionsMenu
     * rebuilds the menu for the new state.
     */
    public final void updateActionBar() {
        getActionBar().setDisplayHomeAsUpEnabled(true);
        if (fragment != null && fragment.hasSingleItem()) {
            getActionBar().setDisplayHomeAsUpEnabled(false);
            getActionBar().setTitle("  ");
        } else {
            getActionBar().setHomeAsUpIndicator(R.drawable.back_default);
        }
        invalidateOptionsMenu();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With a side menu, every touch goes to it and its result is returned;
        // super.dispatchTouchEvent is not called then.
        return (fragment != null && fragment.sideMenu != null) ?
                fragment.sideMenu.dispatchTouchEvent(ev) :
                super.dispatchTouchEvent(ev);
    }

    @Override
    public void refreshOverview() {
    }

    @Override
    public void onBoxInfo(String boxId, String boxName) {
        // Only the name is used; boxId is ignored.
        this.setTitle(boxName);
    }

    @Override
    public void onBoxSelected(String deviceId) {
        // If this is the only activity in its task, StartActivity is started so that finishing
        // does not leave the task with no activity.
        if (isTaskRoot()) {
            startActivity(new Intent(this, StartActivity.class));
        }
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
            String[] permissions, int[] grantResults) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1384 with RESULT_CANCELED navigates up to the application's login activity.
        if (requestCode == 1384 && resultCode == RESULT_CANCELED) {
            navigateUpTo(new Intent(this,
                    ((BaseApplication2) BaseApplication2.instance).getLoginActivityClass()));
        }
    }

    @Override
    public void onBackPressed() {
        // When sideMenu.isOpened is set, back calls sideMenu.closeMenu() and is consumed. Otherwise
        // default back handling runs.
        if (fragment != null && fragment.sideMenu != null
                && fragment.sideMenu.isOpened) {
            fragment.sideMenu.closeMenu();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_unit);

        // First creation: a new fragment is made for boxId, injected and added, and the box is
        // stored as selected.
        if (savedInstanceState == null) {
            boxId = getIntent().getStringExtra("box.id");
            fragment = UnitFragment.newInstance(boxId);

            // Throws when the box is missing (null dereference) or is not a MisaRelDevice.
            // boxInfo is then null, and ScreenDependencies receives null.
            try {
                boxInfo = ((MisaRelDevice) BaseApplication2
                        .getDeviceStore().getBoxById(boxId)).info;
            } catch (Exception e) {
                boxInfo = null;
            }
            SideBoxComponent.Builder builder = SideBoxComponent.builder();
            builder.dependencies =
                    new ScreenDependencies(this, fragment, boxInfo);
            SideBoxComponentApi component = builder.build();
            ((SideBoxComponent) component).inject(fragment);

            FragmentTransaction transaction =
                        getFragmentManager().beginTransaction();
            transaction.add(R.id.content, fragment)
                    .commit();

            // Same "selected.box.id" key that UnitListActivity writes on each selection.
            BaseApplication2.getSettings()
                    .putPreference("selected.box.id", boxId);
        }
        else {
            // On recreation the framework restores the fragment. boxId and boxInfo are read again
            // from the intent and the device store, then dependencies are rebuilt and injected
            // again into the restored fragment.
            boxId = getIntent().getStringExtra("box.id");
            try {
                boxInfo = ((MisaRelDevice) BaseApplication2
                        .getDeviceStore().getBoxById(boxId)).info;
            } catch (Exception e) {
                boxInfo = null;
            }
            // Null if no fragment sits in R.id.content; it is still passed to ScreenDependencies
            // and inject.
            fragment =
                    (UnitFragment) getFragmentManager()
                    .findFragmentById(R.id.content);
            SideBoxComponent.Builder builder = SideBoxComponent.builder();
            builder.dependencies =
                    new ScreenDependencies(this, fragment, boxInfo);
            SideBoxComponentApi component = builder.build();
            ((SideBoxComponent) component).inject(fragment);
        }
        updateActionBar();
        // Zendesk SDK logging is turned off before init.
        com.zendesk.logger.Logger.setLoggable(false);
        // Created only if none exists; the static instance is kept for later activities.
        if (CachedInstanceHolder.instance == null) {
            CachedInstanceHolder.instance = new CachedInstanceHolder();
        }
        Objects.requireNonNull(CachedInstanceHolder.instance);

        // Runs on every onCreate, with the application context and three string resources.
        Zendesk.INSTANCE.init(BaseApplication2.instance.getApplicationContext(),
                BaseApplication2.instance.getApplicationContext()
                        .getString(R.string.com_zendesk_sdk_url_enel),
                BaseApplication2.instance.getApplicationContext()
                        .getString(R.string.com_zendesk_sdk_identifier),
                BaseApplication2.instance.getApplicationContext()
                        .getString(R.string.com_zendesk_sdk_clientIdentifier));
        initZendeskIdentity();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on each resume so the bar follows the fragment's current single-item state.
        updateActionBar();
    }
}
