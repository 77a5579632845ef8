/*
 * Adds each Disposable it receives to the presenter's disposables, so every subscription the
 * presenter starts can later be released from one place.
 */
package app.charge.wait;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class DisposableConsumer implements Consumer {
    public final StationWaitPresenter presenter;

    @Override
    public final void accept(Object value) {
        StationWaitPresenter presenter = this.presenter;
        Disposable disposable = (Disposable) value;
        // Throws NullPointerException if the consumer was built with a null presenter, before
        // anything is added.
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.disposables.add(disposable);
    }

    public DisposableConsumer(StationWaitPresenter presenter) {
        this.presenter = presenter;
    }
}
