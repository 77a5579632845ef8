/*
 * On error, disposes the subscription held in a shared reference box, then reports the error's
 * localized message to onFailed.
 */
package app.wifisetup.ble;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class DisposingErrorReporter implements Consumer<Throwable> {
    /**
     * Shared with the code that subscribes. Its element can be filled in after this handler is
     * built, so it is read only when an error arrives and may still be null.
     */
    public final Ref.ObjectRef<Disposable> disposableRef;
    public final Function1<? super String, Unit> onFailed;

    public DisposingErrorReporter(Ref.ObjectRef<Disposable> disposableRef, Function1<? super String, Unit> onFailed) {
        this.disposableRef = disposableRef;
        this.onFailed = onFailed;
    }

    @Override
    public final void accept(Throwable it) {
        Ref.ObjectRef<Disposable> objectRef = this.disposableRef;
        Function1<? super String, Unit> function1 = this.onFailed;
        Disposable disposable = objectRef.element;
        if (disposable != null) {
            disposable.dispose();
        }
        // Runs after disposal, so the subscription is already cancelled when the callback sees the
        // message.
        function1.invoke(it.getLocalizedMessage());
    }
}
