package app.chargers.home;

/**
 * Holds the listener that the charger home's clicks and refreshes go to; null until one is set.
 */
public class MyChargersPresenter {
    public MyChargersListener listener;
}
