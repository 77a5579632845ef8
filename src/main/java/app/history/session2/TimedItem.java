/*
 * Contract for list rows that can be sorted by time and may open a session when tapped.
 */
package app.history.session2;

public interface TimedItem {
    Long getTimestamp();

    boolean isChargeable();
}
