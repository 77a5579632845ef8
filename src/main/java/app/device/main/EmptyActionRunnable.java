/*
 * Shared RxJava Action that does nothing, for calls that need a completion action with no work to
 * do.
 */
package app.device.main;

import io.reactivex.functions.Action;

public final class EmptyActionRunnable implements Action {
    public static final EmptyActionRunnable INSTANCE = new EmptyActionRunnable();

    @Override
    public final void run() {
    }
}
