/*
 * Drives the details screen by casting its DetailsContainer to DrasaTraDetailsActivity and calling
 * that activity's fields and methods directly. start() must run first: it loads time zones or a
 * fallback adapter, fetches or shows the charge state, and fills boxes from the repository, which
 * showProgress() and dismissWarning() later read. The launch intent's "box.new" flag switches the
 * screen between setting up a new box, which ends in a car or garage chooser, and editing an
 * existing one, which ends in finishDetails() or saveDetails(). requestReload() validates the
 * address fields before opening the utility list.
 */
package app.details;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.widget.Toast;

import app.core.CarsProvider;
import app.core.GarageChooser;
import app.api.v2.CloudApi;
import app.box.cache.Connection;
import app.box.cache.DeviceInfo;
import device.notification.AppHelper;
import app.drasatra.details.option.ShowFlag;
import app.device.add.TimeZoneAdapter;
import app.imagepicker.AlertDialogBuilder;

import com.renlario.drasatra.ChooseCarActivity;
import com.renlario.drasatra.electricity_tariff.utilities.UtilitiesListActivity;
import com.renlario.drasatra.drasatra_details.DrasaTraDetailsActivity;
import com.renlario.drasatra.rewards.ChooserActivity;
import com.renlario.juicenetenterprise.R;

import java.util.ArrayList;

/**
 * Main logic holder of DrasaTraDetailsActivity.
 */

public class DetailsPresenter implements DetailsView {
    /**
     * Held as the interface type, but every method casts it to DrasaTraDetailsActivity, so any
     * other implementation throws ClassCastException.
     */
    public DetailsContainer view;
    public Connection box;
    /**
     * Null until start() or showDetails() fills it from the repository; showProgress() and
     * dismissWarning() read it, so they depend on start() having run.
     */
    public ArrayList<Connection> boxes;
    public final CarsProvider repository;
    /**
     * Set once from the intent extra "box.new", defaulting to false; it selects the new-box path
     * in menus, navigation and saving.
     */
    public Boolean isNewBox = false;
    public boolean insertZip = false;
    /**
     * Becomes true only through scheduleUpdate(); while it is false, a new box is routed to a
     * chooser instead of finishing the screen.
     */
    public Boolean detailsLoaded = false;
    public ShowFlag visibilityFlag;

    public DetailsPresenter(DetailsContainer view, Connection box, Intent intent, CarsProvider repository, ShowFlag flag) {
        this.view = view;
        this.box = box;
        isNewBox = intent.getBooleanExtra("box.new", false);
        insertZip = intent.getBooleanExtra("insert_zip", false);
        this.repository = repository;
        this.visibilityFlag = flag;
    }

    @Override
    public void dropView() {
    }

    @Override
    public void takeView(Object view) {
    }

    public void initViews() {
    }

    @Override
    public void confirmDisable(String title) {
        ((DrasaTraDetailsActivity) this.view).disableButton.setText(title);
    }

    @Override
    public void showProgress() {
        // Example: for a new box with details not yet loaded and an empty boxes list,
        // ChooseCarActivity starts for this box's id; with two stored boxes, GarageChooser is
        // shown instead. Any other state finishes the details screen.
        if (isNewBox && !detailsLoaded) {
            if (boxes.size() == 0)
                ChooseCarActivity.startForBox(((DrasaTraDetailsActivity)view), ((DrasaTraDetailsActivity)view).box.getId());
            else {
                DrasaTraDetailsActivity activity = (DrasaTraDetailsActivity) view;
                new GarageChooser(activity, boxes, activity).show(activity);
            }
        } else {
            ((DrasaTraDetailsActivity) view).finishDetails();
        }
    }

    public void hideProgress() {
        ((DrasaTraDetailsActivity) this.view).progressView.setVisibility(View.GONE);
    }

    @Override
    public boolean createOptionsMenu(Menu menu) {
        // A new box gets the plain edit menu, and an existing box gets the activity's full details
        // menu; returning true keeps the menu displayed.
        if (this.isNewBox)
            ((DrasaTraDetailsActivity)this.view).getMenuInflater().inflate(R.menu.edit, menu);
        else
            ((DrasaTraDetailsActivity)this.view).createDetailsMenu(menu);
        return true;
    }

    @Override
    public void scheduleUpdate() {
        this.detailsLoaded = true;
    }

    @Override
    public void setMaxAmps(String maxAmps) {
        DrasaTraDetailsActivity activity = (DrasaTraDetailsActivity) this.view;
        // Asks the user to confirm a wire-rating change; only the Yes listener receives maxAmps,
        // so the value is applied only after confirmation.
        new AlertDialogBuilder(activity).setTitle(R.string.warning).setMessage(R.string.eu_wire_rating_damage_warning)
                .setPositiveButton(R.string.yes, new ConfirmActionListener(activity, maxAmps))
                .setNegativeButton(R.string.no, new DismissDialogListener(activity)).create()
                .show();
    }

    @Override
    public void releaseTouch() {
        DrasaTraDetailsActivity activity = (DrasaTraDetailsActivity) this.view;
        // Opens the region chooser, seeded with the country field's current text.
        ChooserActivity.start(activity, activity.countryField.getText().toString(),
                activity.getString(R.string.jb_details_region), true);
    }

