/*
 * Starts the charger-details request when a Single is subscribed, using the id of the presenter's
 * mDeviceModel. The emitter is wrapped in a SubscriberCallback, and that callback is passed to the
 * API call.
 */
package app.charge.wait;

import app.misarel.remote.SubscriberCallback;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

public final class FetchOnSubscribe implements SingleOnSubscribe {
    public final StationWaitPresenter presenter;

    @Override
    public final void subscribe(SingleEmitter emitter) {
        StationWaitPresenter presenter = this.presenter;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(emitter, "it");
        // Runs once for each subscription, so each subscriber starts its own request.
        presenter.api.fetchChargerDetails(presenter.mDeviceModel.id, new SubscriberCallback<>(emitter));
    }

    public FetchOnSubscribe(StationWaitPresenter presenter) {
        this.presenter = presenter;
    }
}
