/*
 * RxJava subscribe hook that shows the loading indicator of the presenter's current view once a
 * stream is subscribed.
 */
package app.locations.list;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import mvp.base.BaseView;

public final class LoadingShowConsumer

    implements Consumer<Disposable> {

    public final LocationListPresenterImpl presenter;

    public LoadingShowConsumer(LocationListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Disposable it) {
        LocationListPresenterImpl presenter = this.presenter;
        BaseView view = presenter.view;
        // With no view attached the subscription goes on without any indicator.
        if (view != null) {

            view.showLoadingIndicator();
        }
    }

}
