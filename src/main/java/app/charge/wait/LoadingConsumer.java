/*
 * Adds each Disposable to the presenter's disposables and then asks mSubscriptionController to
 * reconnect. DisposableConsumer does the first step only.
 */
package app.charge.wait;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingConsumer implements Consumer {
    public final StationWaitPresenter presenter;

    @Override
    public final void accept(Object value) {
        StationWaitPresenter presenter = this.presenter;
        Disposable disposable = (Disposable) value;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        // The subscription is added first, so it is already tracked for disposal if reconnect()
        // throws.
        presenter.disposables.add(disposable);
        presenter.mSubscriptionController.reconnect();
    }

    public LoadingConsumer(StationWaitPresenter presenter) {
        this.presenter = presenter;
    }
}
