/*
 * Shows a metric/imperial radio group, pre-selects the saved unit system and forwards later
 * changes to the presenter through MetricToggleListener. The presenter arrives via setPresenter
 * and must be in place before the view is created, because selecting the saved unit inside
 * onCreateView can already fire the listener. The loading and error callbacks do nothing here.
 */
package app.settings;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.device.add.UnitSystem;

import com.renlario.juicenetenterprise.R;

import java.util.Objects;

public class SettingsFragment extends Fragment implements SettingsView {

    public RadioGroup unitsGroup;
    public UnitsPresenter presenter;

    @Override
    public void setPresenter(UnitsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void hideLoadingIndicator() {
    }

    @Override
    public void showLoadingIndicator() {
    }

    @Override
    public void showErrorMessage(String errorMessage) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so the container's layout params are not
        // applied; the root is returned as the fragment's view.
        View app_settings_fragment = inflater.inflate(R.layout.app_settings_fragment, null, false);
        int R_id_imperial = R.id.imperial;
        AppCompatRadioButton imperial = app_settings_fragment.findViewById(R.id.imperial);
        // Each required view is looked up in turn, and a missing one fails fast with its resource
        // name in the message.
        if (imperial == null) {
            String resourceName = app_settings_fragment.getResources().getResourceName(R_id_imperial);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }
        int R_id_metric = R.id.metric;
        AppCompatRadioButton metric = app_settings_fragment.findViewById(R.id.metric);
        if (metric == null) {
            String resourceName = app_settings_fragment.getResources().getResourceName(R_id_metric);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }
        int R_id_toggle = R.id.toggle;
        RadioGroup toggle = app_settings_fragment.findViewById(R.id.toggle);
        if (toggle == null) {
            String resourceName = app_settings_fragment.getResources().getResourceName(R_id_toggle);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }
        // The layout root must be a LinearLayout, or this cast throws ClassCastException.
        LinearLayout linearLayout = (LinearLayout) app_settings_fragment;
        this.unitsGroup = toggle;
        // The listener is attached before check(). So when the initial selection below changes the
        // checked button, it also calls presenter.setMetric and saves the loaded preference again.
        unitsGroup.setOnCheckedChangeListener(new MetricToggleListener(this));

        UnitSystem unitSystem = UnitSystem.load(getActivity().getApplicationContext());

        // load must not return null. Any unit system other than METRIC selects the imperial
        // button.
        if (Objects.requireNonNull(unitSystem) == UnitSystem.METRIC) {
            unitsGroup.check(R.id.metric);
        } else {
            unitsGroup.check(R.id.imperial);
        }

        return linearLayout;
    }
}
