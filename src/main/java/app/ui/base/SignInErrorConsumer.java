/*
 * Error handler for the presenter's load: it prints the stack trace and hides the view's loading
 * indicator. It still opens the next screen, choosing tutorials or chargers from
 * shouldShowTutorials.
 */
package app.ui.base;

import mvp.base.BaseView;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class SignInErrorConsumer implements Consumer {
    public final UserPresenter presenter;

    public SignInErrorConsumer(UserPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        UserPresenter presenter = this.presenter;
        Throwable throwable = (Throwable) o;
        Intrinsics.checkNotNullParameter(presenter, "this$0");

        throwable.printStackTrace();
        // presenter.view is read twice, first as a BaseView and then as a MainNavigator, and each
        // step is skipped when the view is null.
        BaseView baseView = presenter.view;
        if (baseView != null) {
            baseView.hideLoadingIndicator();
        }

        MainNavigator navigator = presenter.view;
        if (navigator != null) {
            navigator.openTutorialsOrChargers(presenter.shouldShowTutorials());
        }
    }
}
