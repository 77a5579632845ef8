/*
 * Does nothing when run; the single INSTANCE is shared by all users.
 */
package app.wifisetup.ble;

public final class EmptyAction implements io.reactivex.functions.Action {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public final void run() {
    }
}
