/*
 * Shared RxJava action whose run does nothing, for callers that need an Action but no completion
 * work.
 */
package app.arch.click;

import io.reactivex.functions.Action;

public final class NoOpAction implements Action {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override // io.reactivex.functions.Action
    public final void run() {}
}
