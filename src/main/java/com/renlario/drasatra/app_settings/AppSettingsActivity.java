/*
 * Shows the settings screen: the activity sets its layout, reuses the SettingsFragment already in
 * the frame layout or adds a new one, and then gives that fragment a new UnitsPresenterImpl on
 * every onCreate. The up arrow in the action bar closes the activity.
 */
package com.renlario.drasatra.app_settings;

import android.app.ActionBar;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.MenuItem;

import app.core.BaseActivity;
import app.settings.SettingsFragment;
import app.settings.UnitsPresenterImpl;
import app.util.ExtensionsKt;

import com.renlario.juicenetenterprise.R;

import java.util.Objects;

/**
 * Hosts the app settings fragment.
 */

public class AppSettingsActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.fragment_activity);

        FragmentManager fragmentManager = this.getFragmentManager();

        // Setup Fragment.
        SettingsFragment fragment = (SettingsFragment) fragmentManager.findFragmentById(R.id.frame_layout);
        // After a configuration change the fragment manager restores the fragment itself, so a new
        // fragment is added only on a first launch.
        if (fragment == null) {
            fragment = new SettingsFragment();
            ExtensionsKt.addFragment(fragmentManager, fragment, R.id.frame_layout);
        }
        Objects.requireNonNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
        // The presenter is not kept across recreation, so it is attached here to both new and
        // restored fragments.
        fragment.setPresenter(new UnitsPresenterImpl(fragment));

        // Setup ActionBar.
        final ActionBar actionBar = this.getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.app_settings_bar_title);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // This id comes from the up arrow enabled in onCreate, so tapping it finishes the
            // activity.
            case android.R.id.home:
                this.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
