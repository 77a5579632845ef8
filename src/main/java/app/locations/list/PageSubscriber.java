/*
 * Turns a list position into a Single of location records. On subscription it finds the record at
 * that position in the presenter's stored locations and requests locations for that record's id.
 */
package app.locations.list;

import app.device.locations.LocationRecord;
import app.misarel.remote.ApiService;
import app.misarel.remote.SubscriberCallback;

import java.util.ArrayList;
import java.util.List;

public final class PageSubscriber
    implements io.reactivex.SingleOnSubscribe<ArrayList<LocationRecord>> {

    public final LocationListPresenterImpl presenter;
    public final int pageIndex;

    public PageSubscriber(LocationListPresenterImpl presenter, int position) {
        this.presenter = presenter;
        this.pageIndex = position;
    }

    @Override
    public final void subscribe(io.reactivex.SingleEmitter<ArrayList<LocationRecord>> it) {
        LocationListPresenterImpl presenter = this.presenter;
        int position = this.pageIndex;
        ApiService apiService = presenter.api;
        // Read at subscription time, so it is the list most recently stored by ListConsumer.
        List<LocationRecord> locations = presenter.locations;
        LocationRecord record;
        String locationId;
        // With no stored list, or a null entry, fetchLocations receives a null id. The position
        // must lie within the stored list.
        if (locations != null && (record = locations.get(position)) != null) {
            locationId = record.getLocationId();
        } else {
            locationId = null;
        }

        apiService.fetchLocations(locationId, new SubscriberCallback<>(it));
    }
}
