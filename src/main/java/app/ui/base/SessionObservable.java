package app.ui.base;

import app.misarel.remote.SubscriberCallback;

import i.c.x;
import i.c.z;

import kotlin.jvm.internal.Intrinsics;

public final class SessionObservable implements z {
    public final UserPresenter presenter;

    public SessionObservable(UserPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void subscribe(x subscriber) {
        UserPresenter presenter = this.presenter;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(subscriber, "subscriber");
        presenter.api.fetchDeviceGroups(new SubscriberCallback<>(subscriber));
    }
}
