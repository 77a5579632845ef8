/*
 * Forwards changes in the unit radio buttons to the settings fragment's presenter, which saves
 * metric or imperial.
 */
package app.settings;

import android.widget.RadioGroup;

import com.renlario.juicenetenterprise.R;

import java.util.Objects;

public final class MetricToggleListener implements RadioGroup.OnCheckedChangeListener {

    public final SettingsFragment fragment;

    public MetricToggleListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup g, int id) {
        SettingsFragment settingsFragment = fragment;
        // This throws NullPointerException if the listener was built with a null fragment. The
        // presenter itself is not checked.
        Objects.requireNonNull(settingsFragment);
        // Only the two known button ids act. Any other id, such as -1 when the group is cleared,
        // changes nothing.
        if (id == R.id.metric) {
            settingsFragment.presenter.setMetric(true);
        } else if (id == R.id.imperial) {
            settingsFragment.presenter.setMetric(false);
        }
    }
}
