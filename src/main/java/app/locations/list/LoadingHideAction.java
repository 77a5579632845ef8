/*
 * RxJava Action that hides the current view's loading indicator when run, and does nothing while
 * no view is attached.
 */
package app.locations.list;

import io.reactivex.functions.Action;

import mvp.base.BaseView;

public final class LoadingHideAction
    implements Action {

    public final LocationListPresenterImpl presenter;

    public LoadingHideAction(LocationListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        LocationListPresenterImpl presenter = this.presenter;
        // The view is read at run time, so a view dropped since construction is seen as null and
        // skipped.
        BaseView view = presenter.view;
        if (view != null) {
            view.hideLoadingIndicator();
        }
    }
}
