/*
 * Shared RxJava error consumer that only prints the stack trace, so the error is not shown to the
 * user.
 */
package app.device.main;

import io.reactivex.functions.Consumer;

public final class ErrorLoggingConsumer implements Consumer<Throwable> {
    public static final ErrorLoggingConsumer INSTANCE = new ErrorLoggingConsumer();

    @Override
    public final void accept(Throwable th) {
        th.printStackTrace();
    }
}
