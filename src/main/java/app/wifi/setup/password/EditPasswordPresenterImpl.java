/*
 * Minimal presenter that reports a save straight back to its view; it stores nothing.
 */
package app.wifi.setup.password;

public class EditPasswordPresenterImpl implements EditPasswordPresenter {

    public EditPasswordView view;

    public EditPasswordPresenterImpl(final EditPasswordView view) {
        this.view = view;
    }

    @Override
    public void savePassword() {
        view.onPasswordSaved();
    }

    @Override
    public void takeView(EditPasswordView view) {
        this.view = view;
    }

    /**
     * Leaves the view reference in place, so a savePassword call after this still reaches the old
     * view.
     */
    @Override
    public void dropView() {

    }
}
