/*
 * Holds an alert flag fixed at construction and the view attached between takeView and dropView,
 * and on each page choice tells that view to advance or to open the chargers screen.
 */
package app.tutorial;

public class TutorialPresenterImpl implements TutorialPresenter {

    public final boolean showAddVehicleAlert;
    /**
     * Null before takeView and after dropView; onPageChosen dereferences it, so calls must come
     * while a view is attached.
     */
    public TutorialView view;

    public TutorialPresenterImpl(boolean showAddVehicleAlert) {
        this.showAddVehicleAlert = showAddVehicleAlert;
    }

    @Override public void takeView(TutorialView view) {
        this.view = view;
    }

    @Override public void dropView() {
        this.view = null;
    }

    @Override public void onPageChosen(int chosenPageNumber) {
        if (chosenPageNumber + 1 >= 1) {
            view.openChargers(showAddVehicleAlert);
        } else {
            view.showNextPage();
        }
    }
}
