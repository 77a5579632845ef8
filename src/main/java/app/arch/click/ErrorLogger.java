/*
 * Shared RxJava error consumer that prints the stack trace of each throwable it receives; a
 * non-Throwable argument fails at the cast.
 */
package app.arch.click;

import io.reactivex.functions.Consumer;

public final class ErrorLogger implements Consumer {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;
        error.printStackTrace();
    }
}
