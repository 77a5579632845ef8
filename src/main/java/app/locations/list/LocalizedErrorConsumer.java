/*
 * RxJava error callback that, if a view is attached, shows the throwable's getLocalizedMessage()
 * text through the showMessage extension, with null as the second argument.
 */
package app.locations.list;

import app.util.ExtensionsKt;

import io.reactivex.functions.Consumer;

public final class LocalizedErrorConsumer
    implements Consumer<Throwable> {

    public final LocationListPresenterImpl presenter;

    public LocalizedErrorConsumer(LocationListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable it) {
        LocationListPresenterImpl presenter = this.presenter;
        LocationListView view = presenter.view;
        // An error that arrives after the view is dropped is ignored.
        if (view != null) {
            ExtensionsKt.showMessage(view, null, it.getLocalizedMessage());
        }
    }
}
