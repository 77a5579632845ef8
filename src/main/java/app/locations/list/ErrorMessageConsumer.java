/*
 * RxJava error callback for the location list presenter: if a view is attached, it shows the
 * throwable's getMessage() text through the showMessage extension, with null as the second
 * argument.
 */
package app.locations.list;

import app.util.ExtensionsKt;

import io.reactivex.functions.Consumer;

public final class ErrorMessageConsumer

    implements Consumer<Throwable> {

    public final LocationListPresenterImpl presenter;

    public ErrorMessageConsumer(LocationListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable it) {
        LocationListPresenterImpl presenter = this.presenter;
        LocationListView view = presenter.view;
        // The view is read when the error arrives, so an error after the view was dropped is
        // ignored.
        if (view != null) {
            ExtensionsKt.showMessage(view, null, it.getMessage());
        }
    }
}
