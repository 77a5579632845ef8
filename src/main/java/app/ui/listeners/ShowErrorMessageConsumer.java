/*
 * RxJava error consumer that shows the Throwable's localized message through the presenter's view,
 * if a view is attached. A null message is passed on as is.
 */
package app.ui.listeners;

import mvp.base.BaseView;

import io.reactivex.functions.Consumer;

public final class ShowErrorMessageConsumer implements Consumer {
    public final VehiclePresenter presenter;

    public ShowErrorMessageConsumer(VehiclePresenter vehiclePresenter) {
        this.presenter = vehiclePresenter;
    }

    @Override
    public final void accept(Object o) {
        Throwable error = (Throwable) o;
        BaseView view = presenter.view;
        if (view != null) {
            view.showErrorMessage(error.getLocalizedMessage());
        }
    }
}
