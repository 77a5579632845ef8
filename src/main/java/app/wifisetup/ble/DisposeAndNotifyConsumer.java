/*
 * Keeps a shared Kotlin ObjectRef rather than a Disposable and reads its element on every value. A
 * subscription stored in the ref after this consumer is built is therefore still disposed. While
 * the element is null, only onSuccess runs.
 */
package app.wifisetup.ble;

public final class DisposeAndNotifyConsumer implements io.reactivex.functions.Consumer {
    public final kotlin.jvm.internal.Ref.ObjectRef disposableRef;
    public final kotlin.jvm.functions.Function1 onSuccess;

    public DisposeAndNotifyConsumer(kotlin.jvm.internal.Ref.ObjectRef objectRef, kotlin.jvm.functions.Function1 function1) {
        this.disposableRef = objectRef;
        this.onSuccess = function1;
    }

    @Override
    public final void accept(Object obj) {
        kotlin.jvm.internal.Ref.ObjectRef objectRef = this.disposableRef;
        kotlin.jvm.functions.Function1 function1 = this.onSuccess;
        // Disposes the subscription held in disposableRef, if any, before passing the value to
        // onSuccess.
        io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) objectRef.element;
        if (disposable != null) {
            disposable.dispose();
        }
        function1.invoke(obj);
    }
}
