package app.chargers.home;

/**
 * What the charger home reports: a tap on its action button and a pull to refresh.
 */
public interface MyChargersListener {
    void onActionClicked();

    void onRefresh();
}
