/*
 * Single source that, on each subscription, asks the presenter's api for charge sessions. It wraps
 * the emitter in a SubscriberCallback so the api's result reaches that subscriber.
 */
package app.ui.base;

import app.misarel.remote.SubscriberCallback;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

public final class SessionObservable implements SingleOnSubscribe {
    public final UserPresenter presenter;

    public SessionObservable(UserPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void subscribe(SingleEmitter subscriber) {
        UserPresenter presenter = this.presenter;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(subscriber, "subscriber");
        // The request sits inside subscribe, so every new subscriber triggers its own call to
        // fetchChargeSessions.
        presenter.api.fetchChargeSessions(new SubscriberCallback<>(subscriber));
    }
}
