/*
 * Handles the records fetched for one list entry. An empty result makes the view show a load
 * error. Otherwise only records whose availability collection is non-null and non-empty are passed
 * to openLocationDetailsV2.
 */
package app.locations.list;

import app.device.locations.LocationRecord;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class ListFilterConsumer

    implements Consumer<ArrayList<LocationRecord>> {

    public final LocationListPresenterImpl presenter;

    public ListFilterConsumer(LocationListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(ArrayList<LocationRecord> it) {
        LocationListPresenterImpl presenter = this.presenter;
        if (!it.isEmpty()) {
            ArrayList<LocationRecord> destination = new ArrayList<>();
            Iterator<LocationRecord> iterator = it.iterator();

            while (iterator.hasNext()) {
                LocationRecord element = iterator.next();

                // Only locations that report availability are kept.
                Collection availability = element.getAvailability();
                // Example: of three records, one with null availability, one with an empty
                // collection and one with two entries, only the last reaches destination.
                if (availability != null && !availability.isEmpty()) {
                    destination.add(element);
                }
            }

            // If no record has availability, nothing happens at all: no details screen and no
            // error.
            if (!destination.isEmpty()) {
                LocationListView view = presenter.view;
                if (view != null) {

                    view.openLocationDetailsV2(destination);
                }
            }
        } else {
            // The load error needs an attached view as well; with none, an empty result is dropped
            // silently.
            LocationListView view = presenter.view;
            if (view != null) {

                view.showLoadError();
            }
        }
    }
}
