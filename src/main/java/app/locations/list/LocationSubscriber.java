/*
 * Adapts the callback-based nearby-locations API to an RxJava Single. Each subscription requests
 * locations around the latitude and longitude captured at construction, handing the emitter to a
 * SubscriberCallback.
 */
package app.locations.list;

import app.device.locations.LocationRecord;
import app.misarel.remote.SubscriberCallback;
import app.tree.Range;

import java.util.List;

public final class LocationSubscriber
    implements io.reactivex.SingleOnSubscribe<List<LocationRecord>> {

    public final LocationListPresenterImpl presenter;
    /**
     * Boxed Doubles, so these may be null. They are passed to Range as they are.
     */
    public final Double latitude;
    public final Double longitude;

    public LocationSubscriber(LocationListPresenterImpl presenter, Double latitude, Double longitude) {
        this.presenter = presenter;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void subscribe(io.reactivex.SingleEmitter<List<LocationRecord>> subscriber) {
        LocationListPresenterImpl presenter = this.presenter;
        Double latitude = this.latitude;
        Double longitude = this.longitude;
        // The fetch runs again for every subscriber, because this method is invoked once per
        // subscription.
        presenter.api.fetchNearbyLocations(new Range(latitude, longitude), new SubscriberCallback<>(subscriber));
    }

}
