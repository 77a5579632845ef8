/*
 * Two flows share the garages list and the listener. filterGarages builds the list from the device
 * store's boxes. The short constructor calls it with null, so no box is left out. Both show
 * methods build one item dialog from that list, and show adds a final item for choosing a car.
 * Each click or cancel goes to the listener: a garage's box id, the car choice, or a cancel.
 */
package app.core;

import android.app.Activity;
import android.content.DialogInterface;

import app.box.cache.Connection;
import app.imagepicker.AlertDialogBuilder;

import com.renlario.juicenetenterprise.R;

import java.util.ArrayList;

/**
 * Lets the user take the cars of another box (its garage) for a box, or choose a car instead.
 */
public class GarageChooser {

    /**
     * Receives the dialog's outcome. Exactly one method runs for each click or cancel the dialog
     * reports.
     */
    public interface GarageSelectionListener {
        void onCanceled();

        void onGarageSelected(String boxId);

        void onChooseCar();
    }

    public final ArrayList<Connection> garages;
    public final GarageSelectionListener listener;

    public GarageChooser(Activity activity, GarageSelectionListener listener) {
        // A null box excludes nothing, so every box of the store that has cars becomes a garage.
        this(activity, filterGarages(null), listener);
    }

    public GarageChooser(Activity activity, ArrayList<Connection> garages, GarageSelectionListener listener) {
        this.garages = garages;
        this.listener = listener;
    }

    /**
     * The boxes of the device store, other than the given one, that hold at least one car.
     */
    public static ArrayList<Connection> filterGarages(Connection box) {
        ArrayList<Connection> result = new ArrayList<>();
        for (Connection other : BaseApplication2.getDeviceStore().getBoxes()) {
            // The box with the given id is skipped, so a box is never offered its own cars. The
            // comparison uses equals on the ids.
            if (box != null && other.getId().equals(box.getId())) {
                continue;
            }
            // All three checks must pass: a box with no charge, a null car list or an empty one is
            // left out. A box with three cars is kept; one with zero is not.
            if (other.getCharge() != null && other.getCharge().cars != null && !other.getCharge().cars.isEmpty()) {
                result.add(other);
            }
        }
        return result;
    }

    /**
     * Lists the garages and, last, the choice of a car.
     */
    public void show(Activity activity) {
        showChoices(activity, true);
    }

    /**
     * Lists the garages only.
     */
    public void showGarageDialog(Activity activity) {
        showChoices(activity, false);
    }

    private void showChoices(Activity activity, final boolean withChooseCar) {
        int count = garages.size();
        // With withChooseCar the array has one extra slot at the end. For example, two garages
        // give three items: the two names, then the car label.
        String[] items = new String[withChooseCar ? count + 1 : count];
        for (int i = 0; i < count; i++) {
            items[i] = garages.get(i).getName();
        }
        if (withChooseCar) {
            items[count] = activity.getString(R.string.box_info_select_car);
        }
        new AlertDialogBuilder(activity)
                .setTitle(R.string.garage_chooser_title)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The clicked index is read back against the same garages list, so the
                        // list must not change while the dialog is open. With two garages, index 1
                        // reports the second garage's id and index 2 calls onChooseCar.
                        if (which < garages.size()) {
                            listener.onGarageSelected(garages.get(which).getId());
                        } else {
                            listener.onChooseCar();
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // A cancel reports onCanceled and neither of the two choices.
                        listener.onCanceled();
                    }
                })
                .show();
    }
}
