/*
 * A stateless error handler shared through INSTANCE: it casts each value to Throwable and does
 * nothing else with it.
 */
package app.charge.wait;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    @Override
    public final void accept(Object value) {
        Throwable error = (Throwable) value;
    }
}