    @Override
    public void start() {
        // The progress view is hidden before any loading starts, and the later steps here don't
        // show it again.
        initViews();
        hideProgress();

        // Without time-zone support, the spinner gets a local TimeZoneAdapter and the rating group
        // is hidden.
        if (this.box.getLink().supports(CloudApi.Feature.GET_TIME_ZONES)) {
            DrasaTraDetailsActivity drasaTraDetailsActivity = ((DrasaTraDetailsActivity) this.view);
            // Nothing reads a stored list back into the spinner, so the list is always loaded.
            drasaTraDetailsActivity.loadTimeZones();
        } else {
            DrasaTraDetailsActivity drasaTraDetailsActivity = ((DrasaTraDetailsActivity) this.view);
            drasaTraDetailsActivity.timeZoneSpinner.setAdapter(new TimeZoneAdapter(drasaTraDetailsActivity));
            drasaTraDetailsActivity.findViewById(R.id.rating_group).setVisibility(View.GONE);
        }

        // The charge state is fetched asynchronously only when nothing is cached, and
        // DetailsLoadCallback receives the result; otherwise the cached state is displayed at
        // once.
        if (this.box.getCharge() == null)
            this.box.fetchChargeState(new DetailsLoadCallback(this));
        else
            ((DrasaTraDetailsActivity) this.view).displayDetails(this.box.getCharge());
        // Loaded here so that later showProgress() and dismissWarning() calls have a list to read;
        // calling them before start() leaves boxes null.
        this.boxes = this.repository.getConnections();
        if (this.isNewBox) {
            Activity activity = ((DrasaTraDetailsActivity)this.view);
            // A new box hides the Up arrow and rebuilds the menu, so createOptionsMenu() swaps in
            // the edit menu.
            activity.getActionBar().setDisplayHomeAsUpEnabled(false);
            activity.invalidateOptionsMenu();
        }
        if (this.insertZip) {
            ((DrasaTraDetailsActivity) view).showZipInput();
        }
        ((DrasaTraDetailsActivity) this.view).optionalSection
                .setVisibility(this.visibilityFlag.visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showDetails(Connection drasaTra, DeviceInfo charge) {
        // Replaces the stored box and re-reads the box list from the repository.
        this.box = drasaTra;
        this.boxes = this.repository.getConnections();
    }

    @Override
    public void requestReload() {
        DrasaTraDetailsActivity activity = (DrasaTraDetailsActivity) this.view;
        // Checks run in this order: user name, zip, country, address, city. The first missing
        // value shows its toast and stops, so only one message appears per attempt.
        if (AppHelper.getUserName() == null || AppHelper.getUserName().isEmpty()) {
            Toast.makeText(activity, R.string.jb_details_fill_user_name, Toast.LENGTH_SHORT).show();
            return;
        }
        if (activity.zipField.getText() == null || activity.zipField.getText().toString().isEmpty()) {
            Toast.makeText(activity, R.string.jb_details_fill_zip, Toast.LENGTH_SHORT).show();
            return;
        }
        // Country counts as missing when the field is empty, or when it has text but neither the
        // box's country code nor a selected region is set. Example: field "US", countryCode null
        // and selectedRegion "" give countryMissing = true.
        boolean countryMissing = activity.countryField.getText() == null
                || activity.countryField.getText().toString().isEmpty();
        if (!countryMissing) {
            // A country code from the box or a selected region is required as well
            String stateRegion = activity.boxInfo.countryCode;
            String region = activity.selectedRegion;
            countryMissing = (stateRegion == null || stateRegion.isEmpty()) && (region == null || region.isEmpty());
        }
        if (countryMissing) {
            Toast.makeText(activity, R.string.jb_details_fill_country, Toast.LENGTH_SHORT).show();
            return;
        }
        if (activity.addressField.getText() == null || activity.addressField.getText().toString().isEmpty()) {
            Toast.makeText(activity, R.string.jb_details_fill_address, Toast.LENGTH_SHORT).show();
            return;
        }
        if (activity.cityField.getText() == null || activity.cityField.getText().toString().isEmpty()) {
            Toast.makeText(activity, R.string.jb_details_fill_city, Toast.LENGTH_SHORT).show();
            return;
        }
        // All checks passed, so the utility list opens for this box with request code 620, which
        // identifies the result when it comes back to the activity.
        String boxId = activity.boxId;
        Intent intent = new Intent(activity, UtilitiesListActivity.class);
        intent.putExtra("box.id", boxId);
        activity.startActivityForResult(intent, 620);
    }

    @Override
    public void confirmRemove(String maxAmps) {
        DrasaTraDetailsActivity activity = (DrasaTraDetailsActivity) this.view;
        // Second wire-rating confirmation: Yes passes maxAmps to StringActionListener, and No only
        // dismisses the dialog.
        new AlertDialogBuilder(activity).setMessage(R.string.eu_wire_rating_electrician_warning)
                .setPositiveButton(R.string.yes, new StringActionListener(activity, maxAmps))
                .setNegativeButton(R.string.no, new DismissDialogListener(activity)).create()
                .show();
    }

    @Override
    public void dismissWarning() {
        // An existing box is saved right away; a new box goes to GarageChooser using the list read
        // in start().
        if (!this.isNewBox)
            ((DrasaTraDetailsActivity) view).saveDetails();
        else {
            DrasaTraDetailsActivity activity = (DrasaTraDetailsActivity) view;
            new GarageChooser(activity, boxes, activity).show(activity);
        }
    }
}
