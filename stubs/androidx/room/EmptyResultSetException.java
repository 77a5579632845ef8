// Stand-in for androidx.room.EmptyResultSetException of androidx.room:room-rxjava2, which is not
// served here.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
