/*
 * Success callback for a nearby-locations load: it stores the records on the presenter and, if a
 * view is attached, shows them after converting them with toLocationItems.
 */
package app.locations.list;

import app.device.locations.LocationRecord;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class ListConsumer
    implements Consumer<List<LocationRecord>> {

    public final LocationListPresenterImpl presenter;

    public ListConsumer(LocationListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(List<LocationRecord> it) {
        LocationListPresenterImpl presenter = this.presenter;
        // Stored even with no view attached, because PageSubscriber later looks up records here by
        // row position.
        presenter.locations = it;
        LocationListView view = presenter.view;
        if (view != null) {

            view.setLocations(presenter.toLocationItems(it));
        }
    }

}
