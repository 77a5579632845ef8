/*
 * RxJava Action that hides the current view's loading indicator when run, and does nothing while
 * no view is attached.
 */
package app.locations.list;

import io.reactivex.functions.Action;

import mvp.base.BaseView;

public final class HideLoadingAction

    implements Action {

    public final LocationListPresenterImpl presenter;

    public HideLoadingAction(LocationListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        LocationListPresenterImpl presenter = this.presenter;
        // The view is read when run, not at construction, so a view dropped in between is seen as
        // null.
        BaseView view = presenter.view;
        if (view != null) {
            view.hideLoadingIndicator();
        }
    }
}
