/*
 * Orders timed items by timestamp, newest first.
 */
package app.history.session2;

import java.util.Comparator;

public final class NewestFirstComparator implements Comparator<TimedItem> {
    public static final NewestFirstComparator INSTANCE = new NewestFirstComparator();

    @Override
    public int compare(TimedItem first, TimedItem second) {
        // The arguments are swapped to reverse the natural order, and a null timestamp on either
        // item throws.
        return second.getTimestamp().compareTo(first.getTimestamp());
    }
}
