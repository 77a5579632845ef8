/*
 * Function object that closes the view through the fragment's presenter.
 */
package app.ui.listeners

class ViewFinishAction(val presenter: AddVehicleDetailsFragment) : () -> Unit {
    override operator fun invoke() {
        presenter.mPresenter.closeView()
    }
}
