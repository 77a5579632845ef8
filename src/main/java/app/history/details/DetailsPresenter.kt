/*
 * Presenter bound to DetailsView that adds a reload call for fetching again.
 */
package app.history.details

import mvp.base.Presenter

interface DetailsPresenter : Presenter<DetailsView> {
    fun reload()
}
