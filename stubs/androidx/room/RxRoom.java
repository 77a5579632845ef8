// Stand-in for androidx.room.RxRoom of androidx.room:room-rxjava2, which is not served here.
package androidx.room;

import io.reactivex.Single;

import java.util.concurrent.Callable;

public class RxRoom {
    /** Runs the query when subscribed; its exceptions reach the subscriber as errors. */
    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.fromCallable(callable);
    }
}
