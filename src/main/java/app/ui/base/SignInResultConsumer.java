/*
 * Handles the paired result of two loads. It decides from the first list whether the first run is
 * still pending and stores that flag in both the user repository and the presenter. It then passes
 * the second list to onSessionsLoaded.
 */
package app.ui.base;

import java.util.Collection;
import java.util.List;

import io.reactivex.functions.Consumer;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class SignInResultConsumer implements Consumer {
    public final UserPresenter presenter;

    public SignInResultConsumer(UserPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        UserPresenter presenter = this.presenter;
        Pair pair = (Pair) o;
        Intrinsics.checkNotNullParameter(presenter, "this$0");

        // The first run is pending while the first list is missing or empty
        Collection first = (Collection) pair.getFirst();
        // For example, a null or zero-size first list sets the flag to true and a one-item list
        // sets it to false; both stores receive the same value before onSessionsLoaded runs.
        boolean isFirstRunPending = (first == null) || first.isEmpty();
        presenter.userRepository.setShowTutorials(isFirstRunPending);
        presenter.firstRunPending = isFirstRunPending;
        presenter.onSessionsLoaded((List) pair.getSecond());
    }
}
