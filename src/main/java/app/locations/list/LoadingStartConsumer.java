/*
 * Subscribe hook that shows the loading indicator and registers the subscription's Disposable with
 * the presenter's disposables.
 */
package app.locations.list;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import mvp.base.BaseView;

public final class LoadingStartConsumer
    implements Consumer<Disposable> {

    public final LocationListPresenterImpl presenter;

    public LoadingStartConsumer(LocationListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Disposable it) {
        LocationListPresenterImpl presenter = this.presenter;
        BaseView view = presenter.view;
        if (view != null) {
            view.showLoadingIndicator();
        }
        // Registered even when no view is attached, so the subscription is tracked either way.
        presenter.disposables.add(it);
    }
}
