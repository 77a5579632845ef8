/*
 * Details screen for one location. onCreateView inflates the layout, requires the devices frame
 * and QR button, and on a fresh start attaches to the presenter and asks it to load. The presenter
 * answers through showLocation and showDevicesFragment. The title "label (start/end)" goes into
 * titleView whenever a location is known. Clicks on the QR button are forwarded to the presenter,
 * which can call openScanner.
 */
package app.locations.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.base2.BaseScreenFragment;
import app.ui.binding.FrameButtonBinding;

import com.renlario.juicenetenterprise.R;
import com.renlario.juicenetenterprise.scanner.ScannerActivity;

import java.util.Locale;

public class DetailsFragment
    extends BaseScreenFragment
    implements DetailsView {

    /** Responsible for looking after the View's data. */
    public DetailsPresenter presenter;

    /**
     * Set only after both required views are found.
     */
    public FrameButtonBinding binding;
    /**
     * Assigned from outside this class, and used by updateTitle once a location is known.
     */
    public TextView titleView;
    /**
     * Null until showLocation runs, which keeps updateTitle from writing a title.
     */
    public LocationModel location;

    @Override
    public String getScreenName() {
        return "Location Details Screen";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_location_details, container, false);
        // Bind the required views; a missing one is reported by its resource name.
        int missingId = R.id.devices_frame;
        FrameLayout devicesFrame = fragmentView.findViewById(R.id.devices_frame);
        if (devicesFrame != null) {
            // missingId always names the view being checked, so the exception reports the first
            // one absent.
            missingId = R.id.qr_code_button;
            Button qrCodeButton = fragmentView.findViewById(R.id.qr_code_button);
            if (qrCodeButton != null) {
                binding = new FrameButtonBinding((ConstraintLayout) fragmentView, devicesFrame, qrCodeButton);

                // Only on a fresh creation. After a state restore no reload is requested, and
                // onResume reattaches the view.
                if (savedInstanceState == null) {
                    presenter.takeView(this);
                    presenter.loadLocation();
                }

                // Applies a location stored before the view existed.
                updateTitle();
                binding.button.setOnClickListener(new QrCodeClickListener(this));

                return binding.root;
            }
        }
        String resourceName = fragmentView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        // The presenter is detached before the superclass teardown runs.
        presenter.dropView();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reattached on every resume, which covers restores where onCreateView skipped takeView.
        presenter.takeView(this);
        updateTitle();
    }

    @Override
    public void openScanner() {
        Intent intent = new Intent(getActivity(), ScannerActivity.class);
        startActivity(intent);
    }

    @Override
    public void showLocation(LocationModel location) {
        // Stores a new LocationModel built from the three values instead of keeping the passed
        // object.
        this.location = new LocationModel(
            location.getLabel(),
            location.getStartValue(),
            location.getEndValue()
        );

        // While detached, the title update waits. The stored copy is applied by updateTitle in
        // onCreateView or onResume.
        if (isAdded()) {
            updateTitle();
        }
    }

    public final void updateTitle() {
        if (location != null) {
            titleView.setText(formatLocationTitle(location));
        }
    }

    @Override
    public void showDevicesFragment(Fragment itemsFragment) {
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // add, not replace: each call puts another fragment into devices_frame.
        transaction.add(R.id.devices_frame, itemsFragment);
        transaction.commit();
    }

    public static String formatLocationTitle(LocationModel location) {
        // Example: label "Main", start 3 and end 10 give "Main (3/10)".
        return String.format(Locale.getDefault(),
            "%s (%s/%s)", location.getLabel(), String.valueOf(location.getStartValue()), String.valueOf(location.getEndValue()));
    }
}
